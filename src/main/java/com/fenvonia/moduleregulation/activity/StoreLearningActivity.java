/*
 * Shows one staff member's learning progress for the current year: a header built from the
 * launching Intent's extras, two completion rings, a pie chart of learned against unlearned class
 * hours, and a list of course groups that still hold unlearned courses. onCreate fills the header
 * and then starts two independent RxJava requests through regulationService. The first request's
 * callback writes the count fields, and initView and setData then read them to build the chart.
 * The second request's callback rebuilds the shared list and hands it to the adapter. The two
 * responses touch separate views, so the order they arrive in does not matter.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.TeachingGatherVoListAdapter;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.StatsUnitTeachingMemberBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefEntity;
import com.fenvonia.moduleregulation.entity.StatsUnitTeachingMemberEntity;
import com.fenvonia.moduleregulation.view.AdmiraltyView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen state lives in the fields below. The count fields are written only by the statistics
 * callback, and the chart code reads them afterwards.
 */
public class StoreLearningActivity extends BaseActivity {

    @BindView(R2.id.tl_title)
    Toolbar tlTitle;
    @BindView(R2.id.civ_unit_personnel_head)
    CircleImageView civUnitPersonnelHead;
    @BindView(R2.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R2.id.tv_people_phone)
    TextView tvPeoplePhone;
    @BindView(R2.id.tv_people_position)
    TextView tvPeoplePosition;
    @BindView(R2.id.tv_completed_learning)
    TextView tvCompletedLearning;
    @BindView(R2.id.pc_personal_learning)
    PieChart pcPersonalLearning;
    @BindView(R2.id.tv_store_class_hour)
    TextView tvStoreClassHour;
    @BindView(R2.id.tv_store_learning_hours)
    TextView tvStoreLearningHours;
    @BindView(R2.id.tv_accuracy_rate)
    TextView tvAccuracyRate;
    @BindView(R2.id.av_completion_rate)
    AdmiraltyView avCompletionRate;
    @BindView(R2.id.av_accuracy_rate)
    AdmiraltyView avAccuracyRate;
    @BindView(R2.id.rv_unfinished_class)
    RecyclerView rvUnfinishedClass;
    @BindView(R2.id.tv_unfinished_class_count)
    TextView tvUnfinishedClassCount;

    /**
     * Created in onCreate before either request is built; both request methods call through it.
     */
    private RegulationService regulationService;

    // 图像链接
    private String imageId;

    // 名字
    private String name;

    // 岗位类型
    private String personType;

    // 电话
    private String phone;

    // 人员id
    private String unitId;

    // 人员角色id
    private String memberRoleId;

    // 年份
    private int year;

    // 数据
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> list=new ArrayList<>();

    // 未完成课时
    private int unFinishedCount=0;

    // 未学习的总课程
    private int notLearningNumber;

    // 已完成的课程
    private int countLearningNumber;

    // 总课程数量
    private  int countTeachingNumber;

    /**
     * Created empty in onCreate; it only gets rows once the course response arrives.
     */
    private TeachingGatherVoListAdapter teachingGatherVoListAdapter;

    private LinearLayoutManager teachingGatherVoListLinearLayoutManager;

    /**
     * The order matters: views must be bound before they are written, the service must exist
     * before requests are made, and the extras and year must be read before the two request
     * entities copy unitId, memberRoleId and year.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_learning);
        ButterKnife.bind(this);

        tlTitle.setTitle("学习进度");
        setSupportActionBar(tlTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //网络请求服务接口初始化
        regulationService= HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);

        // 接收参数
        Intent intent = getIntent();
        // getStringExtra returns null for any missing extra, so any of these fields may be null.
        imageId = intent.getStringExtra("imageId");
        name = intent.getStringExtra("name");
        personType = intent.getStringExtra("personType");
        phone = intent.getStringExtra("phone");
        unitId = intent.getStringExtra("unitId");
        memberRoleId = intent.getStringExtra("memberRoleId");

        // 年份
        year = Calendar.getInstance().get(Calendar.YEAR);

        // 头像
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_head).centerCrop();
        // The placeholder icon shows until the image at imageId loads, and it stays if loading
        // fails.
        Glide.with(this).load(imageId).apply(requestOptions).into(civUnitPersonnelHead);

        // 姓名
        tvPeopleName.setText(name);

        // 手机号
        tvPeoplePhone.setText(phone);

        // 岗位
        if ("51".equals(personType)) {
            // Only the codes 51, 52 and 53 set a position label; any other value, null included,
            // leaves the view's text as the layout defines it.
            tvPeoplePosition.setText("执业药师");
        } else if ("52".equals(personType)) {
            tvPeoplePosition.setText("药师");
        } else if ("53".equals(personType)) {
            tvPeoplePosition.setText("营业员");
        }

        // This text appears while the chart has no data, including when initView clears the data
        // because both counts are zero.
        pcPersonalLearning.setNoDataText("暂无数据");

        // 未完成课时
        teachingGatherVoListAdapter=new TeachingGatherVoListAdapter(this);
        teachingGatherVoListLinearLayoutManager = new LinearLayoutManager(this);
        rvUnfinishedClass.setAdapter(teachingGatherVoListAdapter);
        // The list starts empty; listGatherAndTeachingRef later fills it through setList.
        rvUnfinishedClass.setLayoutManager(teachingGatherVoListLinearLayoutManager);

        //获取个人培训界面信息-根据年份
        statsUnitTeachingMember(getStatsUnitTeachingMemberEntity());

        //查询课程与教学组汇总关联表信息
        listGatherAndTeachingRef(getListGatherAndTeachingRefEntity());
    }

    /**
     * Builds the statistics request from fields set in onCreate; the year becomes a decimal string
     * through concatenation with "".
     */
    private StatsUnitTeachingMemberEntity getStatsUnitTeachingMemberEntity(){
        // 获取个数接口实体类
        StatsUnitTeachingMemberEntity statsUnitTeachingMemberEntity=new StatsUnitTeachingMemberEntity();

        //当前单位人员id
        statsUnitTeachingMemberEntity.setId(unitId);

        //单位人员角色id
        statsUnitTeachingMemberEntity.setMemberRoleId(memberRoleId);

        //当前年份
        statsUnitTeachingMemberEntity.setStatsYear(year+"");

        return statsUnitTeachingMemberEntity;
    }

    /**
     * 获取个人培训界面信息-根据年份
     */
    private void statsUnitTeachingMember(StatsUnitTeachingMemberEntity statsUnitTeachingMemberEntity){
        // The request runs on the io scheduler and its results arrive on the main thread, so
        // onNext can write views directly; the subscription goes into compositeSubscription.
        Subscription subscription = regulationService.statsUnitTeachingMember(statsUnitTeachingMemberEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsUnitTeachingMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears; the texts, rings and chart keep
                        // whatever they showed before.
                        Toast.makeText(StoreLearningActivity.this, "加载学习数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsUnitTeachingMemberBean statsUnitTeachingMemberBean) {
                        // "00" means success and "91" forces a re-login; any other code is
                        // ignored, leaving the views unchanged.
                        if("00".equals(statsUnitTeachingMemberBean.getResultCd())){

                            // 总课时个数
                            countTeachingNumber = Integer.parseInt(statsUnitTeachingMemberBean.getCountTeaching());

                            // 已学习课程
                            countLearningNumber = Integer.parseInt(statsUnitTeachingMemberBean.getCountFinished());

                            // 未完成课时
                            notLearningNumber =countTeachingNumber - countLearningNumber;

                            // countTeaching and countFinished must be integer strings for the
                            // parseInt calls above; notLearningNumber is computed here and not
                            // received from the server.
                            tvCompletedLearning.setText("已完成学习课时数：" + statsUnitTeachingMemberBean.getCountFinished() + "课时");

                            tvStoreClassHour.setText("学习课时：" + statsUnitTeachingMemberBean.getCountLearning() + "个");

                            // learningSeconds must parse as a long; TimeUtil.timeText turns it
                            // into the displayed duration.
                            tvStoreLearningHours.setText("学习时长：" + TimeUtil.timeText(Long.parseLong(statsUnitTeachingMemberBean.getLearningSeconds())));

                            tvAccuracyRate.setText("正确率：" + statsUnitTeachingMemberBean.getPercentage() + "%");

                            // The completion ring is only coloured and filled when countTeaching is
                            // anything other than "0"; otherwise it keeps its layout defaults.
                            if (!"0".equals(statsUnitTeachingMemberBean.getCountTeaching())) {
                                avCompletionRate.setRoundProgressColor(getResources().getColor(R.color.color7ED321));

                                // countFinished is parsed as a float so the division is not
                                // integer division: "3" of "8" gives 3f/8 = 0.375, times 100 =
                                // 37.5, and the int cast truncates that to 37. An all-integer
                                // division would give 0 here.
                                avCompletionRate.setProgress((int) (Float.parseFloat(statsUnitTeachingMemberBean.getCountFinished()) / Integer.parseInt(statsUnitTeachingMemberBean.getCountTeaching()) * 100));
                            }

                            avAccuracyRate.setRoundProgressColor(getResources().getColor(R.color.colorFFCD36));

                            // The accuracy ring is always coloured and filled, and percentage must
                            // be an integer string for parseInt. initView runs after this line,
                            // once all three count fields hold this response's values.
                            avAccuracyRate.setProgress(Integer.parseInt(statsUnitTeachingMemberBean.getPercentage()));

                            // 初始化饼图
                            initView();

                        } else if ("91".equals(statsUnitTeachingMemberBean.getResultCd())) {
                            // A "91" code sends the user to log in again, and no statistics are
                            // shown.
                            ReLoginUtil.reLogin();
                        }

                    }
                });
        // Kept in compositeSubscription together with the course request's subscription.
        compositeSubscription.add(subscription);
    }

    /**
     * Carries the same id, role id and year as the statistics request, so both responses cover the
     * same person and year.
     */
    private ListGatherAndTeachingRefEntity getListGatherAndTeachingRefEntity(){
        // 获取个数接口实体类
        ListGatherAndTeachingRefEntity entity=new ListGatherAndTeachingRefEntity();

        //当前单位人员id
        entity.setId(unitId);

        //单位人员角色id
        entity.setMemberRoleId(memberRoleId);

        //当前年份
        entity.setStatsYear(year+"");

        return entity;
    }

    /**
     * 查询课程与教学组汇总关联表信息
     */
    private void listGatherAndTeachingRef(ListGatherAndTeachingRefEntity entity){
        // This request is not chained to the statistics request; it only writes the list, the
        // adapter and the unfinished-count text.
        Subscription subscription = regulationService.listGatherAndTeachingRef(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherAndTeachingRefBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(StoreLearningActivity.this, "加载课程数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListGatherAndTeachingRefBean listGatherAndTeachingRefBean) {
                       // Three outcomes: "00" with a non-empty group list builds the unfinished
                       // list, "00" with a null or empty list shows the all-done message, and "91"
                       // re-logs in. Every other code also shows the all-done message.
                       if("00".equals(listGatherAndTeachingRefBean.getResultCd())){
                           if(listGatherAndTeachingRefBean.getTeachingGatherVoList()!=null&&!listGatherAndTeachingRefBean.getTeachingGatherVoList().isEmpty()){

                               // Both the counter and the list are reset first, so a repeated
                               // response rebuilds them instead of adding to old values.
                               unFinishedCount=0;

                               list.clear();

                               // 遍历筛选出未完成的课时
                               for(ListGatherAndTeachingRefBean.TeachingGatherVoListBean item:listGatherAndTeachingRefBean.getTeachingGatherVoList()){
                                   // A course counts as unfinished when its countLearning is null
                                   // or "0". Each such course adds one to the counter, but its
                                   // group joins the list only once. For example, a group whose
                                   // courses have "0", null and "2" is added once and adds 2 to
                                   // the count.
                                   for(ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean:item.getTeachingVoList()){
                                       if(teachingVoListBean.getCountLearning()==null||"0".equals(teachingVoListBean.getCountLearning())){
                                           // contains compares with equals, so the check skips a
                                           // group that is already in the list.
                                           if(!list.contains((item))){
                                               list.add(item);
                                           }
                                           unFinishedCount=unFinishedCount+1;
                                       }
                                   }
                               }
                               // The adapter gets the shared list instance after the loop has
                               // finished filling it.
                               teachingGatherVoListAdapter.setList(list);
                               // The count here is of unfinished courses, not of the groups shown
                               // in the list.
                               tvUnfinishedClassCount.setText("未完成课时统计：" + unFinishedCount + "课时");
                            } else {

                               unFinishedCount=0;

                               list.clear();

                               teachingGatherVoListAdapter.setList(list);

                               // The adapter is cleared and the text is wrapped in a font tag
                               // whose color attribute is the integer from getColor, rendered
                               // through Html.fromHtml.
                               tvUnfinishedClassCount.setText(Html.fromHtml("<font color='" + getResources().getColor(R.color.colorAccent)+ "'>已经学完所有课程</font>"));
                            }
                        }else if ("91".equals(listGatherAndTeachingRefBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                           // Any code other than "00" or "91" gets the same empty list and
                           // all-done message as an empty success response.
                           unFinishedCount=0;

                           list.clear();

                           teachingGatherVoListAdapter.setList(list);

                           tvUnfinishedClassCount.setText(Html.fromHtml("<font color='" + getResources().getColor(R.color.colorAccent)+ "'>已经学完所有课程</font>"));
                       }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Styles the chart, then builds at most two slices from countLearningNumber and
     * notLearningNumber. Only the statistics onNext calls it, after those fields are assigned.
     */
    private void initView() {
        pcPersonalLearning.getDescription().setEnabled(false);
        pcPersonalLearning.setDragDecelerationFrictionCoef(0.9f);
        pcPersonalLearning.setDrawCenterText(true);
        // The centre label shows the total hours, for example "共8课时" when countTeaching is "8".
        pcPersonalLearning.setCenterText("共" + countTeachingNumber + "课时");
        pcPersonalLearning.setDrawHoleEnabled(true);
        pcPersonalLearning.setHoleColor(Color.WHITE);
        pcPersonalLearning.setCenterTextSize(14f);
        pcPersonalLearning.setCenterTextColor(getResources().getColor(R.color.colorText3));
        // The transparent circle and the hole share a 40f radius, so the translucent ring around
        // the hole has no visible width.
        pcPersonalLearning.setTransparentCircleRadius(40f);
        pcPersonalLearning.setHoleRadius(40f);
        pcPersonalLearning.setRotationAngle(270);
        pcPersonalLearning.setRotationEnabled(true);
        pcPersonalLearning.setHighlightPerTapEnabled(true);
        ArrayList<PieEntry> entries = new ArrayList<>();

        // When both counts are zero the data is cleared and the method returns before any
        // division. This shows the no-data text and avoids a 0/0 slice value.
        if (countLearningNumber == 0 && notLearningNumber == 0) {
            pcPersonalLearning.setData(null);
            return;
        }

        // Only non-zero parts become slices, and each value is a percentage of the total. With 3
        // learned and 5 unlearned, the slices are 37.5 and 62.5, labelled "3课时" and "5课时"; a
        // single slice is always 100.
        if (countLearningNumber == 0 && notLearningNumber != 0) {
            entries.add(new PieEntry((float) notLearningNumber / (countLearningNumber + notLearningNumber) * 100f, notLearningNumber + "课时"));

        } else if (countLearningNumber != 0 && notLearningNumber == 0) {
            entries.add(new PieEntry((float) countLearningNumber / (countLearningNumber + notLearningNumber) * 100f, countLearningNumber + "课时"));
        } else {
            // Learned hours come first and unlearned second; setData relies on this order to
            // assign colours.
            entries.add(new PieEntry((float) countLearningNumber / (countLearningNumber + notLearningNumber) * 100f, countLearningNumber + "课时"));
            entries.add(new PieEntry((float) notLearningNumber / (countLearningNumber + notLearningNumber) * 100f, notLearningNumber + "课时"));
        }

        // setData repeats these branch conditions to pick colours, so any change to the slice
        // cases here must also change there.
        setData(entries);

        pcPersonalLearning.getLegend().setEnabled(false);
        // The chart animates along Y for 1400 ms with an ease-in-out curve; the legend is hidden
        // because slice labels already name the hours.
        pcPersonalLearning.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        pcPersonalLearning.setEntryLabelColor(Color.WHITE);
        pcPersonalLearning.setEntryLabelTextSize(14f);
    }

    /**
     * Wraps the entries in one unlabelled data set and hands it to the chart. The colour list must
     * line up with the entries, so its branches mirror initView's. The both-zero case never
     * reaches here because initView returns first.
     */
    private void setData(ArrayList<PieEntry> entries){
        // 饼图数据集
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSelectionShift(5f);

        // 设置每项颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // A lone unlearned slice is EC7951 and a lone learned slice is FFCD36. With two slices,
        // index 0 (learned) is FFCD36 and index 1 (unlearned) is EC7951.
        if (countLearningNumber == 0 && notLearningNumber != 0) {
            colors.add(getResources().getColor(R.color.colorEC7951));
        } else if (countLearningNumber != 0 && notLearningNumber == 0) {
            colors.add(getResources().getColor(R.color.colorFFCD36));
        } else {
            colors.add(getResources().getColor(R.color.colorFFCD36));
            colors.add(getResources().getColor(R.color.colorEC7951));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // usePercentValues is never called, so PercentFormatter labels the percentages already
        // computed in initView and adds a percent sign to each.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        // Setting the data replaces any earlier data; after it, the highlights are cleared and
        // value drawing is turned on for each set.
        pcPersonalLearning.setData(data);

        // undo all highlights
        pcPersonalLearning.highlightValues(null);
        // Every data set draws its values, with the formatter, size and colour set above.
        for (IDataSet<?> set : pcPersonalLearning.getData().getDataSets())
            set.setDrawValues(true);
        // Redraws the chart with the new data.
        pcPersonalLearning.invalidate();
    }
}
