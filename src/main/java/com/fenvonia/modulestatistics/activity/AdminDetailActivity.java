/*
 * Shows one unit's yearly assessment statistics and lets the user pick another year to reload
 * them. onCreate reads the unit id, image id and manager from the launching Intent, sets the year
 * to the current one and starts a load; the picker built by initTime repeats the load for the
 * chosen year. Each load opens a progress dialog, builds a request with
 * getStatsAdminTeachingCheckByIdEntity and runs it on an IO thread. The result callback on the
 * main thread fills the text views and stores the unit name, member total and unfinished count,
 * which the two row click handlers read before opening AdminMembersActivity. statsYear is shared
 * by the request, the labels and the outgoing Intents, while loadedStatsYear holds the year of the
 * last good result.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.StatsAdminTeachingCheckByIdBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.StatsAdminTeachingCheckByIdEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdminDetailActivity extends BaseActivity {

    @BindView(R2.id.tb_department_detail)
    Toolbar tbDepartmentDetail;
    @BindView(R2.id.iv_admin_icon)
    ImageView ivAdminIcon;
    @BindView(R2.id.tv_admin)
    TextView tvAdmin;
    @BindView(R2.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R2.id.tv_year)
    TextView tvYear;
    @BindView(R2.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R2.id.ll_unfinished)
    LinearLayout llUnfinished;    @BindView(R2.id.rl_unfinished)
    RelativeLayout rlUnfinished;
    @BindView(R2.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R2.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R2.id.tv_stats_year_homework)
    TextView tvStatsYearHomework;
    @BindView(R2.id.tv_cert_member_homework)
    TextView tvCertMemberHomework;
    @BindView(R2.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;
    @BindView(R2.id.tv_total_learning_times_homework)
    TextView tvTotalLearningTimesHomework;
    @BindView(R2.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;
    @BindView(R2.id.tv_percentage_homework)
    TextView tvPercentageHomework;

    /**
     * Formats only the year; used once in onCreate to derive the starting statsYear.
     */
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    private StatisticService statisticService;
    private TimePickerView pvTime;

    /**
     * Taken from the "adminId" Intent extra; sent as the request id and passed on as "id" to
     * AdminMembersActivity.
     */
    private String adminId;
    /**
     * The year being requested and displayed, as a four-digit string; the picker changes it before
     * the load finishes, so it can differ from loadedStatsYear while a request is pending.
     */
    private String statsYear;
    /**
     * Holds the dialog most recently shown by loadingDialog; both subscriber callbacks dismiss
     * this one.
     */
    private MaterialDialog progressDialog;
    /**
     * Unfinished member count as text; while it is "0" (its start value, or after a result whose
     * countTeaching is "0") the unfinished row ignores taps.
     */
    private String unFinishedCount = "0";
    private String imageId;
    private String name;
    /**
     * Member total from the last good result; 0 makes the total row ignore taps and skips the
     * per-member averages.
     */
    private long totalCount = 0;
    private String manager;
    /**
     * Year of the last successful load; it stays null until the first success, so an error before
     * then leaves the chosen year on screen.
     */
    private String loadedStatsYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_details);
        ButterKnife.bind(this);
        tbDepartmentDetail.setTitle("承接单位");
        setSupportActionBar(tbDepartmentDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        statisticService = HttpMethod.getInstance(LCApplication.getInstance()).create(StatisticService.class);
        adminId = getIntent().getStringExtra("adminId");
        imageId = getIntent().getStringExtra("imageId");
        manager = getIntent().getStringExtra("manager");
        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        // statsYear must be set before initTime and the first request, since
        // getStatsAdminTeachingCheckByIdEntity reads it.
        statsYear = simpleDateFormat.format(date);

        tvYear.setText( statsYear+ "年");
        tvStatsYearHomework.setText( statsYear + "年度考核统计");
        initTime();
        // The dialog is opened before the request so that progressDialog refers to a shown dialog
        // when either callback dismisses it.
        loadingDialog();
        //完成统计
        statsAdminTeachingCheckById(getStatsAdminTeachingCheckByIdEntity());

        rlUnfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member list only when the last load found unfinished members; the
                // extras carry the year currently shown.
                if (!"0".equals(unFinishedCount)) {
                    Intent intent = new Intent(AdminDetailActivity.this, AdminMembersActivity.class);
                    intent.putExtra("from", "unfinished");
                    intent.putExtra("id", adminId);
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("unitName", name);
                    intent.putExtra("imageId", imageId);
                    intent.putExtra("manager", manager);
                    startActivity(intent);
                }
            }
        });

        rlTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off as the unfinished row, but marked "total" and enabled only when
                // the member total is not 0.
                if (totalCount != 0) {
                    Intent intent = new Intent(AdminDetailActivity.this, AdminMembersActivity.class);
                    intent.putExtra("from", "total");
                    intent.putExtra("id", adminId);
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("unitName", name);
                    intent.putExtra("imageId", imageId);
                    intent.putExtra("manager", manager);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Builds the year-only picker once; its range runs from a fixed start to today, so later years
     * cannot be chosen, and it opens on today's date.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 1, 1);
        Calendar selectDate = Calendar.getInstance();
        int year = selectDate.get(Calendar.YEAR);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                // Only the year of the chosen date is kept; statsYear is updated before the load
                // so the request and labels use it, and onError puts back loadedStatsYear if the
                // load fails.
                statsYear = yearFormat.format(new Date(date.getTime()));

                tvYear.setText(statsYear + "年");
                tvStatsYearHomework.setText( statsYear + "年度考核统计");
                loadingDialog();
                statsAdminTeachingCheckById(getStatsAdminTeachingCheckByIdEntity());
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年份
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setDate(selectDate)
                .setRangDate(startDate, selectDate)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    /**
     * Builds a new request from the current adminId and statsYear on each call, so it must run
     * after statsYear is updated; the class admin id is the same fixed value for every request.
     */
    private StatsAdminTeachingCheckByIdEntity getStatsAdminTeachingCheckByIdEntity() {
        StatsAdminTeachingCheckByIdEntity statsAdminTeachingCheckByIdEntity = new StatsAdminTeachingCheckByIdEntity();
        statsAdminTeachingCheckByIdEntity.setClassAdminId("665");  //班级管理员ID
        statsAdminTeachingCheckByIdEntity.setId(adminId);
        statsAdminTeachingCheckByIdEntity.setStatsYear(statsYear);
        return statsAdminTeachingCheckByIdEntity;
    }

    /**
     * Bound to tv_year by the view binding class; shows the picker built in initTime, so initTime
     * must have run first.
     */
    @OnClick(R2.id.tv_year)
    public void onTvYearClicked() {
        pvTime.show();
    }

    //完成统计
    private void statsAdminTeachingCheckById(StatsAdminTeachingCheckByIdEntity statsAdminTeachingCheckByIdEntity) {
        // Subscribes on the IO scheduler and observes on the main thread so both callbacks can
        // touch views; the subscription goes into compositeSubscription from BaseActivity.
        Subscription subscription = statisticService.statsAdminTeachingCheckById(statsAdminTeachingCheckByIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminTeachingCheckByIdBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the dialog is closed and the year shown goes back to the
                        // year of the figures from the previous successful load.
                        progressDialog.dismiss();
                        if (loadedStatsYear != null) {
                            statsYear = loadedStatsYear;
                            tvYear.setText(statsYear + "年");
                            tvStatsYearHomework.setText(statsYear + "年度考核统计");
                        }
                        Toast.makeText(AdminDetailActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminTeachingCheckByIdBean statsAdminTeachingCheckByIdBean) {
                        // The dialog closes before the result code is checked, so it also closes
                        // for "91" and any other code; for codes other than "00", statsYear, the
                        // views and loadedStatsYear are left unchanged.
                        progressDialog.dismiss();
                        //00 正常，91 重新登录
                        if ("00".equals(statsAdminTeachingCheckByIdBean.getResultCd())) {
                            // Only a "00" result marks the requested year as loaded.
                            loadedStatsYear = statsYear;

                            // A missing or empty name keeps the previous name, both on screen and
                            // in the Intent extras.
                            if(statsAdminTeachingCheckByIdBean.getName()!=null && !statsAdminTeachingCheckByIdBean.getName().isEmpty()){
                                name = statsAdminTeachingCheckByIdBean.getName();
                                tvAdmin.setText(name);
                            }
                            long certMember =0;
                            if(statsAdminTeachingCheckByIdBean.getCertMember()!=null && !"null".equals(statsAdminTeachingCheckByIdBean.getCertMember())){
                                certMember =  Long.parseLong(statsAdminTeachingCheckByIdBean.getCertMember());
                            }
                            //总学习时长（秒）
                            long learningSeconds = 0;
                            // Count fields arrive as strings; null or the text "null" is treated
                            // as 0.
                            if (statsAdminTeachingCheckByIdBean.getLearningSeconds() != null && !"null".equals(statsAdminTeachingCheckByIdBean.getLearningSeconds())){
                                learningSeconds = Long.parseLong(statsAdminTeachingCheckByIdBean.getLearningSeconds());
                            }
                            //人数
                            totalCount = 0;
                            if (statsAdminTeachingCheckByIdBean.getTotalMember() != null && !"null".equals(statsAdminTeachingCheckByIdBean.getTotalMember())) {
                                totalCount = Long.parseLong(statsAdminTeachingCheckByIdBean.getTotalMember());
                            }
                            tvCertMemberHomework.setText("人数：" + totalCount + "人");

                            //总课时
                            long countLearning = 0;
                            if (statsAdminTeachingCheckByIdBean.getCountLearning() != null && !"null".equals(statsAdminTeachingCheckByIdBean.getCountLearning())) {
                                countLearning = Long.parseLong(statsAdminTeachingCheckByIdBean.getCountLearning());
                            }
                            // The raw total is shown first and is replaced by the per-member
                            // average below when totalCount is not 0.
                            tvCountLearningHomework.setText("人均学习课时：" + countLearning + "个");

                            if (totalCount != 0) {
                                // Example: learningSeconds 3700 and totalCount 3 give 1233.33,
                                // rounded to 1233 seconds and formatted by TimeUtil.timeText.
                                long avgLearningTimes = Math.round(learningSeconds / (double) totalCount);
                                String time = TimeUtil.timeText(avgLearningTimes);
                                tvLearningTimesHomework.setText("人均学习时长：" + time);

                                // Example: countLearning 7 and totalCount 2 show "3.5";
                                // countLearning 10 and totalCount 3 show "3.3".
                                DecimalFormat formater = new DecimalFormat("0.0");
                                String avgCountLearning = formater.format(countLearning/(double) totalCount);
                                tvCountLearningHomework.setText("人均学习课时：" + avgCountLearning + "个");
                            } else {
                                // With no members the division is skipped: average time shows as
                                // zero minutes and the course label keeps the raw total set above.
                                tvLearningTimesHomework.setText("人均学习时长：" + "0分钟");
                            }
                            tvTotalLearningTimesHomework.setText("总学习时长：" + TimeUtil.timeText(learningSeconds));

                            if (statsAdminTeachingCheckByIdBean.getPercentage() != null && !"null".equals(statsAdminTeachingCheckByIdBean.getPercentage())) {
                                tvPercentageHomework.setText("人均正确率：" + statsAdminTeachingCheckByIdBean.getPercentage() + "%");
                            } else {
                                tvPercentageHomework.setText("人均正确率：0%");
                            }

                            // A countTeaching of exactly "0" hides the unfinished block and resets
                            // the count to "0"; otherwise unfinished is totalCount minus
                            // countFinished, so 12 members with 9 finished gives 3.
                            if ("0".equals(statsAdminTeachingCheckByIdBean.getCountTeaching())) {
                                llUnfinished.setVisibility(View.GONE);
                                tvCountUnfinished.setText("未完成学习人数:0人");
                                unFinishedCount = "0";
                            } else {
                                llUnfinished.setVisibility(View.VISIBLE);
                                tvCountUnfinished.setText("未完成学习人数:" + (totalCount -
                                        Integer.valueOf(statsAdminTeachingCheckByIdBean.getCountFinished())) + "人");
                                unFinishedCount = String.valueOf(totalCount -
                                        Integer.valueOf(statsAdminTeachingCheckByIdBean.getCountFinished()));
                            }

                            tvTotalMember.setText("人员统计:" + totalCount + "人");
                        } else if ("91".equals(statsAdminTeachingCheckByIdBean.getResultCd())) {
                            // Result code "91" hands control to ReLoginUtil.reLogin without
                            // changing the views.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Shows an indeterminate progress dialog that a touch outside cannot close; each call replaces
     * the progressDialog reference.
     */
    private void loadingDialog() {
        progressDialog = new MaterialDialog.Builder(this)
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }
}
