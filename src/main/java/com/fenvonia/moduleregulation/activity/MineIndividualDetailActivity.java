/*
 * Shows one member's learning progress for a selectable year: the avatar and name from the intent,
 * study lesson count, study time and accuracy, and totals of learned and unlearned lessons.
 * Choosing a year in the spinner sets statsYear and calls initData, which cancels the previous
 * year's requests and sends three new ones built from id, memberRoleId and statsYear. Their
 * results are written to the text views on the main thread. The last request also collects the
 * course gathers that still have unlearned lessons into list, which a tap on the unlearned count
 * hands to MineUnfinishedCourseActivity.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.StatsAdminMemberTeachingCheckByIdBean;
import com.fenvonia.moduleregulation.bean.StatsMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefAdminEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminMemberTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminMemberTeachingCheckByIdEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineIndividualDetailActivity extends BaseActivity {

    @BindView(R2.id.tb_individual_detail)
    Toolbar tbIndividualDetail;
    @BindView(R2.id.civ_head)
    CircleImageView civHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_percentageHomework)
    TextView tvPercentageHomework;
    @BindView(R2.id.tv_countLearningHomework)
    TextView tvCountLearningHomework;
    @BindView(R2.id.tv_learningTimesHomework)
    TextView tvLearningTimesHomework;
    @BindView(R2.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R2.id.tv_finished_count)
    TextView tvFinishedCount;
    @BindView(R2.id.tv_unfinished_count)
    TextView tvUnfinishedCount;
    @BindView(R2.id.tv_statsYear_homework)
    TextView tvStatsYearHomework;
    @BindView(R2.id.acs_year)
    AppCompatSpinner acsYear;

    // 网络请求工具类
    private RegulationService regulationService;

    /**
     * These are read from the intent in onCreate. id and memberRoleId identify the member in the
     * requests, and imageId is used directly as the avatar URL.
     */
    private String id;
    private String memberRoleId;
    private String imageId;
    private String name;
    /**
     * Year sent with every request; it starts as "2019" unless the intent supplies another value,
     * then follows the spinner.
     */
    private String statsYear = "2019";
    private int unFinishedCount = 0;
    /**
     * Holds the gathers with at least one unlearned lesson, rebuilt by each
     * listGatherAndTeachingRefAdmin result. It is only cleared and refilled, never replaced, so it
     * stays the ArrayList that the unfinished-count click casts it to.
     */
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> list = new ArrayList<>();
    /**
     * Requests for the year currently shown, kept apart from the inherited compositeSubscription
     * so a year change can cancel just these before new ones start.
     */
    private final List<Subscription> yearSubscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_detail2);
        ButterKnife.bind(this);

        tbIndividualDetail.setTitle("我的学习进度");
        setSupportActionBar(tbIndividualDetail);
        //显示左上角返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().getStringExtra("statsYear") != null) {
            statsYear = getIntent().getStringExtra("statsYear");
        }

        id = getIntent().getStringExtra("id");
        memberRoleId = getIntent().getStringExtra("memberRoleId");
        imageId = getIntent().getStringExtra("imageId");
        name = getIntent().getStringExtra("name");

        // Service proxy created once from the HttpMethod instance; all three requests below go
        // through it.
        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img)
                .centerCrop();
        // Asks for a 280-pixel-wide resize of the avatar through a query parameter appended to
        // imageId, with the no_img placeholder shown while it loads.
        Glide.with(this).load(imageId + "?x-oss-process=image/resize,w_280").apply(options).into(civHead);

        tvName.setText(name);

        // 设置Spinner弹窗显示位置在其下方
        acsYear.setDropDownVerticalOffset(SizeUtil.dp2px(30.0F));

        List<String> data_list = new ArrayList<>();
        data_list.add("2018年");
        data_list.add("2019年");
        // 创建一个数组适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(this,R.layout.item_select, data_list);
        // 设置样式
        arr_adapter.setDropDownViewResource(R.layout.item_drop_year);
        // 加载适配器
        acsYear.setAdapter(arr_adapter);
        // 按统计年度选中对应项
        switch (statsYear) {
            // Only "2018" and "2019" map to spinner positions; any other year leaves the spinner's
            // selection unchanged while the heading below still shows that year.
            case "2018":
                acsYear.setSelection(0);
                break;
            case "2019":
                acsYear.setSelection(1);
                break;
            default:
                break;
        }
        tvStatsYearHomework.setText(statsYear + "年度考核统计");

        // 添加选择监听
        acsYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // initData is called only from here, so the first load depends on the spinner
                // reporting its initial selection after setAdapter and setSelection. Positions 0
                // and 1 must stay in step with the order of data_list.
                switch (position) {
                    case 0:
                        statsYear = "2018";
                        tvStatsYearHomework.setText("2018年度考核统计");
                        initData();
                        break;
                    case 1:
                        statsYear = "2019";
                        tvStatsYearHomework.setText("2019年度考核统计");
                        initData();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        // Unsubscribing first stops late responses for the previous year from overwriting the
        // views after a quick year switch. The list is then cleared so it holds only the three new
        // requests.
        for (Subscription s : yearSubscriptions) {
            s.unsubscribe();
        }
        yearSubscriptions.clear();
        // 年度考核统计
        statsAdminMemberTeachingById(getStatsAdminMemberTeachingByIdEntity());
        statsAdminMemberTeachingCheckById(getStatsAdminMemberTeachingCheckByIdEntity());
        listGatherAndTeachingRefAdmin(getListGatherAndTeachingRefAdminEntity());
    }

    /**
     * section 年度考核统计
     */

    private StatsAdminMemberTeachingByIdEntity getStatsAdminMemberTeachingByIdEntity() {
        // Builds the request from the current id, memberRoleId and statsYear plus a fixed class
        // admin id. It must therefore be created after statsYear is updated, as initData does.
        StatsAdminMemberTeachingByIdEntity statsAdminMemberTeachingByIdEntity = new StatsAdminMemberTeachingByIdEntity();
        statsAdminMemberTeachingByIdEntity.setId(id);
        statsAdminMemberTeachingByIdEntity.setMemberRoleId(memberRoleId);
        statsAdminMemberTeachingByIdEntity.setStatsYear(statsYear);
        statsAdminMemberTeachingByIdEntity.setClassAdminId("198");
        return statsAdminMemberTeachingByIdEntity;
    }

    private void statsAdminMemberTeachingById(StatsAdminMemberTeachingByIdEntity statsAdminMemberTeachingByIdEntity) {
        Subscription subscription = regulationService.statsAdminMemberTeachingById(statsAdminMemberTeachingByIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsMemberTeachingByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(StatsMemberTeachingByIdBean bean) {
                        long learningTime = 0;
                        if (bean.getLearningSeconds() != null && !"null".equals(bean.getLearningSeconds())) {
                            learningTime = Long.parseLong(bean.getLearningSeconds());
                        }
                    }
                });
        // Each subscription goes both to the inherited compositeSubscription and to
        // yearSubscriptions, the latter so initData can cancel it on the next year change.
        compositeSubscription.add(subscription);
        yearSubscriptions.add(subscription);
    }

    private StatsAdminMemberTeachingCheckByIdEntity getStatsAdminMemberTeachingCheckByIdEntity() {
        StatsAdminMemberTeachingCheckByIdEntity statsAdminMemberTeachingCheckByIdEntity = new StatsAdminMemberTeachingCheckByIdEntity();
        statsAdminMemberTeachingCheckByIdEntity.setId(id);
        statsAdminMemberTeachingCheckByIdEntity.setMemberRoleId(memberRoleId);
        statsAdminMemberTeachingCheckByIdEntity.setStatsYear(statsYear);
        statsAdminMemberTeachingCheckByIdEntity.setClassAdminId("198");
        return statsAdminMemberTeachingCheckByIdEntity;
    }

    private void statsAdminMemberTeachingCheckById(StatsAdminMemberTeachingCheckByIdEntity statsAdminMemberTeachingCheckByIdEntity) {
        // Fills the study lesson count, study time and average accuracy; on error all three fall
        // back to zero values and a load-failure toast is shown.
        Subscription subscription = regulationService.statsAdminMemberTeachingCheckById(statsAdminMemberTeachingCheckByIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminMemberTeachingCheckByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tvCountLearningHomework.setText("学习课时:0个");
                        tvLearningTimesHomework.setText("学习时长:" + TimeUtil.timeText(0));
                        tvPercentageHomework.setText("平均正确率:0%");
                        Toast.makeText(MineIndividualDetailActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminMemberTeachingCheckByIdBean bean) {
                        tvCountLearningHomework.setText("学习课时:" + bean.getCountLearning() + "个");

                        long learningTime = 0;
                        // learningSeconds arrives as a string and may be null or the literal text
                        // "null"; both are treated as 0 seconds before TimeUtil.timeText formats
                        // the value. The percentage is checked the same way and shown as received
                        // with a % suffix.
                        if (bean.getLearningSeconds() != null && !"null".equals(bean.getLearningSeconds())) {
                            learningTime = Long.parseLong(bean.getLearningSeconds());
                        }
                        tvLearningTimesHomework.setText("学习时长:" + TimeUtil.timeText(learningTime));

                        if (bean.getPercentage() != null && !"null".equals(bean.getPercentage())) {

                            tvPercentageHomework.setText("平均正确率:" + bean.getPercentage() + "%");
                        } else {
                            tvPercentageHomework.setText("平均正确率:0%");
                        }
                    }
                });
        compositeSubscription.add(subscription);
        yearSubscriptions.add(subscription);
    }

    private ListGatherAndTeachingRefAdminEntity getListGatherAndTeachingRefAdminEntity() {
        // Unlike the two statistics requests, this one sends no member id, only the fixed class
        // admin id, memberRoleId and statsYear.
        ListGatherAndTeachingRefAdminEntity listGatherAndTeachingRefEntity = new ListGatherAndTeachingRefAdminEntity();
        listGatherAndTeachingRefEntity.setClassAdminId("198");
        listGatherAndTeachingRefEntity.setMemberRoleId(memberRoleId);
        listGatherAndTeachingRefEntity.setStatsYear(statsYear);
        return listGatherAndTeachingRefEntity;
    }

    private void listGatherAndTeachingRefAdmin(ListGatherAndTeachingRefAdminEntity listGatherAndTeachingRefAdminEntity) {
        // Counts all lessons and unlearned lessons across the returned gathers. A resultCd of "00"
        // is handled as success, "91" calls ReLoginUtil.reLogin, and any other code or an error
        // resets the counts to zero.
        Subscription subscription = regulationService.listGatherAndTeachingRefAdmin(listGatherAndTeachingRefAdminEntity)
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
                        Toast.makeText(MineIndividualDetailActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListGatherAndTeachingRefBean bean) {
                        if ("00".equals(bean.getResultCd())) {
                            if (bean.getTeachingGatherVoList() != null && !bean.getTeachingGatherVoList().isEmpty()) {
                                int totalCount = 0;
                                unFinishedCount = 0;
                                list.clear();
                                for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean listBean : bean.getTeachingGatherVoList()) {
                                    // A lesson counts as unlearned when countLearning is null or
                                    // "0". For example, gather A with counts null and "3" and
                                    // gather B with "0" and "0" give total 4, unlearned 3, learned
                                    // 1 and list [A, B]; the contains check keeps B once despite
                                    // its two unlearned lessons.
                                    for (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoList : listBean.getTeachingVoList()) {
                                        totalCount++;
                                        if (teachingVoList.getCountLearning() == null || "0".equals(teachingVoList.getCountLearning())) {
                                            if (!list.contains(listBean)) {
                                                list.add(listBean);
                                            }
                                            unFinishedCount++;
                                        }
                                    }
                                }
                                tvTotalCount.setText("全部课时：" + totalCount);
                                // Learned lessons are derived as total minus unlearned rather than
                                // counted separately.
                                tvFinishedCount.setText("已学习课时：" + (totalCount - unFinishedCount));
                                tvUnfinishedCount.setText("未学习课时：" + unFinishedCount);
                            } else {
                                // An empty or missing gather list is shown as all zeros and leaves
                                // nothing for the unfinished-count click.
                                unFinishedCount = 0;
                                list.clear();
                                tvTotalCount.setText("全部课时：0");
                                tvFinishedCount.setText("已学习课时：0");
                                tvUnfinishedCount.setText("未学习课时：0");
                            }
                        } else if ("91".equals(bean.getResultCd())) {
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
        compositeSubscription.add(subscription);
        yearSubscriptions.add(subscription);
    }

    /**
     * section 未学习课时
     */
    @OnClick(R2.id.ll_unfinished_count)
    public void onLlUnfinishedCountClicked() {
        // An empty list means no unlearned lessons were found or the data failed to load, so the
        // tap does nothing. Otherwise the gathers go under the "list" key that
        // MineUnfinishedCourseActivity reads, which relies on their bean type being Parcelable.
        if (!list.isEmpty()) {
            Intent intent = new Intent(this, MineUnfinishedCourseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
