/*
 * Shows one member's yearly study record on an admin screen. The avatar, name, phone and unit come
 * from the launch intent extras, and the statistics come from two RegulationService requests.
 * onCreate sets statsYear to the current year, builds the year picker and calls initData, which
 * sends both requests for statsYear. Picking another year rewrites statsYear and calls initData
 * again. One response fills the lesson-count, study-time and accuracy labels; the other fills the
 * total, studied and unstudied counts and collects into list the gathers that hold unstudied
 * lessons, which the unstudied-count click hands to UnfinishedCourseActivity.
 */
package com.fenvonia.moduleregulation.activity;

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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.StatsAdminMemberTeachingCheckByIdBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefAdminEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminMemberTeachingCheckByIdEntity;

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

public class AdminIndividualDetailActivity extends BaseActivity {

    @BindView(R2.id.civ_head)
    CircleImageView civHead;
    @BindView(R2.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;
    @BindView(R2.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;
    @BindView(R2.id.tv_percentage_homework)
    TextView tvPercentageHomework;
    @BindView(R2.id.tb_individual_detail)
    Toolbar tbIndividualDetail;
    @BindView(R2.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R2.id.tv_finished_count)
    TextView tvFinishedCount;
    @BindView(R2.id.ll_my_learning)
    RelativeLayout llMyLearning;
    @BindView(R2.id.tv_unfinished_count)
    TextView tvUnfinishedCount;
    @BindView(R2.id.tv_year)
    TextView tvYear;
    @BindView(R2.id.tv_statsYear_homework)
    TextView tvStatsYearHomework;

    private RegulationService regulationService;
    private String id;
    private String memberRoleId;
    private String imageId;
    private String name;
    private String phone;
    private String unitName;
    private String unitId;
    private String unitImageId;
    private String manager;
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    /**
     * Four-digit year string read by both entity builders when they run, so it must be set before
     * each initData call; onCreate and the picker callback both set it first.
     */
    private String statsYear;
    private TimePickerView pvTime;
    /**
     * Gathers containing at least one lesson with no recorded learning. It is rebuilt on each
     * successful list response and cleared on failures, except when the result code is "91".
     */
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> list = new ArrayList<>();
    /**
     * Unstudied-lesson count from the last list response; it is reset to zero before each recount
     * so a new year does not add onto the previous total.
     */
    private int unFinishedCount = 0;
    /**
     * Kept so a new stats request can cancel the previous one; otherwise a slow response for an
     * older year could arrive later and overwrite the newer year's labels.
     */
    private Subscription statsSubscription;
    private Subscription listSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_individual_detail);
        // Binding must happen before any @BindView field is touched below, since the fields are
        // null until then.
        ButterKnife.bind(this);

        tbIndividualDetail.setTitle("学习情况");
        setSupportActionBar(tbIndividualDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The service is created once here and shared by both request methods.
        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);

        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        // The "yyyy" pattern reduces today's date to its four-digit year, which seeds both year
        // labels and the first requests.
        statsYear = simpleDateFormat.format(date);
        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");

        // Missing extras come back as null; setText(null) then shows empty text for name and
        // phone.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        memberRoleId = intent.getStringExtra("memberRoleId");
        imageId = intent.getStringExtra("imageId");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        unitName = intent.getStringExtra("unitName");
        unitId = intent.getStringExtra("unitId");
        unitImageId = intent.getStringExtra("unitImageId");
        manager = intent.getStringExtra("manager");

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The URL gets a resize query asking for a 280-pixel-wide image; no_img shows while
        // loading and centerCrop fills the circular view.
        Glide.with(this).load(imageId + "?x-oss-process=image/resize,w_280").apply(options).into(civHead);

        tvName.setText(name);
        tvPhone.setText(phone);
        // Only the unit name sits inside the font tag, so the label prefix keeps the default
        // colour and the name takes colorBlueBright.
        tvUnitName.setText(Html.fromHtml("所属单位：" + "<font color='" + getResources().getColor(R.color.colorBlueBright) + "'>" + unitName + "</font>"));

        // initTime must run here because onTvYearClicked calls pvTime.show() without a null check.
        initTime();
        initData();
    }

    /**
     * Builds the year-only picker once, bounded from startDate to the current moment and opened on
     * the current time. Its callback reduces the picked Date to its year, updates both year
     * labels, then calls initData so the numbers match the shown year.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.get(Calendar.YEAR);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                statsYear = simpleDateFormat.format(new Date(date.getTime()));
                tvYear.setText(statsYear + "年");
                tvStatsYearHomework.setText(statsYear + "年度考核统计");

                initData();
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

    /**
     * The two requests run independently, so one can fail and blank its own labels while the other
     * still fills its labels.
     */
    private void initData() {
        statsAdminMemberTeachingCheckById(getStatsAdminMemberTeachingCheckByIdEntity());
        listGatherAndTeachingRefAdmin(getListGatherAndTeachingRefAdminEntity());
    }

    private StatsAdminMemberTeachingCheckByIdEntity getStatsAdminMemberTeachingCheckByIdEntity() {
        StatsAdminMemberTeachingCheckByIdEntity entity = new StatsAdminMemberTeachingCheckByIdEntity();
        entity.setId(id);
        entity.setMemberRoleId(memberRoleId);
        entity.setStatsYear(statsYear);
        // Uses the same fixed classAdminId as getListGatherAndTeachingRefAdminEntity, so both
        // requests query with matching parameters.
        entity.setClassAdminId("198");

        return entity;
    }

    private void statsAdminMemberTeachingCheckById(StatsAdminMemberTeachingCheckByIdEntity entity) {
        if (statsSubscription != null) {
            statsSubscription.unsubscribe();
        }
        Subscription subscription = regulationService.statsAdminMemberTeachingCheckById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminMemberTeachingCheckByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The three stats labels are blanked on failure rather than left showing
                        // the previous year's numbers.
                        tvCountLearningHomework.setText("");
                        tvLearningTimesHomework.setText("");
                        tvPercentageHomework.setText("");
                        Toast.makeText(AdminIndividualDetailActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminMemberTeachingCheckByIdBean statsBean) {
                        tvCountLearningHomework.setText("学习课时：" + statsBean.getCountLearning() + "个");

                        long learningSeconds;

                        // The server may send no value or the literal text "null"; both become 0
                        // seconds instead of reaching Long.parseLong.
                        if (statsBean.getLearningSeconds() == null || "null".equals(statsBean.getLearningSeconds())) {
                            learningSeconds = 0;
                        } else {
                            learningSeconds = Long.parseLong(statsBean.getLearningSeconds());
                        }

                        tvLearningTimesHomework.setText("学习时长：" + TimeUtil.timeText(learningSeconds));

                        // Same null handling as the seconds field: a value of "85" shows as 85%,
                        // and a missing value shows 0%.
                        if (statsBean.getPercentage() == null || "null".equals(statsBean.getPercentage())) {
                            tvPercentageHomework.setText("平均正确率：0%");
                        } else {
                            tvPercentageHomework.setText("平均正确率：" + statsBean.getPercentage() + "%");
                        }
                    }
                });
        statsSubscription = subscription;
        // Also registered with the base activity's compositeSubscription; the statsSubscription
        // field only serves the cancel-before-resend step above.
        compositeSubscription.add(subscription);
    }

    private ListGatherAndTeachingRefAdminEntity getListGatherAndTeachingRefAdminEntity() {
        ListGatherAndTeachingRefAdminEntity entity = new ListGatherAndTeachingRefAdminEntity();
        entity.setClassAdminId("198");
        entity.setMemberRoleId(memberRoleId);
        entity.setStatsYear(statsYear);

        return entity;
    }

    private void listGatherAndTeachingRefAdmin(ListGatherAndTeachingRefAdminEntity entity) {
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        Subscription subscription = regulationService.listGatherAndTeachingRefAdmin(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherAndTeachingRefBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        unFinishedCount = 0;
                        list.clear();

                        tvTotalCount.setText("全部课时：0");
                        tvFinishedCount.setText("已学习课时：0");
                        tvUnfinishedCount.setText("未学习课时：0");
                        Toast.makeText(AdminIndividualDetailActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListGatherAndTeachingRefBean listBean) {
                        // Only result code "00" counts as success. "91" calls ReLoginUtil.reLogin
                        // and leaves the labels and list untouched, and any other code zeroes the
                        // counts.
                        if ("00".equals(listBean.getResultCd())) {
                            if (listBean.getTeachingGatherVoList() != null && !listBean.getTeachingGatherVoList().isEmpty()) {
                                int courseCount = 0;

                                unFinishedCount = 0;
                                list.clear();
                                // Lessons never studied count as unfinished; their gathers are collected for the detail page
                                for (int i1 = 0; i1 < listBean.getTeachingGatherVoList().size(); i1++) {
                                    for (int i2 = 0; i2 < listBean.getTeachingGatherVoList().get(i1).getTeachingVoList().size(); i2++) {
                                        // Example: gather A has lessons with countLearning "2",
                                        // "0" and null, and gather B has one lesson with "1".
                                        // courseCount becomes 4 and unFinishedCount becomes 2, so
                                        // the studied count is 4 − 2 = 2 and list holds only A.
                                        courseCount++;
                                        if (listBean.getTeachingGatherVoList().get(i1).getTeachingVoList().get(i2).getCountLearning() == null || "0".equals(listBean.getTeachingGatherVoList().get(i1).getTeachingVoList().get(i2).getCountLearning())) {
                                            // The contains check, which relies on the bean's
                                            // equals, stops a gather with several unstudied
                                            // lessons from being added once per lesson.
                                            if (!list.contains(listBean.getTeachingGatherVoList().get(i1))) {
                                                list.add(listBean.getTeachingGatherVoList().get(i1));
                                            }
                                            unFinishedCount++;
                                        }
                                    }
                                }

                                tvTotalCount.setText("全部课时：" + courseCount);
                                // The studied count is derived rather than counted: any lesson
                                // that is not unstudied by the rule above counts as studied.
                                tvFinishedCount.setText("已学习课时：" + (courseCount - unFinishedCount));
                                tvUnfinishedCount.setText("未学习课时：" + unFinishedCount);
                            } else {
                                unFinishedCount = 0;
                                list.clear();

                                tvTotalCount.setText("全部课时：0");
                                tvFinishedCount.setText("已学习课时：0");
                                tvUnfinishedCount.setText("未学习课时：0");
                            }
                        } else {
                            if ("91".equals(listBean.getResultCd())) {
                                ReLoginUtil.reLogin();
                            } else {
                                unFinishedCount = 0;
                                list.clear();

                                tvTotalCount.setText("全部课时：0");
                                tvFinishedCount.setText("已学习课时：0");
                                tvUnfinishedCount.setText("未学习课时：0");
                            }
                        }
                    }
                });
        listSubscription = subscription;
        compositeSubscription.add(subscription);
    }

    @OnClick(R2.id.tv_chat)
    public void onTvChatClicked() {
        // Opens the chat route through ARouter, passing this member's name and memberRoleId as the
        // receiver.
        ARouter.getInstance().build("/chat/ChatActivity")
                .withString("memberName", name)
                .withString("receiverMemberRoleId", memberRoleId)
                .navigation();
    }

    @OnClick(2745)
    public void onLlUnfinishedCountClicked() {
        // Nothing opens when list is empty, so a zero count or a failed request never leads to an
        // empty page.
        if (!list.isEmpty()) {
            Intent intent = new Intent(this, UnfinishedCourseActivity.class);
            Bundle bundle = new Bundle();
            // The cast holds because list is created as an ArrayList at declaration and never
            // reassigned.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R2.id.tv_year)
    public void onTvYearClicked() {
        // The picker was already built by initTime in onCreate, so it exists by the time the year
        // label can be clicked.
        pvTime.show();
    }
}
