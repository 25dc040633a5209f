/*
 * Shows one unit's teaching statistics for the current year: two rate gauges, text figures, and a
 * pie chart splitting members into those who started learning and those who did not. onCreateView
 * reads unitId from the arguments and starts the request. On a 00 reply with a member count other
 * than "0", onNext fills the texts and gauges and stores hasLearning, notLearning and certMember
 * in fields, then calls initView. initView configures the chart and passes its entries to setData.
 * initView and setData branch on the same three cases, so each slice gets the colour at the same
 * index. A 91 reply calls ReLoginUtil.reLogin.
 */
package com.fenvonia.moduleregulation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.StatsUnitTeachingBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.StatsUnitTeachingEntity;
import com.fenvonia.moduleregulation.view.AdmiraltyView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreBasicFragment extends Fragment {

    @BindView(R2.id.av_completion_rate)
    AdmiraltyView avCompletionRate;
    @BindView(R2.id.av_accuracy_rate)
    AdmiraltyView avAccuracyRate;
    @BindView(R2.id.pc_store_learning)
    PieChart pcStoreLearning;
    @BindView(R2.id.tv_completed_learning)
    TextView tvCompletedLearning;
    @BindView(R2.id.tv_store_class_hour)
    TextView tvStoreClassHour;
    @BindView(R2.id.tv_store_learning_hours)
    TextView tvStoreLearningHours;
    @BindView(R2.id.tv_accuracy_rate)
    TextView tvAccuracyRate;
    Unbinder unbinder;

    private RegulationService regulationService;

    /**
     * The current calendar year, sent as text in the request.
     */
    private int year;
    private String unitId;

    /**
     * Set in onNext just before initView runs. initView and setData read them to pick the slice
     * layout and colours.
     */
    private int hasLearning;
    private int notLearning;
    /**
     * Kept as the raw string from the reply, so the chart's centre text shows it unchanged.
     */
    private String certMember;
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_basic, container, false);
        unbinder = ButterKnife.bind(this, view);
        regulationService = HttpMethod.getInstance(getActivity()).create(RegulationService.class);

        // The fragment must be created with an arguments Bundle. If the unitId key is absent,
        // getString returns null and null is sent as the id.
        unitId = getArguments().getString("unitId");
        year = Calendar.getInstance().get(Calendar.YEAR);

        statsUnitTeaching(getStatsUnitTeachingEntity());

        // The reply is delivered through the main thread's queue only after this method returns,
        // so the empty-chart text is always set before any data arrives.
        pcStoreLearning.setNoDataText("暂无数据");
        return view;
    }

    private StatsUnitTeachingEntity getStatsUnitTeachingEntity() {
        StatsUnitTeachingEntity statsUnitTeachingEntity = new StatsUnitTeachingEntity();
        statsUnitTeachingEntity.setId(unitId);
        statsUnitTeachingEntity.setStatsYear(year + "");
        statsUnitTeachingEntity.setUnitType("50");
        return statsUnitTeachingEntity;
    }

    private void statsUnitTeaching(StatsUnitTeachingEntity statsUnitTeachingEntity) {
        subscription = regulationService.statsUnitTeaching(statsUnitTeachingEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsUnitTeachingBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StatsUnitTeachingBean statsUnitTeachingBean) {
                        // Result code 00 fills the views and 91 triggers a re-login; any other
                        // code changes nothing.
                        if ("00".equals(statsUnitTeachingBean.getResultCd())) {
                            // With a member count of "0" nothing is updated, which also keeps
                            // every division below from dividing by zero.
                            if(!"0".equals(statsUnitTeachingBean.getCertMember())){
                                certMember = statsUnitTeachingBean.getCertMember();
                                hasLearning = Integer.parseInt(statsUnitTeachingBean.getCountStartLearning());
                                // Members who never started, e.g. 10 members with 6 started gives
                                // 4.
                                notLearning = Integer.parseInt(certMember) - hasLearning;

                                tvCompletedLearning.setText("已完成学习人数：" + statsUnitTeachingBean.getCountFinished() + "人");
                                // Both operands are ints, so the average is truncated: 25 lessons
                                // over 10 members shows 2.
                                tvStoreClassHour.setText("人均完成课时数：" + Integer.parseInt(statsUnitTeachingBean.getCountLearning()) / Integer.parseInt(statsUnitTeachingBean.getCertMember()));
                                // The seconds average is also integer division before formatting:
                                // 7205 seconds over 10 members gives 720.
                                tvStoreLearningHours.setText("人均学习时长：" + TimeUtil.timeText(
                                        Long.parseLong(statsUnitTeachingBean.getLearningSeconds()) / Long.parseLong(statsUnitTeachingBean.getCertMember())));
                                tvAccuracyRate.setText("人均答题正确率：" + statsUnitTeachingBean.getPercentage() + "%");

                                // The outer check already excludes "0", so this condition always
                                // holds here.
                                if (!"0".equals(statsUnitTeachingBean.getCertMember())) {
                                    avCompletionRate.setRoundProgressColor(getResources().getColor(R.color.color7ED321));
                                    // Float division before scaling keeps the fraction: 3 finished
                                    // of 4 members gives 0.75 × 100 = 75.
                                    avCompletionRate.setProgress((int) (Float.parseFloat(statsUnitTeachingBean.getCountFinished()) / Integer.parseInt(statsUnitTeachingBean.getCertMember()) * 100));
                                }
                                avAccuracyRate.setRoundProgressColor(getResources().getColor(R.color.colorFFCD36));
                                // Integer.parseInt needs a whole-number percentage such as "87",
                                // while the text above shows the value unparsed.
                                avAccuracyRate.setProgress(Integer.parseInt(statsUnitTeachingBean.getPercentage()));

                                // Runs last, because the chart reads the fields set above.
                                initView();
                            }
                        } else if ("91".equals(statsUnitTeachingBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Configures the pie chart and builds one entry per non-empty group. Each entry value is
     * already a percentage of the total, so the labels read as percentages.
     */
    private void initView() {
        //饼状图
        pcStoreLearning.getDescription().setEnabled(false);
        pcStoreLearning.setDragDecelerationFrictionCoef(0.9f);
        //设置中间区域
        pcStoreLearning.setDrawCenterText(true);
        // The centre shows the raw member count string.
        pcStoreLearning.setCenterText("共" + certMember + "个");
        pcStoreLearning.setDrawHoleEnabled(true);
        pcStoreLearning.setHoleColor(Color.WHITE);
        //设置字体大小
        pcStoreLearning.setCenterTextSize(14f);
        pcStoreLearning.setCenterTextColor(getResources().getColor(R.color.colorText3));

        // Hole and transparent circle share the same radius (a percentage of the chart radius), so
        // no translucent ring shows around the hole.
        pcStoreLearning.setTransparentCircleRadius(40f);
        pcStoreLearning.setHoleRadius(40f);

        // A rotation of 270 degrees starts the first slice at the top of the chart.
        pcStoreLearning.setRotationAngle(270.0f);
        pcStoreLearning.setRotationEnabled(true);
        pcStoreLearning.setHighlightPerTapEnabled(true);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // A group with zero members gets no slice, which avoids a zero-width slice and its label.
        // E.g. 0 started of 5 gives a single 100 slice labelled 5人.
        if (hasLearning == 0 && notLearning != 0) {
            entries.add(new PieEntry(notLearning / (float) (hasLearning + notLearning) * 100, notLearning + "人"));
        } else if (hasLearning != 0 && notLearning == 0) {
            entries.add(new PieEntry(hasLearning / (float) (hasLearning + notLearning) * 100, hasLearning + "人"));
        } else {
            // The mixed case divides by certMember, e.g. 6 started of 10 gives slices of 60 and
            // 40.
            entries.add(new PieEntry(hasLearning / (float) Integer.parseInt(certMember) * 100, hasLearning + "个"));
            entries.add(new PieEntry(notLearning / (float) Integer.parseInt(certMember) * 100, notLearning + "个"));
        }

        setData(entries);
        pcStoreLearning.getLegend().setEnabled(false);
        pcStoreLearning.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        //文字颜色
        pcStoreLearning.setEntryLabelColor(Color.WHITE);
        //文字大小
        pcStoreLearning.setEntryLabelTextSize(14f);
    }

    /**
     * Wraps the entries in one data set, sets colours and value styling, then clears highlights
     * and redraws. It must be given entries built by initView's branches, because the colour list
     * is built by the same conditions.
     */
    private void setData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        // A tapped slice is drawn pushed outward by this many dp.
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are matched to entries by index: the not-started slice uses colorEC7951 and the
        // started slice uses colorFFCD36, in the same order initView adds them.
        if (hasLearning == 0 && notLearning != 0) {
            colors.add(getResources().getColor(R.color.colorEC7951));
        } else if (hasLearning != 0 && notLearning == 0) {
            colors.add(getResources().getColor(R.color.colorFFCD36));
        } else {
            colors.add(getResources().getColor(R.color.colorFFCD36));
            colors.add(getResources().getColor(R.color.colorEC7951));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to values that initView already computed as
        // percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        pcStoreLearning.setData(data);

        // undo all highlights
        pcStoreLearning.highlightValues(null);

        // loop through all dataSet to draw their values
        for (IDataSet<?> set : pcStoreLearning.getData().getDataSets())
            set.setDrawValues(true);
        // invalidate to update the chart
        pcStoreLearning.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind keeps a late reply from writing to released views or rebuilding
        // the chart after the view is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
