/*
 * Shows learning statistics as text lines, two progress rings and a horizontal bar chart, filled
 * from two requests that both carry the same unit type list. onCreateView binds the views, builds
 * the service and starts both requests; each request runs on the io scheduler and delivers its
 * result on the main thread. The summary response fills the coverage, per-capita and accuracy
 * texts and both rings. The per-member response fills parallel name and percentage lists, which
 * initCorrectPercentage and setCorrectPercentageData turn into one bar per member. Each
 * subscription is added to the host activity's composite subscription and also kept in a field, so
 * onDestroyView can cancel it before the views are unbound.
 */
package com.fenvonia.moduleregulation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.fenvonia.moduleregulation.bean.ListMsaMemberCorrectPercentageBean;
import com.fenvonia.moduleregulation.bean.StatsUnitTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListMsaMemberCorrectPercentageEntity;
import com.fenvonia.moduleregulation.entity.StatsUnitTeachingByAreaCodeEntity;
import com.fenvonia.moduleregulation.util.MyXFormatter;
import com.fenvonia.moduleregulation.view.AdmiraltyView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PharmacyCourseFragment extends Fragment {

    @BindView(R2.id.tv_learning_coverage)
    TextView tvLearningCoverage;
    Unbinder unbinder;

    @BindView(R2.id.hbc_learning_statistical)
    HorizontalBarChart hbcLearningStatistical;
    @BindView(R2.id.tv_store_class_hour)
    TextView tvStoreClassHour;
    @BindView(R2.id.tv_store_learning_hours)
    TextView tvStoreLearningHours;
    @BindView(R2.id.tv_accuracy_rate)
    TextView tvAccuracyRate;
    @BindView(R2.id.av_learning_completion_rate)
    AdmiraltyView avLearningCompletionRate;
    @BindView(R2.id.av_learning_accuracy)
    AdmiraltyView avLearningAccuracy;

    private RegulationService regulationService;
    /**
     * Unit type filter shared by reference by both request entities, so both requests ask for the
     * same unit types.
     */
    private List<String> unitTypeList = new ArrayList<>();
    /**
     * Number of members in the last successful per-member response; it sets both the bar count and
     * the x-axis label count.
     */
    private int admiraltyNumber;
    /**
     * Filled in the same order as correctPercentageList, so index i of each list describes the
     * same member and bar i.
     */
    private List<String> adminNameList;
    private List<String> correctPercentageList;
    /**
     * Completion ratio as a two-decimal fraction, for example 0.83, kept alongside the
     * whole-percent value shown on the ring.
     */
    private float learningCompletionRate;
    /**
     * Kept so onDestroyView can cancel the request even though the activity's composite
     * subscription also holds it.
     */
    private Subscription statsSubscription;
    private Subscription correctPercentageSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pharmacy_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shown until setData runs; the correct-percentage onError replaces it with a failure
        // text.
        hbcLearningStatistical.setNoDataText("正在加载");   // 没有数据时的提示文字
        regulationService = HttpMethod.getInstance(getActivity()).create(RegulationService.class);

        // Must be added before the entities are built, because both requests send this list as
        // their filter.
        unitTypeList.add("50");
        statsUnitTeachingByAreaCode(getStatsUnitTeachingByAreaCodeEntity());
        listMsaMemberCorrectPercentage(getListMsaMemberCorrectPercentageEntity());

        return view;
    }

    private StatsUnitTeachingByAreaCodeEntity getStatsUnitTeachingByAreaCodeEntity() {
        StatsUnitTeachingByAreaCodeEntity entity = new StatsUnitTeachingByAreaCodeEntity();
        entity.setUnitTypeList(unitTypeList);

        return entity;
    }

    private void statsUnitTeachingByAreaCode(StatsUnitTeachingByAreaCodeEntity entity) {
        Subscription mSubscription = regulationService.statsUnitTeachingByAreaCode(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsUnitTeachingByAreaCodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(StatsUnitTeachingByAreaCodeBean statsUnitTeachingByAreaCodeBean) {
                        // Only "00" fills the views and "91" triggers a re-login; any other code
                        // leaves the views untouched.
                        String resultCd = statsUnitTeachingByAreaCodeBean.getResultCd();
                        if ("00".equals(resultCd)) {
                            //学习覆盖率
                            if (!"0".equals(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCertMember())) {
                                // Float division, then truncation by the int cast; for example 2
                                // started of 3 certified gives 66.66…, shown as 66%.
                                int learningCoverage = (int) (Float.parseFloat(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getStartLearning()) /
                                        Float.parseFloat(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCertMember()) * 100);
                                tvLearningCoverage.setText("学习覆盖率：" + learningCoverage + "%");

                                //人均完成课时数
                                int perCapitaCompletedLessons = Integer.parseInt(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getFinishTeaching()) /
                                        Integer.parseInt(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCertMember());
                                tvStoreClassHour.setText("人均完成课时数：" + perCapitaCompletedLessons);
                            }

                            //人均学习时长
                            if (!"0".equals(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCertMember())) {
                                // Total seconds divided by certified members, truncated; for
                                // example 125 over 2 gives 62 before TimeUtil formats it.
                                int perCapitaLearningTime = Integer.parseInt(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getLearningSeconds()) /
                                        Integer.parseInt(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCertMember());
                                tvStoreLearningHours.setText("人均学习时长：" + TimeUtil.timeText(perCapitaLearningTime));
                            }
                            //人均答题正确率
                            tvAccuracyRate.setText("人均答题正确率：" + statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCorrectPercentage() + "%");

                            // Guards the BigDecimal divide, which would throw ArithmeticException
                            // for a zero divisor.
                            if (!"0".equals(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCertMember())) {
                                //累计完成学习
                                BigDecimal bigDecimal = new BigDecimal(Integer.parseInt(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getFinishLearning())).divide(
                                        new BigDecimal(Integer.parseInt(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCertMember())), 2, BigDecimal.ROUND_DOWN);
                                // Dividing exactly, cutting to two decimals with ROUND_DOWN, then
                                // multiplying by 100 gives the whole-percent ring progress. For
                                // example, 5 of 6 gives 0.83, then 83.
                                learningCompletionRate = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).floatValue();
                                avLearningCompletionRate.setRoundProgressColor(getResources().getColor(R.color.color7ED321));
                                avLearningCompletionRate.setProgress(bigDecimal.movePointRight(2).intValue());
                            }

                            //学习正确率
                            avLearningAccuracy.setRoundProgressColor(getResources().getColor(R.color.colorFFCD36));
                            // Integer.parseInt needs a whole-number string here, unlike the text
                            // above, which accepts any string.
                            avLearningAccuracy.setProgress(Integer.parseInt(statsUnitTeachingByAreaCodeBean.getMsaAdminVo().getCorrectPercentage()));
                        } else if ("91".equals(resultCd)) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // The field keeps the same handle that the activity's composite subscription holds, so
        // either one can cancel the request.
        statsSubscription = mSubscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(mSubscription);
    }

    private ListMsaMemberCorrectPercentageEntity getListMsaMemberCorrectPercentageEntity() {
        ListMsaMemberCorrectPercentageEntity entity = new ListMsaMemberCorrectPercentageEntity();
        entity.setUnitTypeList(unitTypeList);

        return entity;
    }

    private void listMsaMemberCorrectPercentage(ListMsaMemberCorrectPercentageEntity entity) {
        Subscription mSubscription = regulationService.listMsaMemberCorrectPercentage(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListMsaMemberCorrectPercentageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Changing the no-data text has no visible effect until the chart redraws,
                        // hence the invalidate call.
                        hbcLearningStatistical.setNoDataText("加载失败");
                        hbcLearningStatistical.invalidate();
                    }

                    @Override
                    public void onNext(ListMsaMemberCorrectPercentageBean listMsaMemberCorrectPercentageBean) {
                        String resultCd = listMsaMemberCorrectPercentageBean.getResultCd();
                        if ("00".equals(resultCd)) {
                            // Zero members gives an empty chart with no bars; the lists are
                            // rebuilt on every successful response, so stale entries never linger.
                            admiraltyNumber = listMsaMemberCorrectPercentageBean.getMsaAdminVo().size();
                            adminNameList = new ArrayList<>();
                            correctPercentageList = new ArrayList<>();
                            // Two passes over the same list keep names and percentages
                            // index-aligned, which the x-axis formatter and the bar entries rely
                            // on.
                            for (ListMsaMemberCorrectPercentageBean.MsaAdminVoBean msaAdminVoBean : listMsaMemberCorrectPercentageBean.getMsaAdminVo()) {
                                adminNameList.add(msaAdminVoBean.getAdminName());
                            }
                            for (ListMsaMemberCorrectPercentageBean.MsaAdminVoBean msaAdminVoBean : listMsaMemberCorrectPercentageBean.getMsaAdminVo()) {
                                correctPercentageList.add(msaAdminVoBean.getCorrectPercentage());
                            }
                            // Needs adminNameList, correctPercentageList and admiraltyNumber to be
                            // set first, because the formatter and bar data read them.
                            initCorrectPercentage();
                        }
                    }
                });
        correctPercentageSubscription = mSubscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(mSubscription);
    }

    /**
     * Configures the horizontal bar chart, where the x axis is the vertical category axis that
     * holds member names and the left y axis holds percentages.
     */
    private void initCorrectPercentage() {
        hbcLearningStatistical.setDrawBarShadow(false);
        hbcLearningStatistical.setDrawValueAboveBar(true);
        // 描述文字
        Description description = hbcLearningStatistical.getDescription();
        description.setEnabled(false);
        hbcLearningStatistical.setPinchZoom(false);
        hbcLearningStatistical.setDrawGridBackground(false);
        // 缩放
        hbcLearningStatistical.setScaleEnabled(false);

        YAxis yAxisRight = hbcLearningStatistical.getAxisRight();
        yAxisRight.setEnabled(false);

        //x轴设置，标题
        XAxis xAxisBottom = hbcLearningStatistical.getXAxis();
        // Bars sit at x = 0, 1, 2…, so the formatter receives those indexes and maps them to
        // member names.
        xAxisBottom.setValueFormatter(new MyXFormatter(adminNameList));
        xAxisBottom.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisBottom.setDrawAxisLine(true);
        xAxisBottom.setDrawGridLines(false);
        xAxisBottom.setCenterAxisLabels(false);
        // Granularity 1 keeps labels on whole indexes, so no label falls between two bars.
        xAxisBottom.setGranularity(1f);
        // With a bar width of 0.8, the first bar spans -0.4 to 0.4; a minimum of -0.5 keeps that
        // bar from being clipped.
        xAxisBottom.setAxisMinimum(-0.5f);// 设置x轴绘制的最小值
        xAxisBottom.setLabelCount(admiraltyNumber);

        YAxis yAxisLeft = hbcLearningStatistical.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(true);
        // y轴最小的坐标点
        yAxisLeft.setAxisMinimum(0f);

        yAxisLeft.setGranularity(1f);

        //设置数据
        setCorrectPercentageData(admiraltyNumber);

        // 是否 自 适应柱形图
        hbcLearningStatistical.setFitBars(true);
        hbcLearningStatistical.animateXY(2000, 2000);
        // 图例的显示
        Legend mLegend = hbcLearningStatistical.getLegend();
        mLegend.setEnabled(false);
    }

    /**
     * Reads the first count entries of correctPercentageList, so count must not exceed its size;
     * each value must parse as a float.
     */
    private void setCorrectPercentageData(int count) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float val = Float.parseFloat(correctPercentageList.get(i));
            // The entry's x value is the list index, which matches the label index used by
            // MyXFormatter.
            values.add(new BarEntry(i * 1f, val));
        }
        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        set1.setValueTextSize(12);
        set1.setColor(getResources().getColor(R.color.colorFFCD36));
        set1.setValueTextColor(getResources().getColor(R.color.colorText9));
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast truncates rather than rounds; for example 87.6 shows as "87%".
                return (int) value + "%";
            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // BarData applies this size to every data set it holds, so the 12 set on set1 is replaced
        // by 10.
        data.setValueTextSize(10f);
        data.setBarWidth(0.8f);
        hbcLearningStatistical.setData(data);
    }

    @Override
    public void onDestroyView() {
        // Cancelling both requests keeps late onNext or onError callbacks from touching views
        // after unbind.
        super.onDestroyView();
        if (statsSubscription != null) {
            statsSubscription.unsubscribe();
        }
        if (correctPercentageSubscription != null) {
            correctPercentageSubscription.unsubscribe();
        }
        // Runs last because the subscriber callbacks still reference the bound views until they
        // are cancelled.
        unbinder.unbind();
    }

}
