/*
 * Shows one year's learning statistics for the area named in the launching Intent, whose extras
 * supply areaCode, areaName and adminIdList. On create, and again each time the year picker
 * confirms a year, a progress dialog opens and a request built from the current statsYear is sent
 * on an IO thread; the reply is handled on the main thread. A reply with result code "00" records
 * loadedStatsYear and fills the labels, while an error closes the dialog and puts the year labels
 * back to loadedStatsYear. The unfinished count worked out from the reply decides whether tapping
 * that row opens UnfinishedActivity; other taps open the totals list or the export screen, or
 * finish.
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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingCheckByAreaCodeEntity;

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

public class AreaAnalysisActivity extends BaseActivity {

    @BindView(R2.id.tv_export_data)
    TextView tvExportData;
    @BindView(R2.id.iv_admin_icon)
    ImageView ivAdminIcon;
    @BindView(R2.id.tv_total_learning_times_homework)
    TextView tvTotalLearningTimesHomework;
    @BindView(R2.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;
    @BindView(R2.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;
    @BindView(R2.id.tv_percentage_homework)
    TextView tvPercentageHomework;
    @BindView(R2.id.tv_cert_member_homework)
    TextView tvCertMemberHomework;
    @BindView(R2.id.tv_stats_year_homework)
    TextView tvStatsYearHomework;
    @BindView(R2.id.tv_year)
    TextView tvYear;
    @BindView(R2.id.tv_regulation_count)
    TextView tvRegulationCount;
    @BindView(R2.id.tv_area_count)
    TextView tvAdmin;
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.ll_area)
    LinearLayout llArea;

    /**
     * Year currently selected, as a four-digit string from the "yyyy" format; read when each
     * request is built and passed on by the click handlers that open other screens.
     */
    private String statsYear;
    /**
     * Year of the figures last applied from a "00" reply; it stays null until the first such
     * reply, so an error before then leaves the year label on the picked year.
     */
    private String loadedStatsYear;
    private String areaCode;
    private String areaName;
    private List<String> adminIdList;
    private TimePickerView pvTime;
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    private RegulationService regulationService;
    private boolean canTurnToSelect = true;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.ll_unfinished)
    LinearLayout llUnfinished;
    @BindView(R2.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R2.id.rl_unfinished)
    RelativeLayout rlUnfinished;
    @BindView(R2.id.rl_total)
    RelativeLayout rlTotal;
    private MaterialDialog progressDialog;
    /**
     * Text form of the unfinished-learner count from the last applied reply; while it is "0",
     * tapping the unfinished row does nothing.
     */
    private String unFinishedCount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_analysis);

        ButterKnife.bind(this);
        //网络处理类
        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(LCApplication.getInstance(), 25000L, RegulationService.class);
        areaCode = getIntent().getStringExtra("areaCode");
        areaName = getIntent().getStringExtra("areaName");
        // The caller must supply this list, because its size is read without a null check a few
        // lines below.
        adminIdList = getIntent().getStringArrayListExtra("adminIdList");
        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        // Formats today's date, so a load during 2024 gives "2024", and the first request asks for
        // the current year.
        statsYear = simpleDateFormat.format(date);
        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");
        tvAdmin.setText(areaName + "学习情况统计");
        tvRegulationCount.setText(areaName + "服务中心：" + adminIdList.size() + "个");
        // The dialog must exist before the request starts, because both subscriber callbacks close
        // progressDialog.
        loadingDialog();
        statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
        // The picker is built here, after the first request, and onTvYearClicked needs pvTime to
        // be set before the year label is tapped.
        initTime();
    }

    /**
     * 初始化时间选择器
     */
    private void initTime() {
        Calendar startCalendar = Calendar.getInstance();
        // The range runs from startCalendar up to endCalendar, which holds the current moment, so
        // no future year can be picked; endCalendar is also the picker's starting date.
        startCalendar.set(2018, 1, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.get(Calendar.YEAR);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                // Only the year is kept, so any date picked in 2020 gives "2020". The labels
                // change before the reply arrives and are put back on error.
                statsYear = sdf.format(new Date(date.getTime()));
                tvYear.setText(statsYear + "年");
                tvStatsYearHomework.setText(statsYear + "年度考核统计");
                // Each selection builds a new dialog and stores it in progressDialog, so a reply
                // closes the dialog opened for the latest request.
                loadingDialog();
                statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
            }
        }).setType(new boolean[]{true, false, false, false, false, false})// 只显示年份
                .setCancelText("取消")
                .setSubmitText("确认")
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Reads statsYear and areaCode at call time, so the new year must be stored before this is
     * called. The class admin id and the type are fixed strings sent with every request.
     */
    private StatsAdminTeachingCheckByAreaCodeEntity getStatsAdminTeachingCheckByAreaCodeEntity() {
        StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity = new StatsAdminTeachingCheckByAreaCodeEntity();
        statsAdminTeachingCheckByAreaCodeEntity.setStatsYear(statsYear);
        statsAdminTeachingCheckByAreaCodeEntity.setClassAdminId("198");
        statsAdminTeachingCheckByAreaCodeEntity.setType("4");
        statsAdminTeachingCheckByAreaCodeEntity.setAreaCode(areaCode);
        return statsAdminTeachingCheckByAreaCodeEntity;
    }

    private void statsAdminTeachingCheckByAreaCode(StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity) {
        // The call runs on the IO scheduler and its results come back on the main thread, where
        // the views can be updated. The Subscription is added to compositeSubscription, which is
        // inherited from BaseActivity.
        Subscription s = regulationService.statsAdminTeachingCheckByAreaCode(statsAdminTeachingCheckByAreaCodeEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminTeachingCheckByAreaCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the year is restored and the failure toast
                        // is shown.
                        if (AreaAnalysisActivity.this.progressDialog != null) {
                            AreaAnalysisActivity.this.progressDialog.dismiss();
                        }
                        // The year shown goes back to the year of the figures still on screen.
                        if (loadedStatsYear != null) {
                            statsYear = loadedStatsYear;
                            tvYear.setText(statsYear + "年");
                            tvStatsYearHomework.setText(statsYear + "年度考核统计");
                        }
                        Toast.makeText(AreaAnalysisActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Only result code "00" applies the figures. Any other code just closes
                        // the dialog and leaves the earlier figures on screen.
                        if ("00".equals(statsAdminTeachingCheckByAreaCodeBean.getResultCd())) {
                            // The year is recorded before the labels are filled, so a later failed
                            // request can restore it.
                            loadedStatsYear = statsYear;
                            setStatsAdminTeachingCheckByAreaCodeBean(statsAdminTeachingCheckByAreaCodeBean);
                        }
                    }
                });
        compositeSubscription.add(s);
    }

    private void setStatsAdminTeachingCheckByAreaCodeBean(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {
        long totalMember;
        // Each count is treated as 0 when it is null or the literal text "null". Otherwise
        // Long.parseLong is used, which throws NumberFormatException on text that is not a number.
        if (statsAdminTeachingCheckByAreaCodeBean.getTotalMember() == null || "null".equals(statsAdminTeachingCheckByAreaCodeBean.getTotalMember())) {
            totalMember = 0l;
        } else {
            totalMember = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getTotalMember());
        }
        long learningTime;
        if (statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds() == null || "null".equals(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds())) {
            learningTime = 0l;
        } else {
            learningTime = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds());
        }
        long countLearning;
        if (statsAdminTeachingCheckByAreaCodeBean.getCountLearning() == null || "null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountLearning())) {
            countLearning = 0l;
        } else {
            countLearning = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountLearning());
        }
        tvCertMemberHomework.setText("人数：" + totalMember + "人");
        // This guard avoids dividing by zero. For example, countLearning 25 over totalMember 10
        // formats as "2.5", and learningTime 3605 over 10 is 360.5, which rounds to 361 before it
        // goes to TimeUtil.timeText.
        if (totalMember != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            String averageCount = df.format((double) countLearning / totalMember);
            tvCountLearningHomework.setText("人均学习课时：" + averageCount + "个");
            long averageLearning = Math.round((double) learningTime / totalMember);
            tvLearningTimesHomework.setText("人均学习时长：" + TimeUtil.timeText(averageLearning));
        } else {
            tvCountLearningHomework.setText("人均学习课时：0个");
            tvLearningTimesHomework.setText("人均学习时长：0分钟");
        }
        tvTotalLearningTimesHomework.setText("总学习时长：" + TimeUtil.timeText(learningTime));
        // The percentage text is shown exactly as received with a "%" added; a missing value shows
        // 0%.
        if (statsAdminTeachingCheckByAreaCodeBean.getPercentage() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getPercentage())) {
            tvPercentageHomework.setText("人均正确率：" + statsAdminTeachingCheckByAreaCodeBean.getPercentage() + "%");
        } else {
            tvPercentageHomework.setText("人均正确率：0%");
        }
        //未完成学习人数
        if ("0".equals(statsAdminTeachingCheckByAreaCodeBean.getCountTeaching())) {
            llUnfinished.setVisibility(View.GONE);
            tvCountUnfinished.setText("未完成学习人数:0人");
            unFinishedCount = "0";
        } else {
            llUnfinished.setVisibility(View.VISIBLE);
            long countFinished = (statsAdminTeachingCheckByAreaCodeBean.getCountFinished() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountFinished())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountFinished()) : 0;
            tvCountUnfinished.setText("未完成学习人数:" + (totalMember - countFinished) + "人");
            unFinishedCount = String.valueOf(totalMember - countFinished);
        }
    }


    @OnClick(R2.id.tv_back)
    public void onTvBackClicked() {
        finish();
    }

    @OnClick(R2.id.ll_area)
    public void onLlAreaClicked() {
        finish();
    }


    @OnClick(R2.id.rl_unfinished)
    public void onRlUnfinishedClicked() {
        // Stops the screen from opening while the stored count is "0".
        if (!"0".equals(unFinishedCount)) {
            Intent intent = new Intent(this, UnfinishedActivity.class);
            intent.putExtra("statsYear", statsYear);
            intent.putExtra("areaCode", areaCode);
            startActivity(intent);
        }
    }

    @OnClick(R2.id.rl_total)
    public void onRlTotalClicked() {
        Intent intent = new Intent(this, RegulationActivity.class);
        intent.putExtra("statsYear", statsYear);
        // adminIdList came from getStringArrayListExtra, which returns an ArrayList, so this cast
        // holds.
        intent.putStringArrayListExtra("idList", (ArrayList<String>) adminIdList);
        startActivity(intent);
    }

    private void loadingDialog() {
        // The spinner is indeterminate, and a touch outside the dialog does not close it, so it
        // stays until a subscriber callback dismisses it.
        progressDialog = new MaterialDialog.Builder(this)
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    @OnClick(R2.id.tv_year)
    public void onTvYearClicked() {
        pvTime.show();
    }

    @OnClick(R2.id.tv_export_data)
    public void onTvExportDataClicked() {
        // Returns without opening the export screen when NoDoubleClickUtils reports a repeated
        // tap.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Intent intent = new Intent(this, DerivedDataActivity.class);
        intent.putExtra("type", "area");
        intent.putExtra("areaCode", areaCode);
        startActivity(intent);
    }
}
