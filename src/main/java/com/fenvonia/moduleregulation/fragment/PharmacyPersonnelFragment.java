/*
 * Shows pharmacy training statistics for one fixed area and unit type: a pie chart of
 * participating stores per street and a horizontal grouped bar chart of staff per street, split
 * into three person types. onCreateView binds the views, resets the shared lists and counters,
 * then starts two independent RxJava requests through RegulationService on the IO scheduler, with
 * each reply delivered on the main thread. A store-count reply with result code "00" fills
 * streetNameList and countUnitList, sets the store total text and builds the pie chart. A
 * member-count reply with "00" fills storeNameList and the three per-type lists, sets the staff
 * texts and builds the bar chart. The replies may arrive in either order because each chart reads
 * only the lists its own request filled, and both subscriptions are added to the host's
 * compositeSubscription, which requires the host activity to be a BaseActivity.
 */
package com.fenvonia.moduleregulation.fragment;

import android.graphics.Color;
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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListUnitCountBean;
import com.fenvonia.moduleregulation.bean.ListUnitMemberCountBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListUnitCountEntity;
import com.fenvonia.moduleregulation.entity.ListUnitMemberCountEntity;
import com.fenvonia.moduleregulation.view.CustomMarkerView;
import com.fenvonia.moduleregulation.view.CustomStoreView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 药店人员
 */

public class PharmacyPersonnelFragment extends Fragment {
    /**
     * Created anew in onCreateView from HttpMethod, then used by both request methods to build
     * their observables.
     */
    private RegulationService regulationService;
    @BindView(R2.id.pc_store_number)
    PieChart pcStoreNumber;
    @BindView(R2.id.hbc_personnel)
    HorizontalBarChart hbcPersonnel;
    @BindView(R2.id.tv_personnel_total)
    TextView tvPersonnelTotal;
    @BindView(R2.id.tv_store_total)
    TextView tvStoreTotal;
    @BindView(R2.id.tv_type_total)
    TextView tvTypeTotal;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * streetNameList and countUnitList are parallel: index i of both describes the same street, in
     * the order the store-count reply listed them, and both the pie entries and CustomStoreView
     * pair them by index.
     */
    private List<String> streetNameList;//街道名集合
    private List<String> countUnitList;//单位数量集合
    /**
     * Index i here is the x position of the bar group for street i, and the x-axis formatter and
     * CustomMarkerView look names up by that index.
     */
    private List<String> storeNameList;//人员统计街道名集合
    private List<String> licensedPharmacistList;//执业药师集合
    private List<String> pharmacistList;//药师集合
    private List<String> salesClerkList;//营业员集合
    /**
     * These four counters are sums across every street in a reply and feed only the summary
     * TextViews, not the charts.
     */
    private int licensedPharmacistNumber = 0;//执业药师数量
    private int pharmacistNumber = 0;//药师数量
    private int salesClerkNumber = 0;//营业员数量
    private int countUnit = 0;//单位总数


    /**
     * Returns the inflated view immediately; both charts are filled later, from the request
     * callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pharmacy_personnel, container, false);
        // Binding has to come first, because the callbacks write to the bound TextViews and
        // charts.
        unbinder = ButterKnife.bind(this, view);
        // A new service instance is built each time the view is created.
        regulationService = HttpMethod.getInstance(getActivity()).create(RegulationService.class);
        // The lists and counters start afresh before the requests below, which add to them.
        licensedPharmacistNumber = 0;
        pharmacistNumber = 0;
        salesClerkNumber = 0;
        countUnit = 0;
        streetNameList = new ArrayList<>();
        countUnitList = new ArrayList<>();
        storeNameList = new ArrayList<>();
        licensedPharmacistList = new ArrayList<>();
        pharmacistList = new ArrayList<>();
        salesClerkList = new ArrayList<>();
        // observeOn(AndroidSchedulers.mainThread()) posts delivery to the main looper, so the
        // no-data texts below are in place before either callback can run.
        listUnitCount(getListUnitCountEntity());
        listUnitMemberCount(getListUnitMemberCountEntity());
        // This text stays on screen until setData is called, which happens only after a "00"
        // reply.
        pcStoreNumber.setNoDataText("暂无数据");
        hbcPersonnel.setNoDataText("暂无数据");
        return view;
    }

    /**
     * 获取开展执业药师培训单位总数入参
     *
     * @return 单位总数入参
     */
    private ListUnitCountEntity getListUnitCountEntity() {
        // Builds the request body for the store-count call.
        ListUnitCountEntity listUnitCountEntity = new ListUnitCountEntity();
        // The same area code and unit type are sent by getListUnitMemberCountEntity, so both
        // charts cover the same scope.
        listUnitCountEntity.setAreaCode("310118");// 区域编码
        listUnitCountEntity.setUnitType("50");// 单位类型
        return listUnitCountEntity;
    }

    /**
     * @param listUnitCountEntity 单位总数入参
     *               开展执业药师培训单位总数 接口
     */
    private void listUnitCount(ListUnitCountEntity listUnitCountEntity) {
        // The network call runs on an IO thread and onNext runs on the main thread, which it needs
        // because it updates views.
        Subscription subscription = regulationService.listUnitCount(listUnitCountEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitCountBean>() {
                    // Completion needs no handling; all work is done in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ListUnitCountBean listUnitCountBean) {
                        // Any result code other than "00" leaves the lists empty and the pie chart
                        // showing its no-data text.
                        if ("00".equals(listUnitCountBean.getResultCd())) {
                            for (ListUnitCountBean.StreetVoListBean streetVoListBean : listUnitCountBean.getStreetVoList()) {
                                streetNameList.add(streetVoListBean.getName());
                                countUnitList.add(streetVoListBean.getCountUnit());
                                // Totals are summed from the string counts; for example, streets
                                // with "3" and "5" give countUnit 8 and the text "参与培训门店总数：8家".
                                // Integer.parseInt throws NumberFormatException on a count that is
                                // not an integer.
                                countUnit = countUnit + Integer.parseInt(streetVoListBean.getCountUnit());
                            }
                            tvStoreTotal.setText("参与培训门店总数：" + countUnit + "家");
                            // The chart is built only after the loop, because setStoreData and
                            // CustomStoreView read the lists filled above.
                            initStoreView();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * 获取分街道单位人员人数入参
     *
     * @return 单位人员人数入参
     */
    private ListUnitMemberCountEntity getListUnitMemberCountEntity() {
        // Builds the request body for the per-street staff count call.
        ListUnitMemberCountEntity listUnitMemberCountEntity = new ListUnitMemberCountEntity();
        listUnitMemberCountEntity.setAreaCode("310118");// 区域编码
        listUnitMemberCountEntity.setUnitType("50");// 单位类型
        return listUnitMemberCountEntity;
    }

    /**
     * @param listUnitMemberCountEntity 单位人员人数入参
     *                 分街道单位人员人数 接口
     */
    private void listUnitMemberCount(ListUnitMemberCountEntity listUnitMemberCountEntity) {
        // Same threading pattern as listUnitCount: IO for the request, main thread for the view
        // updates.
        Subscription subscription = regulationService.listUnitMemberCount(listUnitMemberCountEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitMemberCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ListUnitMemberCountBean listUnitMemberCountBean) {
                        // Only "00" fills data; "91" sends the user to re-login below, and any
                        // other code leaves the bar chart empty.
                        if ("00".equals(listUnitMemberCountBean.getResultCd())) {
                            // One name is added per street, in reply order, so street i of the
                            // reply becomes bar group i.
                            for (ListUnitMemberCountBean.StreetVoListBean streetVoListBean : listUnitMemberCountBean.getStreetVoList()) {
                                storeNameList.add(streetVoListBean.getName());
                            }
                            // Each street's person-type entries are routed by type code: "51" goes
                            // to the licensed-pharmacist list and total, "52" to the pharmacist
                            // ones, "53" to the sales-clerk ones, and any other code is skipped.
                            // For example, a street with 51:"2", 52:"1", 53:"4" adds "2", "1" and
                            // "4" to the three lists and raises the totals by 2, 1 and 4.
                            for (int i = 0; i < listUnitMemberCountBean.getStreetVoList().size(); i++) {
                                for (int j = 0; j < listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().size(); j++) {
                                    if ("51".equals(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getPersonType())) {
                                        licensedPharmacistNumber = licensedPharmacistNumber + Integer.parseInt(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getCount());
                                        licensedPharmacistList.add(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getCount());
                                    } else if ("52".equals(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getPersonType())) {
                                        pharmacistNumber = pharmacistNumber + Integer.parseInt(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getCount());
                                        pharmacistList.add(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getCount());
                                    } else if ("53".equals(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getPersonType())) {
                                        salesClerkNumber = salesClerkNumber + Integer.parseInt(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getCount());
                                        salesClerkList.add(listUnitMemberCountBean.getStreetVoList().get(i).getPersonTypeVoList().get(j).getCount());
                                    }
                                }
                            }
                            // The staff total is the sum of the three counters; with the street
                            // above plus one with 51:"1", 52:"0", 53:"3", the counters are 3, 1
                            // and 7, giving 11.
                            tvPersonnelTotal.setText("参与培训人员总数：" + (licensedPharmacistNumber + pharmacistNumber + salesClerkNumber) + "人");
                            tvTypeTotal.setText("执业药师" + licensedPharmacistNumber + "人、药师" + pharmacistNumber + "人、营业员" + salesClerkNumber + "人");
                            // The chart is built only after every list has been filled, because
                            // setStorePersonnelData and CustomMarkerView read them by street
                            // index.
                            initStorePersonnel();
                        } else if ("91".equals(listUnitMemberCountBean.getResultCd())) {
                            ReLoginUtil.reLogin();//跳到重新登陆界面
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /*
       门店数量占比饼状图
     */
    private void initStoreView() {
        //饼状显示各街道门店数量
        pcStoreNumber.setUsePercentValues(false);
        // Hides the chart's description text.
        pcStoreNumber.getDescription().setEnabled(false);
        pcStoreNumber.setDragDecelerationFrictionCoef(0.95f);

        //饼状图初始位置
        pcStoreNumber.setRotationAngle(-90);
        // Rotation is disabled, so the -90 start angle set above stays fixed.
        pcStoreNumber.setRotationEnabled(false);//禁止旋转
        // Tapping a slice highlights it, which shows the CustomStoreView marker attached at the
        // end of this method.
        pcStoreNumber.setHighlightPerTapEnabled(true);
        // Animates the slices over 1400 ms along Y with an ease-in-out curve.
        pcStoreNumber.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        //设置饼状图文字显示
        pcStoreNumber.setDrawEntryLabels(false);
        pcStoreNumber.setEntryLabelColor(Color.parseColor("#666666"));
        pcStoreNumber.setEntryLabelTextSize(10f);

        //设置饼状图中空心(不画饼状中间圆心)
        pcStoreNumber.setDrawHoleEnabled(false);

        //显示每块饼状数据
        setStoreData();

        // With the legend hidden, street names reach the user only through the marker view, which
        // receives the same parallel lists as the slices.
        Legend legend = pcStoreNumber.getLegend();
        legend.setEnabled(false);//隐藏图例
        //自定义标记视图
        CustomStoreView customStoreView = new CustomStoreView(getActivity(), R.layout.custom_store_view, streetNameList, countUnitList);
        customStoreView.setChartView(pcStoreNumber); // For bounds control
        pcStoreNumber.setMarker(customStoreView); // Set the marker to the chart
    }

    /**
     * 显示每块饼状数据
     */
    private void setStoreData() {
        // Entries are built below in countUnitList order, so slice i is street i.
        ArrayList<PieEntry> entries = new ArrayList<>();//创建饼状数据源(集合)
        // Fourteen colours are supplied; PieDataSet picks colour index modulo the list size, so
        // with more than fourteen streets the colours repeat.
        ArrayList<Integer> colors = new ArrayList<Integer>();//创建颜色集合
        //设置颜色
        colors.add(Color.parseColor("#855B8FF9"));
        colors.add(Color.parseColor("#85BDD2FD"));
        colors.add(Color.parseColor("#855AD8A6"));
        colors.add(Color.parseColor("#85BDEFDB"));
        colors.add(Color.parseColor("#855D7092"));
        colors.add(Color.parseColor("#85C2C8D5"));
        colors.add(Color.parseColor("#85F6BD16"));
        colors.add(Color.parseColor("#85FBE5A2"));
        colors.add(Color.parseColor("#85E8684A"));
        colors.add(Color.parseColor("#85F6C3B7"));
        colors.add(Color.parseColor("#856DC8EC"));
        colors.add(Color.parseColor("#85B6E3F5"));
        colors.add(Color.parseColor("#859270CA"));
        colors.add(Color.parseColor("#85D3C6EA"));

        //设置数据
        for (int i = 0; i < countUnitList.size(); i++) {
            // Each slice's value is the street's unit count parsed as a float, and its label is
            // the street name at the same index.
            entries.add(new PieEntry(Float.parseFloat(countUnitList.get(i)), streetNameList.get(i)));
        }
        //将数据保存到数据集中
        PieDataSet pieDataSet = new PieDataSet(entries, "");//数据集标签名
        // Puts a 3-pixel gap between slices.
        pieDataSet.setSliceSpace(3f);//设置数据块之间间距
        pieDataSet.setColors(colors);//分配每块饼数据颜色

        //将数据集保存到 饼图显示 数据对象中
        PieData pieData = new PieData(pieDataSet);
        // Values are drawn on each slice using the formatter below.
        pieData.setDrawValues(true);//显示每块饼内部的详细数据
        pieData.setValueTextColor(Color.parseColor("#65000000"));
        pieData.setValueTextSize(12f);
        //每个饼块数据的值格式化
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Drops the fraction and appends the unit, so a slice of 8.0 reads "8家".
                return (int) value + "家";
            }
        });

        //将数据对象设置给饼图
        pcStoreNumber.setData(pieData);
        // Clears any highlight, so no marker is left showing over the data just set.
        pcStoreNumber.highlightValues(null);
        // Forces a redraw with the new data.
        pcStoreNumber.invalidate();
    }

    /*
        门店人员柱状图
     */
    private void initStorePersonnel() {
        // Values are drawn above the bars, but each data set turns its own value drawing off in
        // setStorePersonnelData.
        hbcPersonnel.setDrawBarShadow(false);//不绘制柱形阴影
        hbcPersonnel.setDrawValueAboveBar(true);//绘制在柱形之上

        hbcPersonnel.setPinchZoom(false);//禁止双指缩放
        hbcPersonnel.setDrawGridBackground(false);//不绘制网格背景
        // Together with the line above, disables all zooming, so every street stays in view.
        hbcPersonnel.setScaleEnabled(false);//禁止缩放

        // Only the left value axis is shown.
        hbcPersonnel.getAxisRight().setEnabled(false);//隐藏右轴
        hbcPersonnel.getDescription().setEnabled(false);//隐藏表的描述

        //X轴设置显示位置在底部
        XAxis xAxis = hbcPersonnel.getXAxis();
        // An axis value is cast to an int and used as an index into storeNameList; this works
        // because setStorePersonnelData gives street i x position i.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return storeNameList.get((int) value);
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawAxisLine(true);//绘制轴线
        xAxis.setDrawGridLines(false);//隐藏网格线
        xAxis.setCenterAxisLabels(false);//标签不居中
        // Granularity 1 with a label count equal to the number of streets gives one label per bar
        // group, and the -0.5 minimum matches the groupBars start, so the first group sits around
        // 0.
        xAxis.setGranularity(1f);//设置X轴坐标之间的最小间隔
        xAxis.setAxisMinimum(-0.5f);//设置X轴的最小值
        xAxis.setLabelCount(storeNameList.size());//设置显示X轴标签个数

        //左侧Y轴
        YAxis leftYAxis = hbcPersonnel.getAxisLeft();
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawGridLines(true);
        // Staff counts start the value axis at zero, with whole-number steps.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setGranularity(1f);//设置Y轴坐标之间的最小间隔

        // Passes the number of streets; setStorePersonnelData reads index i of each of the three
        // count lists for every i below it, so each list needs at least that many entries.
        setStorePersonnelData(storeNameList.size());

        //使柱形完整显示
        hbcPersonnel.setFitBars(true);
        // Animates both axes over 2000 ms each.
        hbcPersonnel.animateXY(2000, 2000);//XY轴动画

        Legend legend = hbcPersonnel.getLegend();
        // The legend shows the three data set labels and colours, placed at the top left in a row.
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//图例位于顶部
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//图例的显示方向，水平

        //自定义标记
        CustomMarkerView customMarkerView = new CustomMarkerView(getActivity(), R.layout.custom_marker_view, storeNameList, licensedPharmacistList, pharmacistList, salesClerkList);
        customMarkerView.setChartView(hbcPersonnel); // For bounds control
        hbcPersonnel.setMarker(customMarkerView); // Set the marker to the chart
    }

    /**
     * 显示数据
     *
     * @param storeTotal：街道数量
     */
    private void setStorePersonnelData(int storeTotal) {
        // One entry list per person type; entry i of each uses x = i, the street index.
        ArrayList<BarEntry> yLicensedPharmacistValues = new ArrayList<>();
        ArrayList<BarEntry> yPharmacistValues = new ArrayList<>();
        ArrayList<BarEntry> ySalesClerkValues = new ArrayList<>();
        for (int i = 0; i < storeTotal; i++) {
            // These locals share names with the counter fields but only hold the i-th parsed
            // count; the fields are not changed here.
            float licensedPharmacistNumber = Float.parseFloat(licensedPharmacistList.get(i));
            yLicensedPharmacistValues.add(new BarEntry(i, licensedPharmacistNumber));

            float pharmacistNumber = Float.parseFloat(pharmacistList.get(i));
            yPharmacistValues.add(new BarEntry(i, pharmacistNumber));

            float salesClerkNumber = Float.parseFloat(salesClerkList.get(i));
            ySalesClerkValues.add(new BarEntry(i, salesClerkNumber));
        }

        BarDataSet set1, set2, set3;

        //数据赋值
        set1 = new BarDataSet(yLicensedPharmacistValues, "执业药师");//设置数据集
        set1.setColor(getResources().getColor(R.color.color5D7092));
        set1.setValueTextColor(getResources().getColor(R.color.color5D7092));
        // Values are not drawn on bars; counts are shown through CustomMarkerView when a bar is
        // tapped.
        set1.setDrawValues(false);

        set2 = new BarDataSet(yPharmacistValues, "药师");//设置数据集
        set2.setColor(getResources().getColor(R.color.color269A99));
        set2.setValueTextColor(getResources().getColor(R.color.color269A99));
        set2.setDrawValues(false);

        set3 = new BarDataSet(ySalesClerkValues, "营业员");//设置数据集
        set3.setColor(getResources().getColor(R.color.color5B8FF9));
        set3.setValueTextColor(getResources().getColor(R.color.color5B8FF9));
        set3.setDrawValues(false);

        //设置数据
        ArrayList<IBarDataSet> dataSet = new ArrayList<>();
        // The order of adding sets the order of bars within each group and of the legend entries.
        dataSet.add(set1);
        dataSet.add(set2);
        dataSet.add(set3);

        BarData data = new BarData(dataSet);
        data.setValueTextSize(10f);//设置数据的文字大小
        // Changing the bar width without changing the spaces passed to groupBars would make a
        // group wider or narrower than the 1-unit step between streets.
        data.setBarWidth(0.25f);//设置柱宽

        //显示数据
        hbcPersonnel.setData(data);
        // 每个街道的三根柱子并排成一组，组宽 1（0.16 + 3 × (0.25 + 0.03)），以街道序号为中心
        hbcPersonnel.groupBars(-0.5f, 0.16f, 0.03f);
    }

    @Override
    public void onDestroyView() {
        // The superclass call runs before the ButterKnife unbind.
        super.onDestroyView();
        // After this, the bound view fields are cleared.
        unbinder.unbind();
    }
}
