/*
 * Shows the details of one vote in a pull-to-refresh screen, using the "voteId" intent extra.
 * onCreate binds the views, sets up the two horizontal lists and starts the first load, and each
 * pull repeats that load. getVoteDetailData requests the vote through ClassService on an IO
 * thread. Back on the main thread it fills the text fields and option list, starts getLabelData
 * for the same id and draws the option counts with showBarChart. Both requests add their
 * subscriptions to the base class's compositeSubscription, and both pass result code "91" to
 * ReLoginUtil.reLogin().
 */
package com.fenvonia.moduleclass.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.adapter.ClassDetailVoteDetailPeopleAdapter;
import com.fenvonia.moduleclass.adapter.HomeworkDetailLabelAdapter;
import com.fenvonia.moduleclass.bean.SearchInfoLinkLabelEntity;
import com.fenvonia.moduleclass.bean.SelectSingleVoteEntity;
import com.fenvonia.moduleclass.bean.VoteOptionBaseEntity;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.entity.SearchInfoLinkLabelFormEntity;
import com.fenvonia.moduleclass.entity.SelectSingleVoteFormEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassDetailVoteDetailActivity extends BaseActivity {

    @BindView(R2.id.tb_class_detail_vote_detail)
    Toolbar tbClassDetailVoteDetail;
    @BindView(R2.id.tv_class_detail_vote_detail_name)
    TextView tvClassDetailVoteDetailName;
    @BindView(R2.id.tv_class_detail_vote_detail_sender)
    TextView tvClassDetailVoteDetailSender;
    @BindView(R2.id.tv_class_detail_vote_detail_create_time)
    TextView tvClassDetailVoteDetailCreateTime;
    @BindView(R2.id.tv_class_detail_vote_detail_finish_time)
    TextView tvClassDetailVoteDetailFinishTime;
    @BindView(R2.id.tv_class_detail_vote_detail_label)
    TextView tvClassDetailVoteDetailLabel;
    @BindView(R2.id.rv_class_detail_vote_detail_label)
    RecyclerView rvClassDetailVoteDetailLabel;
    @BindView(R2.id.tv_class_detail_vote_detail_people)
    TextView tvClassDetailVoteDetailPeople;
    @BindView(R2.id.rv_class_detail_vote_detail_people)
    RecyclerView rvClassDetailVoteDetailPeople;
    @BindView(R2.id.tv_class_detail_vote_detail_result_label)
    TextView tvClassDetailVoteDetailResultLabel;
    @BindView(R2.id.tv_class_detail_vote_detail_vote_count)
    TextView tvClassDetailVoteDetailVoteCount;
    @BindView(R2.id.tv_class_detail_vote_detail_vote_real_count)
    TextView tvClassDetailVoteDetailVoteRealCount;
    @BindView(R2.id.tv_class_detail_vote_detail_vote_no_count)
    TextView tvClassDetailVoteDetailVoteNoCount;
    @BindView(R2.id.tv_class_detail_vote_detail_vote_abstain_count)
    TextView tvClassDetailVoteDetailVoteAbstainCount;
    @BindView(R2.id.tv_class_detail_vote_detail_my_vote)
    TextView tvClassDetailVoteDetailMyVote;
    @BindView(R2.id.bc_class_detail_vote_detail)
    BarChart bcClassDetailVoteDetail;
    @BindView(R2.id.rv_class_detail_vote_detail_comment)
    RelativeLayout rvClassDetailVoteDetailComment;
    @BindView(R2.id.ll_class_detail_vote_detail_content)
    LinearLayout llClassDetailVoteDetailContent;
    @BindView(R2.id.srl_class_detail_vote_detail)
    SwipeRefreshLayout srlClassDetailVoteDetail;

    /**
     * Request interface built in onCreate from HttpMethod and shared by the detail and label
     * requests, so it must exist before either one runs.
     */
    private ClassService classService;
    /**
     * Label list adapter; its contents are replaced only by a successful label response that holds
     * at least one label.
     */
    private HomeworkDetailLabelAdapter homeworkDetailLabelAdapter;
    private LinearLayoutManager homeworkDetailLabelLinearLayoutManager;
    /**
     * Option list adapter, refilled with the vote option list on every successful detail load.
     */
    private ClassDetailVoteDetailPeopleAdapter classDetailVoteDetailPeopleAdapter;
    private LinearLayoutManager classDetailVoteDetailPeopleLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail_vote_detail);
        // Binding must come before any use of the annotated view fields below, or those fields are
        // still null.
        ButterKnife.bind(this);
        tbClassDetailVoteDetail.setTitle("投票详情");
        setSupportActionBar(tbClassDetailVoteDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //下拉刷新
        srlClassDetailVoteDetail.setColorSchemeResources(R.color.colorAccent);
        //修改刷新进度条的位置
        srlClassDetailVoteDetail.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        // The spinner is turned on by hand so the first load, which no pull triggers, still shows
        // progress; the detail request turns it off on both success and error.
        srlClassDetailVoteDetail.setRefreshing(true);
        classService = HttpMethod.getInstance(LCApplication.getInstance()).create(ClassService.class);

        // Adapters must be attached before the first request, because its success handler calls
        // setList on them.
        initAdapter();

        srlClassDetailVoteDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the main-thread looper, since this Handler is created on
                // the UI thread, so it runs after the refresh callback has returned rather than
                // inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getVoteDetailData(getIntent().getStringExtra("voteId"));
                    }
                });
            }
        });
        // Initial load; every load reads the id from the intent again, so a missing extra puts a
        // null voteId into the request form.
        getVoteDetailData(getIntent().getStringExtra("voteId"));
    }

    /**
     * 获取投票详情数据
     *
     * @param voteId
     */
    private void getVoteDetailData(String voteId) {
        SelectSingleVoteFormEntity selectSingleVoteFormEntity = new SelectSingleVoteFormEntity();
        selectSingleVoteFormEntity.setVoteId(voteId);
        // subscribeOn keeps the network call off the UI thread, and observeOn brings each callback
        // back to the main thread, where the views may be changed.
        Subscription subscription = classService.selectSingleVote(selectSingleVoteFormEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSingleVoteEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure stops the spinner and reports the error in a snackbar
                        // anchored on the option list.
                        srlClassDetailVoteDetail.setRefreshing(false);
                        ThrowableUtil.showSnackBar(e, rvClassDetailVoteDetailPeople);
                    }

                    @Override
                    public void onNext(SelectSingleVoteEntity selectSingleVoteEntity) {
                        srlClassDetailVoteDetail.setRefreshing(false);
                        // Only "00" updates the screen and "91" triggers re-login; any other code
                        // leaves the earlier content, with the spinner already stopped above.
                        if ("00".equals(selectSingleVoteEntity.getResultCd())) {
                            tvClassDetailVoteDetailName.setText("投票名：" + selectSingleVoteEntity.getVoteBase().getVoteTitle());
                            // Start and end times arrive as strings and are parsed to long before
                            // TimeUtil.getShortTime formats them.
                            tvClassDetailVoteDetailCreateTime.setText("开始时间：" + TimeUtil.getShortTime(Long.parseLong(selectSingleVoteEntity.getVoteBase().getVoteStartTime())));
                            tvClassDetailVoteDetailFinishTime.setText("结束时间：" + TimeUtil.getShortTime(Long.parseLong(selectSingleVoteEntity.getVoteBase().getVoteEndTime())));
                            // "1" shows single choice and "2" double choice; every other type code
                            // falls through to the multiple-choice text.
                            switch (selectSingleVoteEntity.getVoteBase().getVoteType()) {
                                case "1":
                                    tvClassDetailVoteDetailSender.setText("投票类型：单选");
                                    break;
                                case "2":
                                    tvClassDetailVoteDetailSender.setText("投票类型：双选");
                                    break;
                                default:
                                    tvClassDetailVoteDetailSender.setText("投票类型：多选");
                            }
                            // The four counts are the sizes of the four people lists in the
                            // response.
                            tvClassDetailVoteDetailVoteCount.setText("应投人数：" + selectSingleVoteEntity.getCanVoteList().size());
                            tvClassDetailVoteDetailVoteRealCount.setText("实投人数：" + selectSingleVoteEntity.getVoterList().size());
                            tvClassDetailVoteDetailVoteNoCount.setText("未投人数：" + selectSingleVoteEntity.getNoVoterList().size());
                            tvClassDetailVoteDetailVoteAbstainCount.setText("弃权人数：" + selectSingleVoteEntity.getGiveUpVoterList().size());
                            tvClassDetailVoteDetailMyVote.setText("我的投票：" + selectSingleVoteEntity.getMyVote());
                            classDetailVoteDetailPeopleAdapter.setList(selectSingleVoteEntity.getVoteOptionList());
                            // Labels are fetched only after a successful detail load and for the
                            // same intent id, so each refresh also sends a new label request.
                            getLabelData(getIntent().getStringExtra("voteId"));
                            showBarChart(selectSingleVoteEntity.getVoteOptionList());
                        } else if ("91".equals(selectSingleVoteEntity.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }

                    }
                });
        // Added to the base class's compositeSubscription so this request is tracked with the
        // activity's other subscriptions.
        compositeSubscription.add(subscription);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        classDetailVoteDetailPeopleAdapter = new ClassDetailVoteDetailPeopleAdapter();
        classDetailVoteDetailPeopleLinearLayoutManager = new LinearLayoutManager(this);
        classDetailVoteDetailPeopleLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvClassDetailVoteDetailPeople.setAdapter(classDetailVoteDetailPeopleAdapter);
        rvClassDetailVoteDetailPeople.setLayoutManager(classDetailVoteDetailPeopleLinearLayoutManager);

        homeworkDetailLabelAdapter = new HomeworkDetailLabelAdapter();
        homeworkDetailLabelLinearLayoutManager = new LinearLayoutManager(this);
        homeworkDetailLabelLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvClassDetailVoteDetailLabel.setAdapter(homeworkDetailLabelAdapter);
        rvClassDetailVoteDetailLabel.setLayoutManager(homeworkDetailLabelLinearLayoutManager);
    }

    /**
     * 获取标签数据
     *
     * @param voteId
     */
    private void getLabelData(String voteId) {
        SearchInfoLinkLabelFormEntity searchInfoLinkLabelFormEntity = new SearchInfoLinkLabelFormEntity();
        // The form sends the fixed object type "5", with the vote id as the object id.
        searchInfoLinkLabelFormEntity.setObjectType("5");
        searchInfoLinkLabelFormEntity.setObjectId(voteId);
        Subscription searchInfoLinkLabelSub = classService.searchInfoLinkLabel(searchInfoLinkLabelFormEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchInfoLinkLabelEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here leave the spinner alone, because the detail request has
                        // already stopped it.
                        ThrowableUtil.showSnackBar(e, rvClassDetailVoteDetailPeople);
                    }

                    @Override
                    public void onNext(SearchInfoLinkLabelEntity searchInfoLinkLabelEntity) {
                        // A null or empty label list is skipped, so any labels shown earlier stay
                        // in place.
                        if ("00".equals(searchInfoLinkLabelEntity.getResultCd())
                                && (searchInfoLinkLabelEntity.getLinkLabelList() != null && !searchInfoLinkLabelEntity.getLinkLabelList().isEmpty())) {
                            homeworkDetailLabelAdapter.setList(searchInfoLinkLabelEntity.getLinkLabelList());
                        } else if ("91".equals(searchInfoLinkLabelEntity.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(searchInfoLinkLabelSub);
    }


    /**
     * 柱状图绘制
     */
    private void showBarChart(List<VoteOptionBaseEntity> voteOptionBaseEntityList) {
        // xVals holds the option numbers used as x-axis labels; bar i sits at x = i, so index i
        // links each bar to its label.
        List<String> xVals = new ArrayList<String>();
        List<BarEntry> yVals = new ArrayList<BarEntry>();

        for (int i = 0; i < voteOptionBaseEntityList.size(); i++) {
            xVals.add(voteOptionBaseEntityList.get(i).getOptionNo());
        }
        int optionVoteCountMax = 0;
        // Example: counts 2, 5 and 3 give entries (0,2), (1,5) and (2,3), and a running maximum of
        // 5.
        for (int i = 0; i < voteOptionBaseEntityList.size(); i++) {
            yVals.add(new BarEntry(i, voteOptionBaseEntityList.get(i).getOptionVoteCount()));
            if (voteOptionBaseEntityList.get(i).getOptionVoteCount() > optionVoteCountMax) {
                optionVoteCountMax = voteOptionBaseEntityList.get(i).getOptionVoteCount();
            }
        }

        XAxis xAxis = bcClassDetailVoteDetail.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter rounds the axis value to the nearest index, so x = 1.0 prints
        // xVals.get(1), the second option's number.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xVals.get(Math.round(value));
            }
        });
        // One label per option, matching the number of bars.
        xAxis.setLabelCount(xVals.size());

        BarDataSet barDataSet = new BarDataSet(yVals, "选项");
        BarData barData = new BarData(barDataSet);
        // The bars take their colors in turn from the library's COLORFUL_COLORS palette.
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);//柱状图颜色数组
        bcClassDetailVoteDetail.setData(barData);
        // Touch and scaling are both off, so the chart cannot be moved or zoomed.
        bcClassDetailVoteDetail.setTouchEnabled(false);//没有任何触摸事件
        bcClassDetailVoteDetail.setScaleEnabled(false);
        YAxis yAxisLeft = bcClassDetailVoteDetail.getAxisLeft();
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.colorAccent));//y坐标轴线颜色
        yAxisLeft.setAxisLineWidth(5.0f);//y坐标轴线宽度
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setStartAtZero(true);
        yAxisLeft.setDrawTopYLabelEntry(true);
        yAxisLeft.setDrawGridLines(false);

        // The top of the left axis is ten times the largest count, so a maximum of 5 gives an axis
        // reaching 50; the same product is passed to setMaxWidth.
        yAxisLeft.setAxisMaximum(optionVoteCountMax * 10);
        yAxisLeft.setMaxWidth(optionVoteCountMax * 10);
        YAxis yAxisRight = bcClassDetailVoteDetail.getAxisRight();
        // Only the left axis is drawn.
        yAxisRight.setEnabled(false);
        // The bars grow upward over 2000 ms each time a successful load redraws the chart.
        bcClassDetailVoteDetail.animateY(2000);
    }


}
