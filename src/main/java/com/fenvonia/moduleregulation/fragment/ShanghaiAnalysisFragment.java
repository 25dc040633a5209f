/*
 * Shows one year's teaching-check statistics for area code 310000 and lets the user switch to
 * another year. onCreateView sets the year to the current year, writes it to the labels and to the
 * hosting AdminActivity, and starts the first request. Each year picked in the picker repeats the
 * same label update and request. Each request opens a progress dialog that the reply closes. A
 * reply with result code 00 records its year in loadedStatsYear, so a later failed request can
 * roll the labels back to the figures still on screen. The host must be an AdminActivity that is
 * also a BaseActivity, because both casts are made.
 */
package com.fenvonia.moduleregulation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.activity.AdminActivity;
import com.fenvonia.moduleregulation.activity.DerivedDataActivity;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingCheckByAreaCodeEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上海市年度考核统计
 */
public class ShanghaiAnalysisFragment extends Fragment {

    /**
     * ButterKnife binds these fields in onCreateView and unbinder releases them in onDestroyView,
     * so they are valid only between those two calls.
     */
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.tv_admin)
    TextView tvAdmin;
    @BindView(R2.id.tv_year)
    TextView tvYear;
    @BindView(R2.id.tv_stats_year_homework)
    TextView tvStatsYearHomework;
    @BindView(R2.id.tv_certMember_homework)
    TextView tvCertMemberHomework;
    @BindView(R2.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;
    @BindView(R2.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;
    @BindView(R2.id.tv_total_learning_times_homework)
    TextView tvTotalLearningTimesHomework;
    @BindView(R2.id.tv_percentage_homework)
    TextView tvPercentageHomework;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.ll_area)
    LinearLayout llArea;
    @BindView(R2.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R2.id.tv_derivedData)
    TextView tvDerivedData;
    @BindView(R2.id.iv_admin_icon)
    ImageView ivAdminIcon;
    Unbinder unbinder;

    private RegulationService regulationService;
    // Kept so that onDestroyView can cancel it: its reply writes to this fragment's views.
    private Subscription statsSubscription;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Used only in onCreateView, to derive the starting year.
     */
    private Date date;

    /**
     * The year being requested or shown. It is written before each request so the labels change at
     * once, and onError can reset it to loadedStatsYear.
     */
    private String statsYear;
    /**
     * Each loadingDialog call replaces this field, and both reply callbacks dismiss whichever
     * dialog is stored here.
     */
    private MaterialDialog progressDialog;
    /**
     * Built once by initTime and shown by onTvYearClicked.
     */
    private TimePickerView pvTime;
    /**
     * Stays null until the first reply with result code 00, so a failed first request has no year
     * to roll back to.
     */
    private String loadedStatsYear;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shanghai_analysis, container, false);
        // Binding must happen before any bound view is touched below.
        unbinder = ButterKnife.bind(this, view);
        regulationService = HttpMethod.getInstance(getActivity()).create(getActivity(), 25000L, RegulationService.class);
        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        // The pattern keeps only the year, so statsYear becomes the current four-digit year as a
        // string.
        statsYear = simpleDateFormat.format(date);

        // Label, host activity and heading are updated together, here and in onTimeSelect, so all
        // three always show the same year.
        tvYear.setText(statsYear + "年");
        ((AdminActivity) getActivity()).setStatsYear(statsYear);
        tvStatsYearHomework.setText(statsYear + "年度考核统计");
        // The dialog is opened before the request so that either callback has a dialog to dismiss.
        loadingDialog();
        statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
        // The picker is built after the request starts. It is only needed once tv_year is clicked.
        initTime();
        return view;
    }

    /**
     * Builds a picker with only its first (year) column enabled. It opens at the current year and
     * cannot go past it. A selection runs the same sequence as onCreateView: update the year
     * labels, open the dialog, send the request.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the lower bound falls in the second month of that
        // year. Only its year matters in a year-only picker.
        startDate.set(2018, 1, 1);
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dfYY = new SimpleDateFormat("yyyy");
                // The picker returns a full Date. Formatting it with yyyy keeps only the year, so
                // any day picked in a year maps to that year's four-digit string.
                statsYear = dfYY.format(new Date(date.getTime()));

                tvYear.setText(statsYear + "年");
                ((AdminActivity) getActivity()).setStatsYear(statsYear);
                tvStatsYearHomework.setText(statsYear + "年度考核统计");

                loadingDialog();
                statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).setCancelText("取消")
                .setSubmitText("确认")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Reads statsYear when called, so it must run after statsYear is updated. The admin id and
     * type are fixed values sent with every request.
     */
    private StatsAdminTeachingCheckByAreaCodeEntity getStatsAdminTeachingCheckByAreaCodeEntity() {
        StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity = new StatsAdminTeachingCheckByAreaCodeEntity();
        statsAdminTeachingCheckByAreaCodeEntity.setStatsYear(statsYear);
        statsAdminTeachingCheckByAreaCodeEntity.setClassAdminId("198");
        statsAdminTeachingCheckByAreaCodeEntity.setType("4");
        //上海市
        statsAdminTeachingCheckByAreaCodeEntity.setAreaCode("310000");
        return statsAdminTeachingCheckByAreaCodeEntity;
    }

    /**
     * Sends the request off the main thread and handles the reply on it. The subscription is kept
     * in statsSubscription and also added to the host's compositeSubscription, so either the
     * fragment or the activity can cancel it.
     */
    private void statsAdminTeachingCheckByAreaCode(StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity) {
        statsSubscription = regulationService.statsAdminTeachingCheckByAreaCode(statsAdminTeachingCheckByAreaCodeEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminTeachingCheckByAreaCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure path: close the dialog, report the year that failed, then
                        // restore the previous year if one was loaded.
                        progressDialog.dismiss();
                        // statsYear still holds the failed year here, so the toast names the year
                        // the user picked, not the restored one.
                        Toast.makeText(progressDialog.getContext(), statsYear + "年数据查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        // The year shown goes back to the year of the figures still on screen.
                        if (loadedStatsYear != null) {
                            statsYear = loadedStatsYear;
                            tvYear.setText(statsYear + "年");
                            ((AdminActivity) getActivity()).setStatsYear(statsYear);
                            tvStatsYearHomework.setText(statsYear + "年度考核统计");
                        }
                    }

                    @Override
                    public void onNext(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {
                        // The dialog is closed for every reply. Only result code 00 changes the
                        // figures; any other code leaves the views and loadedStatsYear as they
                        // are.
                        progressDialog.dismiss();
                        if ("00".equals(statsAdminTeachingCheckByAreaCodeBean.getResultCd())) {
                            loadedStatsYear = statsYear;
                            // Long.parseLong throws NumberFormatException if totalMember is null
                            // or not an integer. learningSeconds, countLearning, countFinished and
                            // percentage are guarded.
                            long countTotal = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getTotalMember());
                            long learningSeconds;
                            // A Java null and the text "null" are both read as zero.
                            if (statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds() == null || "null".equals(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds())) {
                                learningSeconds = 0;
                            } else {
                                learningSeconds = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds());
                            }
                            long countLearning;
                            if (statsAdminTeachingCheckByAreaCodeBean.getCountLearning() == null || "null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountLearning())) {
                                countLearning = 0;
                            } else {
                                countLearning = Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountLearning());
                            }

                            tvCertMemberHomework.setText("人数：" + countTotal + "人");
                            // Guards the two averages against dividing by zero; with no members
                            // both show 0.
                            if (countTotal != 0) {
                                DecimalFormat df = new DecimalFormat("0.0");

                                // Dividing by a Double gives a fractional average, formatted to
                                // one decimal: 7 lessons over 3 members gives 2.333…, shown as
                                // 2.3.
                                String averageCount = df.format(countLearning / Double.valueOf(countTotal));
                                tvCountLearningHomework.setText("人均学习课时：" + averageCount + "个");

                                // Average seconds are rounded to a whole number before formatting:
                                // 7201 seconds over 3 members gives 2400.33, rounded to 2400.
                                long averageLearningTime = Math.round(learningSeconds / Double.valueOf(countTotal));
                                tvLearningTimesHomework.setText("人均学习时长：" + TimeUtil.timeText(averageLearningTime));
                            } else {
                                tvCountLearningHomework.setText("人均学习课时：" + 0 + "个");
                                tvLearningTimesHomework.setText("人均学习时长：" + 0 + "分钟");
                            }
                            // The total is shown even when there are no members; with no data it
                            // is 0 seconds.
                            tvTotalLearningTimesHomework.setText("总学习时长：" + TimeUtil.timeText(learningSeconds));

                            // The percentage is shown as the server sends it, without parsing, so
                            // a decimal value passes through unchanged.
                            if (statsAdminTeachingCheckByAreaCodeBean.getPercentage() == null || "null".equals(statsAdminTeachingCheckByAreaCodeBean.getPercentage())) {
                                tvPercentageHomework.setText("人均正确率：" + 0 + "%");
                            } else {
                                tvPercentageHomework.setText("人均正确率：" + statsAdminTeachingCheckByAreaCodeBean.getPercentage() + "%");
                            }

                            // A countTeaching of "0" forces the unfinished count to 0. Otherwise
                            // it is members minus finished, e.g. 120 − 95 = 25, with a missing
                            // countFinished counted as 0.
                            if ("0".equals(statsAdminTeachingCheckByAreaCodeBean.getCountTeaching())) {
                                tvCountUnfinished.setText("上海市未完成学习人数:" + 0 + "人");
                            } else {
                                long countFinished = (statsAdminTeachingCheckByAreaCodeBean.getCountFinished() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountFinished())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountFinished()) : 0;
                                tvCountUnfinished.setText("上海市未完成学习人数:" + (countTotal - countFinished) + "人");
                            }
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(statsSubscription);
    }

    /**
     * progress(true, 0) makes the dialog an indeterminate spinner, and
     * canceledOnTouchOutside(false) stops taps outside it from closing it.
     */
    private void loadingDialog() {
        progressDialog = new MaterialDialog.Builder(getActivity())
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * The back label and the area row both hand navigation to the host's onBackPressed.
     */
    @OnClick(R2.id.tv_back)
    public void onTvBackClicked() {
        ((AdminActivity) getActivity()).onBackPressed();
    }

    @OnClick(R2.id.ll_area)
    public void onLlAreaClicked() {
        ((AdminActivity) getActivity()).onBackPressed();
    }

    @OnClick(R2.id.tv_derivedData)
    public void onTvDerivedDataClicked() {
        // Opens DerivedDataActivity with no extras, so it receives neither the year nor the area
        // from here.
        startActivity(new Intent(getActivity(), DerivedDataActivity.class));
    }

    @OnClick(R2.id.tv_year)
    public void onTvYearClicked() {
        // pvTime is set in onCreateView, so it exists whenever this view can be clicked.
        pvTime.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops a late onNext or onError from writing to views that
        // ButterKnife has released. Only the latest request is held in statsSubscription.
        if (statsSubscription != null) {
            statsSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

}
