/*
 * Shows one area's yearly assessment and learning statistics and lets the user change the year,
 * open the unfinished-members or unit screens, or open an export screen. onCreate reads the area
 * code, area name and admin id list from the launching intent and sets the year to the current
 * one. It then shows a progress dialog and sends the statistics request. Choosing a year in the
 * picker repeats the same dialog-then-request sequence. The response arrives on the main thread
 * and fills the labels, while statsYear, loadedYear and unFinishedCount carry state between the
 * request callbacks and the click handlers.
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
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.StatsAdminTeachingCheckByAreaCodeEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：区域分析页
 */
public class AreaAnalysisActivity extends BaseActivity {
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.ll_area)
    LinearLayout llArea;
    @BindView(R2.id.iv_admin_icon)
    ImageView ivAdminIcon;
    @BindView(R2.id.tv_admin)
    TextView tvAdmin;
    @BindView(R2.id.tv_year)
    TextView tvYear;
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
    @BindView(R2.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R2.id.ll_unfinished)
    LinearLayout llUnfinished;
    @BindView(R2.id.rl_unfinished)
    RelativeLayout rlUnfinished;
    @BindView(R2.id.tv_regulation_count)
    TextView tvRegulationCount;
    @BindView(R2.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R2.id.tv_export_data)
    TextView tvExportData;

    /**
     * Taken from the intent extra; sent with every statistics request and passed on to the
     * unfinished and export screens.
     */
    private String areaCode;
    private String areaName;
    /**
     * onCreate calls size() on this list, so the launching intent must supply the adminIdList
     * extra; the same list is forwarded to RegulationActivity.
     */
    private List<String> adminIdList;
    private StatisticService statisticService;
    /**
     * Replaced by every loadingDialog call; the request callbacks dismiss whichever dialog the
     * field holds when they run.
     */
    private MaterialDialog progressDialog;
    private TimePickerView pvTime;
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    /**
     * Four-digit year string that every request sends and the unfinished and unit screens receive;
     * set in onCreate and again whenever the picker confirms a year.
     */
    private String statsYear;
    /**
     * Unfinished-member count from the last successful response, kept as text; it stays "0" until
     * a response sets it, and while it is "0" tapping the unfinished row does nothing.
     */
    private String unFinishedCount = "0";
    /**
     * Year of the figures currently on screen; null until the first successful response, after
     * which onError uses it to put the year labels back.
     */
    private String loadedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_analysiss);
        ButterKnife.bind(this);
        // One service instance is created here and reused by every request this screen makes.
        statisticService = HttpMethod.getInstance(LCApplication.getInstance()).create(LCApplication.getInstance(), 25000L, StatisticService.class);

        areaCode = getIntent().getStringExtra("areaCode");
        areaName = getIntent().getStringExtra("areaName");
        //管理员唯一标识
        adminIdList = getIntent().getStringArrayListExtra("adminIdList");
        //实例化对象
        simpleDateFormat = new SimpleDateFormat("yyyy");
        //获取日期对象
        date = new Date();
        // Formats the current time with the yyyy pattern, so the screen opens on the current year.
        statsYear = simpleDateFormat.format(date);
        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");
        tvAdmin.setText(areaName + "学习数据统计");
        tvRegulationCount.setText(areaName + "承接单位：" + adminIdList.size() + "个");

        // The dialog must exist before the request starts, since both callbacks dismiss it.
        loadingDialog();

        //获取区域的总数、未完成及本年度统计数据
        statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());

        // Builds pvTime, which onTvYearClicked shows; the picker is not needed until then, so
        // building it after the first request is enough.
        initTime();

    }

    /**
     * 描述：年份
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 1, 1);

        //结束时间，同时为默认选中时间
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.get(Calendar.YEAR);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Only the year column is shown, so the chosen date is reduced to its four-digit
                // year and the labels change before the request runs; if the request fails,
                // onError restores them from loadedYear.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                statsYear = simpleDateFormat.format(new Date(date.getTime()));
                tvYear.setText(statsYear + "年");
                tvStatsYearHomework.setText(statsYear + "年度考核统计");

                loadingDialog();

                //获取区域的总数、未完成及本年度统计数据
                statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());

            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .isCenterLabel(false)
                .build();

    }

    /**
     * 描述：传递参数
     */
    private StatsAdminTeachingCheckByAreaCodeEntity getStatsAdminTeachingCheckByAreaCodeEntity() {
        // A new entity is built on each call so it carries the statsYear current at that moment;
        // the admin id and type values are fixed for every request, and only the year and area
        // code vary.
        StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity = new StatsAdminTeachingCheckByAreaCodeEntity();
        statsAdminTeachingCheckByAreaCodeEntity.setStatsYear(statsYear);
        statsAdminTeachingCheckByAreaCodeEntity.setClassAdminId("665");
        statsAdminTeachingCheckByAreaCodeEntity.setType("42");
        statsAdminTeachingCheckByAreaCodeEntity.setAreaCode(areaCode);

        return statsAdminTeachingCheckByAreaCodeEntity;
    }

    /**
     * 描述：按区域获取考核统计数据
     */
    private void statsAdminTeachingCheckByAreaCode(StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity) {
        // The call runs on the IO scheduler and its callbacks on the main thread, which the view
        // updates in onNext and onError require; the subscription is added to the inherited
        // compositeSubscription.
        Subscription subscription = statisticService.statsAdminTeachingCheckByAreaCode(statsAdminTeachingCheckByAreaCodeEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StatsAdminTeachingCheckByAreaCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and the year goes back to the one whose figures
                // are still on screen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (loadedYear != null) {
                    statsYear = loadedYear;
                    tvYear.setText(statsYear + "年");
                    tvStatsYearHomework.setText(statsYear + "年度考核统计");
                }
                Toast.makeText(AreaAnalysisActivity.this, "查询失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Only a result code of "00" updates the figures and loadedYear; any other code
                // just closes the dialog and leaves the earlier figures in place.
                if ("00".equals(statsAdminTeachingCheckByAreaCodeBean.getResultCd())) {
                    setStatsAdminTeachingCheckByAreaCodeBean(statsAdminTeachingCheckByAreaCodeBean);
                    // Recorded after rendering, so loadedYear names a year only once its figures
                    // are on screen.
                    loadedYear = statsYear;
                }
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * Turns the response strings into numbers and fills the statistics labels; both averages are
     * guarded against zero members, and the unfinished row depends on countTeaching.
     */
    private void setStatsAdminTeachingCheckByAreaCodeBean(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {

        long totalMember;
        long learningSeconds;
        long countLearning;

        // A null field or the literal text "null" counts as 0; any other text goes to
        // Long.parseLong, which throws NumberFormatException if it is not a whole number. The next
        // two fields follow the same rule.
        if (statsAdminTeachingCheckByAreaCodeBean.getTotalMember() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getTotalMember())) {
            totalMember = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getTotalMember());
        } else {
            totalMember = 0;
        }

        if (statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds())) {
            learningSeconds = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds());
        } else {
            learningSeconds = 0;
        }

        if (statsAdminTeachingCheckByAreaCodeBean.getCountLearning() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountLearning())) {
            countLearning = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountLearning());
        } else {
            countLearning = 0;
        }

        //总人数
        tvCertMemberHomework.setText("人数：" + totalMember + "人");

        String averageCount;

        //人均学习课时
        if (totalMember != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            averageCount = decimalFormat.format((double) countLearning / totalMember);

            tvCountLearningHomework.setText("人均学习课时：" + averageCount + "个");
        } else {
            tvCountLearningHomework.setText("人均学习课时：0个");
        }

        //人均学习时长
        long averageSecond;
        String averageTime;

        if (totalMember != 0) {
            // Average seconds per member rounded to a whole second, e.g. 3700 seconds over 3
            // members is 1233.33, rounded to 1233, then turned into text by TimeUtil.timeText.
            averageSecond = Math.round((double) learningSeconds / totalMember);

            averageTime = TimeUtil.timeText(averageSecond);

            tvLearningTimesHomework.setText("人均学习时长：" + averageTime);
        } else {
            tvLearningTimesHomework.setText("人均学习时长：0分钟");
        }

        //总学习时长
        tvTotalLearningTimesHomework.setText("总学习时长：" + TimeUtil.timeText(learningSeconds));

        //人均正确率
        if (statsAdminTeachingCheckByAreaCodeBean.getPercentage() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getPercentage())) {
            // The percentage is shown exactly as the server sent it, without parsing.
            tvPercentageHomework.setText("人均正确率：" + statsAdminTeachingCheckByAreaCodeBean.getPercentage() + "%");
        } else {
            tvPercentageHomework.setText("人均正确率：0%");
        }

        //未完成人数：未完成的总数
        if ("0".equals(statsAdminTeachingCheckByAreaCodeBean.getCountTeaching())) {
            // Only a countTeaching of exactly "0" hides the unfinished block; a null countTeaching
            // falls to the else branch.
            llUnfinished.setVisibility(View.GONE);
            tvCountUnfinished.setText("未完成学习人数:0人");
            //重置为0，避免沿用上一个区域未完成的个数
            unFinishedCount = "0";
        } else {
            llUnfinished.setVisibility(View.VISIBLE);
            long countFinished = (statsAdminTeachingCheckByAreaCodeBean.getCountFinished() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountFinished())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountFinished()) : 0;
            // Unfinished members are total members minus finished ones, with a missing
            // countFinished taken as 0: 40 members and 35 finished give 5.
            tvCountUnfinished.setText("未完成学习人数:" + (totalMember - countFinished) + "人");
            // Stored as text so onRlUnfinishedClicked can compare it with "0".
            unFinishedCount = String.valueOf(totalMember - countFinished);
        }
    }

    /**
     * 描述：返回
     */
    @OnClick(R2.id.tv_back)
    public void onTvBackClicked() {
        this.finish();
    }

    /**
     * 描述：区域
     */
    @OnClick(R2.id.ll_area)
    public void onLlAreaClicked() {
        // Tapping the area header closes this screen just as the back label does.
        this.finish();
    }

    /**
     * 描述：未完成
     */
    @OnClick(R2.id.rl_unfinished)
    public void onRlUnfinishedClicked() {
        //未完成人数为0时，不进行页面跳转
        if (!"0".equals(unFinishedCount)) {
            // The next screen receives the year currently selected here and this area's code.
            Intent intent = new Intent(AreaAnalysisActivity.this, UnfinishedActivity.class);
            intent.putExtra("statsYear", statsYear);
            intent.putExtra("areaCode", areaCode);
            startActivity(intent);
        }
    }

    /**
     * 描述：承接单位总数
     */
    @OnClick(R2.id.rl_total)
    public void onRlTotalClicked() {
        //跳转的活动
        Intent intent = new Intent(AreaAnalysisActivity.this, RegulationActivity.class);
        //统计年份
        intent.putExtra("statsYear", statsYear);
        //管理员唯一标识
        intent.putStringArrayListExtra("idList", (ArrayList<String>) adminIdList);
        // getStringArrayListExtra returns an ArrayList, so the cast above holds for the list read
        // in onCreate.
        startActivity(intent);
    }

    private void loadingDialog() {
        // Indeterminate progress dialog that an outside touch cannot close; each call creates a
        // new dialog and overwrites progressDialog.
        progressDialog = new MaterialDialog.Builder(this).content("查询数据较大，敬请稍后…").progress(true, 0).canceledOnTouchOutside(false).show();
    }

    /**
     * 描述：年份
     */
    @OnClick(R2.id.tv_year)
    public void onTvYearClicked() {
        // pvTime was built by initTime in onCreate, before any click can be handled.
        pvTime.show();
    }

    /**
     * 描述：导出统计数据
     */
    @OnClick(R2.id.tv_export_data)
    public void onTvExportDataClicked() {
        //防止重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            // When NoDoubleClickUtils reports a repeat tap, the export screen is not opened a
            // second time.
            return;
        }

        Intent intent = new Intent(this, DerivedDataActivity.class);
        intent.putExtra("type", "area");
        intent.putExtra("areaCode", areaCode);
        startActivity(intent);
    }
}
