/*
 * Shows yearly teaching-check statistics for one fixed area. At start it takes the current year,
 * opens a progress dialog and requests the figures. Picking a year in the picker repeats that flow
 * for the chosen year. statsYear is the shared state: onCreate and the picker write it, and the
 * request builder and the error toast read it. Each response is handled on the main thread, where
 * it closes the dialog and fills the text views with the member count, per-person averages, total
 * time, percentage and unfinished count. Other buttons close the screen or open
 * DerivedDataActivity.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenvonia.modulestatistics.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.StatsAdminTeachingCheckByAreaCodeEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全市域分析
 */
public class CitywideAnalysisActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.iv_admin_icon)
    ImageView ivAdminIcon;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_stats_year_homework)
    TextView tvStatsYearHomework;
    @BindView(R.id.tv_cert_member_homework)
    TextView tvCertMemberHomework;
    @BindView(R.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;
    @BindView(R.id.tv_total_learning_times_homework)
    TextView tvTotalLearningTimesHomework;
    @BindView(R.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;
    @BindView(R.id.tv_percentage_homework)
    TextView tvPercentageHomework;
    @BindView(R.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R.id.tv_derived_data)
    TextView tvDerivedData;

    /**
     * Pattern "yyyy" keeps only the four-digit year of a date.
     */
    private SimpleDateFormat simpleDateFormat;
    private StatisticService statisticService;

    private Date date;//当前日期
    /**
     * Sent with every request and shown in the labels; the picker overwrites it before each
     * reload.
     */
    private String statsYear;//查询年份

    /**
     * Replaced by loadingDialog before each request and dismissed by onNext or onError, so it must
     * exist before any request is sent.
     */
    private MaterialDialog progressDialog;
    private TimePickerView pvTime;//时间控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citywide_analysiss);
        // Binding must follow setContentView, because the views are looked up in the layout set
        // there.
        ButterKnife.bind(this);

        // The service is created once and reused for every year's query.
        statisticService = HttpMethod.getInstance(LCApplication.getInstance()).create(LCApplication.getInstance(), 25000L, StatisticService.class);
        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        statsYear = simpleDateFormat.format(date);
        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");
        // pvTime has to be built here, because onTvYearClicked calls show on it and it would be
        // null otherwise.
        initTime();
        loadingDialog();//加载
        // The dialog opens before the request because both result callbacks dismiss it.
        statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
    }

    /**
     * 时间控件设置
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 1, 1);
        // endDate is the current time; it serves as both the initially selected date and the upper
        // bound of the range, so later years cannot be chosen.
        Calendar endDate = Calendar.getInstance();
        endDate.get(Calendar.YEAR);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date clickDate, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                Date date = new Date(clickDate.getTime());
                // Only the year of the chosen date is kept, so any month or day in clickDate has
                // no effect on the query.
                statsYear = simpleDateFormat.format(date);

                tvYear.setText(statsYear + "年");
                tvStatsYearHomework.setText(statsYear + "年度考核统计");
                loadingDialog();//加载
                statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
            }
        })

                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年份
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false)
                .build();
    }

    /**
     * 请求报文
     */
    private StatsAdminTeachingCheckByAreaCodeEntity getStatsAdminTeachingCheckByAreaCodeEntity() {
        // Everything except statsYear is fixed, so the only thing that differs between requests is
        // the year.
        StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity = new StatsAdminTeachingCheckByAreaCodeEntity();
        statsAdminTeachingCheckByAreaCodeEntity.setStatsYear(statsYear);
        statsAdminTeachingCheckByAreaCodeEntity.setClassAdminId("665");
        statsAdminTeachingCheckByAreaCodeEntity.setType("42");
        statsAdminTeachingCheckByAreaCodeEntity.setAreaCode("310000");
        return statsAdminTeachingCheckByAreaCodeEntity;
    }

    /**
     * 按区域编码查询教学考核进度
     */
    private void statsAdminTeachingCheckByAreaCode(StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity) {
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the text views may be changed.
        Subscription subscribe = statisticService.statsAdminTeachingCheckByAreaCode(statsAdminTeachingCheckByAreaCodeEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminTeachingCheckByAreaCodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is closed, a message is shown, and the figures of an
                        // earlier year are cleared so that they are not shown under the new year.
                        progressDialog.dismiss();
                        tvCertMemberHomework.setText("");
                        tvCountLearningHomework.setText("");
                        tvLearningTimesHomework.setText("");
                        tvTotalLearningTimesHomework.setText("");
                        tvPercentageHomework.setText("");
                        tvCountUnfinished.setText("");
                        Toast.makeText(CitywideAnalysisActivity.this, statsYear + "年数据查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {
                        progressDialog.dismiss();
                        // For any resultCd other than "00", only the dialog is closed and the
                        // figure views keep their previous text.
                        if ("00".equals(statsAdminTeachingCheckByAreaCodeBean.getResultCd())) {
                            // totalMember is parsed with no null check. learningSeconds and
                            // countLearning are read as 0 when null or the text "null".
                            long totalMemberHomework = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getTotalMember());
                            Long learningHomework = 0L;
                            if (statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds())) {
                                learningHomework = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds());
                            }
                            long countLearningHomework = 0L;
                            if (statsAdminTeachingCheckByAreaCodeBean.getCountLearning() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountLearning())) {
                                countLearningHomework = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountLearning());
                            }

                            tvCertMemberHomework.setText("人数：" + totalMemberHomework + "人");
                            // The zero check avoids dividing by a member count of zero, and both
                            // averages then show 0.
                            if (totalMemberHomework == 0) {
                                tvCountLearningHomework.setText("人均学习课时：0个");
                                tvLearningTimesHomework.setText("人均学习时长：0分钟");
                            } else {
                                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                // Example: countLearning 25 and totalMember 10 give 2.5, which
                                // "0.0" formats as "2.5"; with 7 members it gives 3.571…, shown as
                                // "3.6".
                                String averageCount = decimalFormat.format((double) countLearningHomework / totalMemberHomework);
                                tvCountLearningHomework.setText("人均学习课时：" + averageCount + "个");
                                // Example: learningSeconds 3605 and totalMember 2 give 1802.5,
                                // which Math.round turns into 1803 before it is passed to
                                // TimeUtil.timeText.
                                tvLearningTimesHomework.setText("人均学习时长：" + TimeUtil.timeText(Math.round((double) learningHomework / totalMemberHomework)));
                            }
                            tvTotalLearningTimesHomework.setText("总学习时长：" + TimeUtil.timeText(learningHomework));
                            // The percentage text is shown unchanged; a null value or the text
                            // "null" is shown as 0%.
                            if (statsAdminTeachingCheckByAreaCodeBean.getPercentage() == null || "null".equals(statsAdminTeachingCheckByAreaCodeBean.getPercentage())) {
                                tvPercentageHomework.setText("人均正确率：0%");
                            } else {
                                tvPercentageHomework.setText("人均正确率：" + statsAdminTeachingCheckByAreaCodeBean.getPercentage() + "%");
                            }
                            // When countTeaching is exactly "0", the unfinished count is 0 no
                            // matter what the member count is. Otherwise it is totalMember minus
                            // countFinished: for example, 10 members with 7 finished shows 3, and
                            // a missing countFinished counts as 0 and shows all 10.
                            if ("0".equals(statsAdminTeachingCheckByAreaCodeBean.getCountTeaching())) {
                                tvCountUnfinished.setText("上海市未完成学习人数:0人");
                            } else {
                                long countFinished = (statsAdminTeachingCheckByAreaCodeBean.getCountFinished() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountFinished())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountFinished()) : 0;
                                tvCountUnfinished.setText("上海市未完成学习人数:" + (totalMemberHomework - countFinished) + "人");
                            }
                        }
                    }
                });
        // The subscription is added to compositeSubscription, which comes from BaseActivity.
        compositeSubscription.add(subscribe);
    }

    /**
     * 添加提示
     */
    private void loadingDialog() {
        // Each call builds and shows a new indeterminate dialog, which a touch outside it cannot
        // close.
        progressDialog = new MaterialDialog.Builder(CitywideAnalysisActivity.this)
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    @OnClick(R.id.tv_back)
    public void onTvBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_area)
    public void onLlAreaClicked() {
        // Tapping the area row closes the screen, the same as the back button.
        finish();
    }

    @OnClick(R.id.tv_year)
    public void onTvYearClicked() {
        // Opens the picker built in initTime; a confirmed choice runs onTimeSelect, which reloads
        // the data.
        pvTime.show();
    }

    @OnClick(R.id.tv_derived_data)
    public void onTvDerivedDataClicked() {
        // When NoDoubleClickUtils.isDoubleClick() returns true, the tap is ignored, so a quick
        // second tap does not start the screen again.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(CitywideAnalysisActivity.this, DerivedDataActivity.class);
        // DerivedDataActivity receives the extra "type" with value "city".
        intent.putExtra("type","city");
        startActivity(intent);
    }
}
