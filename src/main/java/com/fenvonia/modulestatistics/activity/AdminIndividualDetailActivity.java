/*
 * Shows one member's learning statistics for a chosen year: a header built from Intent extras, a
 * yearly assessment summary, and lesson counts split into learned and unlearned. onCreate reads
 * the extras, sets statsYear to the current year and calls initData. initData starts two
 * independent RxJava requests, and each one fills its own labels on the main thread. Picking a
 * year in the picker rewrites statsYear and calls initData again. The list request also collects
 * the groups that still have unlearned lessons into list, which the unfinished-count row passes on
 * to UnfinishedCourseActivity.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.modulestatistics.bean.StatsAdminMemberTeachingCheckByIdBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.ListGatherAndTeachingRefAdminEntity;
import com.fenvonia.modulestatistics.entity.StatsAdminMemberTeachingCheckByIdEntity;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * 管理员学习统计-个人详情
 */
public class AdminIndividualDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binding's unbind, so no view field
     * may be touched before bind runs.
     */
    @BindView(R2.id.tb_individual_detail)
    Toolbar tbIndividualDetail;

    @BindView(R2.id.civ_head)
    CircleImageView civHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R2.id.tv_year)
    TextView tvYear;
    @BindView(R2.id.tv_stats_year_homework)
    TextView tvStatsYearHomework;
    @BindView(R2.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;
    @BindView(R2.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;
    @BindView(R2.id.tv_percentage_homework)
    TextView tvPercentageHomework;
    @BindView(R2.id.ll_my_learning)
    RelativeLayout llMyLearning;
    @BindView(R2.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R2.id.tv_finished_count)
    TextView tvFinishedCount;
    @BindView(R2.id.tv_unfinished_count)
    TextView tvUnfinishedCount;

    private SimpleDateFormat simpleDateFormat;
    private Date date;
    /**
     * Both request entities and the year labels read this field, and the picker callback
     * overwrites it before reloading.
     */
    private String statsYear; //年份 例如:"2020"
    private String id; //个人id
    private String memberRoleId;
    private String imageId; //头像地址
    private String name; //姓名
    private String phone; //电话
    private String unitName; //单位名称
    private String unitId; //单位Id
    private String unitImageId; //单位头像地址
    private String manager; //管理员

    private StatisticService statisticService;
    /**
     * Built once in initTime; onTvYearClicked only shows it, so initTime must run before a year
     * click can arrive.
     */
    private TimePickerView pvTime;
    /**
     * Each subscription field holds the latest request of its kind so the next reload can cancel
     * it first, letting only the newest year's response write the labels.
     */
    private Subscription statsSubscription;
    private Subscription listSubscription;
    /**
     * Groups that contain at least one unlearned lesson, each at most once; rebuilt by every list
     * response and cleared on failure or empty data.
     */
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> list = new ArrayList<>();
    /**
     * Number of unlearned lessons across all groups; reset before each recount so values never
     * carry over from the previous year.
     */
    private int unFinishedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_individual_detail);
        // Must come before any use of the bound view fields below.
        ButterKnife.bind(this);

        tbIndividualDetail.setTitle("学习情况");
        setSupportActionBar(tbIndividualDetail);
        // setSupportActionBar on the line above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        statisticService = HttpMethod.getInstance(LCApplication.getInstance()).create(StatisticService.class);

        //初始化年份
        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        // Formats the current date as a four-digit year, matching the form the server expects in
        // statsYear.
        statsYear = simpleDateFormat.format(date);
        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");

        // The extras must be read before initData, because both request entities copy id and
        // memberRoleId from these fields.
        id = getIntent().getStringExtra("id");
        memberRoleId = getIntent().getStringExtra("memberRoleId");
        imageId = getIntent().getStringExtra("imageId");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        unitName = getIntent().getStringExtra("unitName");
        unitId = getIntent().getStringExtra("unitId");
        unitImageId = getIntent().getStringExtra("unitImageId");
        manager = getIntent().getStringExtra("manager");

        //加载图片
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_head).centerCrop();
        // Adds an OSS image-processing query to the avatar URL so the server returns a copy
        // resized to 280 pixels wide; the placeholder shows until it loads.
        Glide.with(this).load(imageId + "?x-oss-process=image/resize,w_280").apply(options).into(civHead);

        tvName.setText(name);
        tvPhone.setText(phone);
        // Wraps only the unit name in a font tag, so the label prefix keeps the default color and
        // the name takes colorBlueBright.
        tvUnitName.setText(Html.fromHtml("所属单位：<font color='" + getResources().getColor(R.color.colorBlueBright) + "'>" + unitName + "</font>"));

        initTime();
        initData();
    }

    private void initTime() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so this is 1 February 2022; the picker shows only years,
        // so 2022 becomes the earliest year that can be picked.
        startDate.set(2022, 1, 1);

        // Left at the current time, so it is both the upper bound and the initially selected
        // value, keeping future years out of reach.
        Calendar endDate = Calendar.getInstance();
        endDate.get(Calendar.YEAR);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                // Only the year of the picked date is kept, e.g. any date in 2021 becomes "2021".
                statsYear = sdf.format(new Date(date.getTime()));
                tvYear.setText(statsYear + "年");
                tvStatsYearHomework.setText(statsYear + "年度考核统计");
                // Reloads both requests with the new statsYear; each one cancels its own previous
                // request first.
                initData();
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();

    }

    /**
     * The two requests don't depend on each other, so a failure in one still lets the other fill
     * its labels.
     */
    private void initData() {
        statsAdminMemberTeachingCheckById(getStatsAdminMemberTeachingCheckByIdEntity());
        listGatherAndTeachingRefAdmin(getListGatherAndTeachingRefAdminEntity());
    }

    /**
     * Builds a fresh entity from the current fields each time, so a reload always carries the year
     * just picked.
     */
    private StatsAdminMemberTeachingCheckByIdEntity getStatsAdminMemberTeachingCheckByIdEntity() {
        StatsAdminMemberTeachingCheckByIdEntity statsAdminMemberTeachingCheckByIdEntity = new StatsAdminMemberTeachingCheckByIdEntity();
        statsAdminMemberTeachingCheckByIdEntity.setId(id);
        statsAdminMemberTeachingCheckByIdEntity.setMemberRoleId(memberRoleId);
        statsAdminMemberTeachingCheckByIdEntity.setStatsYear(statsYear);
        statsAdminMemberTeachingCheckByIdEntity.setClassAdminId("665");
        return statsAdminMemberTeachingCheckByIdEntity;
    }

    private void statsAdminMemberTeachingCheckById(StatsAdminMemberTeachingCheckByIdEntity statsAdminMemberTeachingCheckByIdEntity) {
        // Cancels a request that is still running, so a slow reply for an earlier year can't
        // overwrite the labels after a newer one.
        if (statsSubscription != null) {
            statsSubscription.unsubscribe();
        }
        Subscription subscription = statisticService.statsAdminMemberTeachingCheckById(statsAdminMemberTeachingCheckByIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminMemberTeachingCheckByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, shows zeros instead of leaving the previous year's figures,
                        // then shows a toast.
                        tvCountLearningHomework.setText("学习课时：0个");
                        tvLearningTimesHomework.setText("学习时长：" + TimeUtil.timeText(0));
                        tvPercentageHomework.setText("平均正确率：0%");
                        Toast.makeText(AdminIndividualDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminMemberTeachingCheckByIdBean statsAdminMemberTeachingCheckByIdBean) {
                        // getCountLearning is put into the text as is; a null value would show up
                        // as the text "null".
                        tvCountLearningHomework.setText("学习课时：" + statsAdminMemberTeachingCheckByIdBean.getCountLearning() + "个");
                        long learningSeconds = 0;
                        // The server may send the text "null" as well as a real null, and both
                        // count as 0 seconds. Any other non-numeric text makes parseLong throw
                        // inside onNext. RxJava passes that to onError, which resets the
                        // labels.
                        if (statsAdminMemberTeachingCheckByIdBean.getLearningSeconds() != null && !"null".equals(statsAdminMemberTeachingCheckByIdBean.getLearningSeconds())) {
                            learningSeconds = Long.parseLong(statsAdminMemberTeachingCheckByIdBean.getLearningSeconds());
                        }
                        tvLearningTimesHomework.setText("学习时长：" + TimeUtil.timeText(learningSeconds));
                        // The text "null" is treated like a real null and shown as 0%; any other
                        // value is shown unchanged with a percent sign.
                        if (statsAdminMemberTeachingCheckByIdBean.getPercentage() != null && !"null".equals(statsAdminMemberTeachingCheckByIdBean.getPercentage())) {
                            tvPercentageHomework.setText("平均正确率：" + statsAdminMemberTeachingCheckByIdBean.getPercentage() + "%");
                        } else {
                            tvPercentageHomework.setText("平均正确率：0%");
                        }
                    }
                });
        statsSubscription = subscription;
        // Also added to the base class's compositeSubscription, alongside keeping it in
        // statsSubscription for cancelling.
        compositeSubscription.add(subscription);
    }

    private ListGatherAndTeachingRefAdminEntity getListGatherAndTeachingRefAdminEntity() {
        ListGatherAndTeachingRefAdminEntity listGatherAndTeachingRefAdminEntity = new ListGatherAndTeachingRefAdminEntity();
        listGatherAndTeachingRefAdminEntity.setClassAdminId("665");
        listGatherAndTeachingRefAdminEntity.setMemberRoleId(memberRoleId);
        listGatherAndTeachingRefAdminEntity.setStatsYear(statsYear);
        return listGatherAndTeachingRefAdminEntity;
    }

    /**
     * Counts every lesson in every group as total, counts those with no learning record as
     * unfinished, and gets finished as total minus unfinished.
     */
    private void listGatherAndTeachingRefAdmin(ListGatherAndTeachingRefAdminEntity listGatherAndTeachingRefAdminEntity) {
        // Cancels the earlier list request for the same reason as the stats request.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        Subscription subscription = statisticService.listGatherAndTeachingRefAdmin(listGatherAndTeachingRefAdminEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherAndTeachingRefBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears list too, so after a failure tapping the unfinished row does
                        // nothing.
                        unFinishedCount = 0;
                        list.clear();
                        tvTotalCount.setText("全部课时：0");
                        tvFinishedCount.setText("已学习课时：0");
                        tvUnfinishedCount.setText("未学习课时：0");
                        Toast.makeText(AdminIndividualDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListGatherAndTeachingRefBean listGatherAndTeachingRefBean) {
                        // Only result code "00" is treated as data. Code "91" leads to re-login
                        // and leaves the labels and list untouched. Any other code resets
                        // everything to zero.
                        if ("00".equals(listGatherAndTeachingRefBean.getResultCd())) {
                            if (listGatherAndTeachingRefBean.getTeachingGatherVoList() != null && !listGatherAndTeachingRefBean.getTeachingGatherVoList().isEmpty()) {
                                unFinishedCount = 0;
                                list.clear();
                                int totalCount = 0;
                                for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean teachingGatherVoListBean : listGatherAndTeachingRefBean.getTeachingGatherVoList()) {

                                    for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean : teachingGatherVoListBean.getTeachingVoList()) {
                                        totalCount++;
                                        // A lesson counts as unlearned when its countLearning is
                                        // null or exactly "0"; any other text counts as learned.
                                        if (teachingVoListBean.getCountLearning() == null || "0".equals(teachingVoListBean.getCountLearning())) {
                                            // A group with several unlearned lessons is still
                                            // added once; contains compares with equals, scanning
                                            // the list each time.
                                            if (!list.contains(teachingGatherVoListBean)) {
                                                list.add(teachingGatherVoListBean);
                                            }
                                            unFinishedCount++;
                                        }
                                    }
                                }
                                tvTotalCount.setText("全部课时：" + totalCount);
                                // Example: groups A (3 lessons, 1 unlearned) and B (2 lessons,
                                // both learned) give total 5, unfinished 1, finished 4, and list
                                // holds only A.
                                tvFinishedCount.setText("已学习课时：" + (totalCount - unFinishedCount));
                                tvUnfinishedCount.setText("未学习课时：" + unFinishedCount);
                            } else {
                                // An empty or missing group list clears the figures in the same
                                // way as a failure, but shows no toast.
                                unFinishedCount = 0;
                                list.clear();
                                tvTotalCount.setText("全部课时：0");
                                tvFinishedCount.setText("已学习课时：0");
                                tvUnfinishedCount.setText("未学习课时：0");
                            }
                        } else if ("91".equals(listGatherAndTeachingRefBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            unFinishedCount = 0;
                            list.clear();
                            tvTotalCount.setText("全部课时：0");
                            tvFinishedCount.setText("已学习课时：0");
                            tvUnfinishedCount.setText("未学习课时：0");
                        }
                    }
                });
        listSubscription = subscription;
        compositeSubscription.add(subscription);
    }

    @OnClick(R2.id.tv_year)
    public void onTvYearClicked() {
        pvTime.show();
    }

    @OnClick(R2.id.tv_chat)
    public void onTvChatClicked() {
        // Opens the chat screen through the ARouter route, passing this member's name and
        // memberRoleId as the receiver.
        ARouter.getInstance().build("/chat/ChatActivity").withString("memberName",name).withString("receiverMemberRoleId",memberRoleId).navigation();
    }

    @OnClick(R2.id.ll_unfinished_count)
    public void onLlUnfinishedCountClicked() {
        // An empty list means no unlearned lessons, or no data yet, so the tap is ignored.
        if (!list.isEmpty()) {
            Intent intent = new Intent(this, UnfinishedCourseActivity.class);
            Bundle bundle = new Bundle();
            // The cast holds because the field is created as an ArrayList; putParcelableArrayList
            // also needs the bean elements to be Parcelable.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
