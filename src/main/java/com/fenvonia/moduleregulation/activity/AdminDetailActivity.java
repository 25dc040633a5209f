/*
 * Shows one service center's yearly study statistics and lets the user pick a different year to
 * view. onCreate reads the center id, image id and manager from the launching intent and starts
 * with the current year. It builds the year picker, shows a loading dialog and requests the
 * statistics; each year picked in the picker repeats the same label update, dialog and request.
 * The response is handled on the main thread, where it fills the labels and stores name,
 * totalCount and unFinishedCount. The two row click listeners read those fields to open
 * AdminMembersActivity, with "from" set to "unfinished" or "total".
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByIdBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingCheckByIdEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function:服务中心详情
 */

public class AdminDetailActivity extends BaseActivity {
    @BindView(R2.id.iv_admin_icon)
    ImageView ivAdminIcon;

    @BindView(R2.id.tv_admin)
    TextView tvAdmin;

    @BindView(R2.id.tb_department_detail)
    Toolbar tbDepartmentDetail;

    @BindView(R2.id.tv_cert_member_homework)
    TextView tvCertMemberHomework;

    @BindView(R2.id.ll_unfinished)
    LinearLayout llUnfinished;

    @BindView(R2.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;

    @BindView(R2.id.tv_percentage_homework)
    TextView tvPercentageHomework;

    @BindView(R2.id.tv_year)
    TextView tvYear;

    @BindView(R2.id.tv_statsYear_homework)
    TextView tvStatsYearHomework;

    @BindView(R2.id.ll_admin)
    LinearLayout llAdmin;

    @BindView(R2.id.tv_count_unfinished)
    TextView tvCountUnfinished;

    @BindView(R2.id.rl_unfinished)
    RelativeLayout rlUnfinished;

    @BindView(R2.id.tv_total_learning_times_homework)
    TextView tvTotalLearningTimesHomework;

    @BindView(R2.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;

    @BindView(R2.id.tv_total_member)
    TextView tvTotalMember;

    @BindView(R2.id.rl_total)
    RelativeLayout rlTotal;

    /**
     * Formatter with a four-digit year pattern, used in onCreate to derive the starting year from
     * the device clock.
     */
    private SimpleDateFormat simpleDateFormat;

    private Date date;

    private String name;

    /**
     * Four-digit year string sent in each request and forwarded to the member list; set in
     * onCreate, changed by the picker, and put back by onError after a failed request.
     */
    private String statsYear;

    /**
     * Stays "0" until a response reports unfinished members, so taps on the unfinished row before
     * that do nothing.
     */
    private String unFinishedCount = "0";

    /**
     * Member count from the last "00" response; while it is 0 the total row does not open the
     * member list.
     */
    private long totalCount = 0;

    private TimePickerView pvTime;

    /**
     * Taken from the launching intent and forwarded unchanged to AdminMembersActivity, with
     * adminId sent as "id".
     */
    private String adminId;

    private String imageId;

    private String manager;

    private RegulationService regulationService;

    /**
     * Holds the dialog from the most recent loadingDialog call; the request callbacks dismiss
     * whichever dialog this field refers to when they run.
     */
    private MaterialDialog progressDialog;

    /**
     * Year of the last response with result code "00"; it stays null until such a response
     * arrives, and while it is null onError leaves the labels on the failed year.
     */
    private String loadedStatsYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_detail);
        ButterKnife.bind(this);
        tbDepartmentDetail.setTitle("服务中心");
        setSupportActionBar(tbDepartmentDetail);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The service must exist before the first request further down in onCreate.
        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);
        adminId = getIntent().getStringExtra("adminId");
        imageId = getIntent().getStringExtra("imageId");
        manager = getIntent().getStringExtra("manager");
        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        // Both labels use the same text pattern as the picker callback, so the screen looks the
        // same before and after a year is picked.
        statsYear = simpleDateFormat.format(date);
        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");
        // Builds pvTime here; onTvYearClicked calls show on it and has nothing to show until this
        // has run.
        initTime();
        // The dialog is shown before the request starts, so onNext and onError have a dialog to
        // dismiss.
        loadingDialog();
        statsAdminTeachingCheckById(getStatsAdminTeachingCheckByIdEntity());
        rlUnfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the list only when the last response gave a nonzero unfinished count;
                // statsYear and name are read at tap time, so they belong to the latest year and
                // response.
                if (!("0".equals(unFinishedCount))) {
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
            public void onClick(View view) {
                // Same extras as the unfinished row, but with the "total" filter, and it is gated
                // on the member count instead.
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

    private void initTime() {//时间选择器

        Calendar startDate = Calendar.getInstance();

        // The picker's lower bound comes from these fixed values; endDate, read from the clock, is
        // both the upper bound and the first selection.
        startDate.set(2018, 1, 1);

        Calendar endDate = Calendar.getInstance();

        int mYear = endDate.get(Calendar.YEAR);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A local formatter that shadows the field of the same name, so the onCreate
                // formatter is not touched here.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");

                // statsYear is updated before the request starts, so
                // getStatsAdminTeachingCheckByIdEntity reads the new year; if the request fails,
                // onError restores loadedStatsYear.
                statsYear = simpleDateFormat.format(new Date(date.getTime()));

                tvYear.setText(statsYear + "年");

                tvStatsYearHomework.setText(statsYear + "年度考核统计");
                loadingDialog();
                statsAdminTeachingCheckById(getStatsAdminTeachingCheckByIdEntity());

            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();
    }

    @OnClick(R2.id.tv_year)
    public void onTvYearClicked() {
        // Shows the picker that initTime built; a confirmed choice triggers a new request through
        // onTimeSelect.
        pvTime.show();
    }

    /**
     * Builds the request body from a fixed classAdminId, the intent's adminId and statsYear as it
     * is at call time.
     */
    private StatsAdminTeachingCheckByIdEntity getStatsAdminTeachingCheckByIdEntity() {
        StatsAdminTeachingCheckByIdEntity statsAdminTeachingCheckByIdEntity = new StatsAdminTeachingCheckByIdEntity();
        statsAdminTeachingCheckByIdEntity.setClassAdminId("198");
        statsAdminTeachingCheckByIdEntity.setId(adminId);
        statsAdminTeachingCheckByIdEntity.setStatsYear(statsYear);
        return statsAdminTeachingCheckByIdEntity;
    }

    private void statsAdminTeachingCheckById(StatsAdminTeachingCheckByIdEntity entity) {
        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they change views; the subscription goes into the inherited compositeSubscription.
        Subscription subscribe = regulationService.statsAdminTeachingCheckById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminTeachingCheckByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed, a message is shown, and the year goes back to
                        // the year of the counts from the last successful response.
                        progressDialog.dismiss();
                        if (loadedStatsYear != null) {
                            statsYear = loadedStatsYear;
                            tvYear.setText(statsYear + "年");
                            tvStatsYearHomework.setText(statsYear + "年度考核统计");
                        }
                        Toast.makeText(AdminDetailActivity.this, "数据加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminTeachingCheckByIdBean statsAdminTeachingCheckByIdBean) {
                        progressDialog.dismiss();
                        // Only "00" fills the screen. "91" triggers a re-login, and any other code
                        // just closes the dialog and leaves the earlier figures showing.
                        if ("00".equals(statsAdminTeachingCheckByIdBean.getResultCd())) {
                            loadedStatsYear = statsYear;
                            // A null or empty name keeps the previous name, which is forwarded to
                            // the member list as unitName.
                            if (statsAdminTeachingCheckByIdBean.getName() != null && !(statsAdminTeachingCheckByIdBean.getName().isEmpty())) {
                                name = statsAdminTeachingCheckByIdBean.getName();
                                tvAdmin.setText(name);
                            }

                            long certMember = 0;
                            // Counts arrive as strings; a null value or the literal text "null"
                            // counts as 0.
                            if (statsAdminTeachingCheckByIdBean.getCertMember() != null && !("null".equals(statsAdminTeachingCheckByIdBean.getCertMember()))) {
                                certMember = Long.parseLong(statsAdminTeachingCheckByIdBean.getCertMember());
                            }
                            long learningTimes = 0;
                            if (statsAdminTeachingCheckByIdBean.getLearningSeconds() != null && !("null".equals(statsAdminTeachingCheckByIdBean.getLearningSeconds()))) {
                                learningTimes = Long.parseLong(statsAdminTeachingCheckByIdBean.getLearningSeconds());

                            }
                            // Reset before parsing so that a missing total does not carry over the
                            // previous year's count, which the row listeners also read.
                            totalCount = 0;
                            if (statsAdminTeachingCheckByIdBean.getTotalMember() != null && !("null".equals(statsAdminTeachingCheckByIdBean.getTotalMember()))) {
                                totalCount = Long.parseLong(statsAdminTeachingCheckByIdBean.getTotalMember());
                            }

                            tvCertMemberHomework.setText("人数：" + totalCount + "人");
                            long countLearningLong = 0;
                            if (statsAdminTeachingCheckByIdBean.getCountLearning() != null && !("null".equals(statsAdminTeachingCheckByIdBean.getCountLearning()))) {
                                countLearningLong = Long.parseLong(statsAdminTeachingCheckByIdBean.getCountLearning());
                            }

                            // Shows the raw countLearning first. The branch below replaces it with
                            // the per-person average when totalCount is not 0.
                            tvCountLearningHomework.setText("人均学习课时：" + countLearningLong + "个");
                            if (totalCount != 0) {

                                // Average seconds per member, rounded to the nearest whole second;
                                // for example 7200 learning seconds across 3 members gives 2400.
                                long averageTime = Math.round(learningTimes / (double) (totalCount));
                                tvLearningTimesHomework.setText("人均学习时长：" + TimeUtil.timeText(averageTime));

                                DecimalFormat decimalFormat = new DecimalFormat("0.0");

                                // Formatted to one decimal place; for example 10 lessons across 4
                                // members gives "2.5".
                                String averageCount = decimalFormat.format(countLearningLong / (double) (totalCount));

                                tvCountLearningHomework.setText("人均学习课时：" + averageCount + "个");

                            } else {
                                tvLearningTimesHomework.setText("人均学习时长：0分钟");
                            }

                            // The total is passed to TimeUtil.timeText unchanged, in the same
                            // units as the per-person average above.
                            tvTotalLearningTimesHomework.setText("总学习时长：" + TimeUtil.timeText(learningTimes));

                            // The percentage is shown exactly as received; a null value or the
                            // text "null" is shown as 0%.
                            if (statsAdminTeachingCheckByIdBean.getPercentage() != null && !"null".equals(statsAdminTeachingCheckByIdBean.getPercentage())) {
                                tvPercentageHomework.setText("人均正确率：" + statsAdminTeachingCheckByIdBean.getPercentage() + "%");
                            } else {
                                tvPercentageHomework.setText("人均正确率：0%");
                            }

                            // A countTeaching of "0" hides the unfinished block and resets
                            // unFinishedCount, which disables the unfinished row. Otherwise the
                            // unfinished count is totalCount minus countFinished; for example 10
                            // members with 7 finished shows 3.
                            if ("0".equals(statsAdminTeachingCheckByIdBean.getCountTeaching())) {
                                llUnfinished.setVisibility(View.GONE);
                                tvCountUnfinished.setText("未完成学习人数:0人");
                                unFinishedCount = "0";
                            } else {
                                llUnfinished.setVisibility(View.VISIBLE);
                                tvCountUnfinished.setText("未完成学习人数:" + (totalCount - Integer.valueOf(statsAdminTeachingCheckByIdBean.getCountFinished())) + "人");
                                unFinishedCount = String.valueOf(totalCount - Integer.valueOf(statsAdminTeachingCheckByIdBean.getCountFinished()));
                            }

                            tvTotalMember.setText("人员统计:" + totalCount + "人");
                        } else if ("91".equals(statsAdminTeachingCheckByIdBean.getResultCd())) {
                            // For "91" only ReLoginUtil.reLogin is called, and the labels keep
                            // their previous values.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscribe);
    }


    /**
     * Each call creates and shows a new indeterminate dialog that ignores touches outside it; it
     * closes only through the dismiss calls in the request callbacks.
     */
    private void loadingDialog() {
        progressDialog = new MaterialDialog.Builder(this)
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }
}
