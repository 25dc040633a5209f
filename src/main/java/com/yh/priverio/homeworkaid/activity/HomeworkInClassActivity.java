/*
 * Shows the homework of one class as a list fetched 20 items a page, with pull-to-refresh,
 * load-more when scrolling to the end, and a tap that opens the homework detail screen. initView
 * reads classId from the intent, wires the list and requests page 1. listHomework is the single
 * request path, used by refresh, load-more and RefreshHomeworkEvent from the Otto bus. curPageNo,
 * isLoading and requestSeq carry state between these paths: curPageNo is the page to send,
 * isLoading stops a second load-more from starting, and requestSeq lets only the newest response
 * change the screen.
 */
package com.yh.priverio.homeworkaid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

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
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.squareup.otto.Subscribe;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.adapter.HomeworkAdapter;
import com.yh.priverio.homeworkaid.bean.ListHomeworkBean;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.entity.ListHomeworkEntity;
import com.yh.priverio.homeworkaid.event.RefreshHomeworkEvent;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName HomeworkInClassActivity
 * @Description  班级详情中的作业页面
 */
public class HomeworkInClassActivity extends BaseActivity {

    @BindView(R.id.tb_class_detail_homework)
    Toolbar tbClassDetailHomework;
    @BindView(R.id.rv_class_detail_homework)
    RecyclerView rvClassDetailHomework;
    @BindView(R.id.ll_class_detail_homework_no_data)
    LinearLayout llClassDetailHomeworkNoData;
    @BindView(R.id.srl_class_detail_homework)
    SwipeRefreshLayout srlClassDetailHomework;
    /**
     * Kept as a field because the scroll listener reads its child count and positions to detect
     * the end of the list.
     */
    private LinearLayoutManager homeworkLinearLayoutManager;
    private HomeworkService homeworkService;
    private HomeworkAdapter homeworkAdapter;
    /**
     * Sent with every request; getStringExtra gives null when the launching intent has no
     * "classId" extra.
     */
    private String classId;
    /**
     * One-based page number kept as a string; loadMoreHomework raises it before a load-more and
     * onError lowers it again if that load fails.
     */
    private String curPageNo = "1";
    /**
     * Set true by the scroll listener and by listHomework, false when the current response arrives
     * or when no network is found.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the binding searches the window's
        // views.
        setContentView(R.layout.activity_homework_in_class);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        tbClassDetailHomework.setTitle("作业");
        setSupportActionBar(tbClassDetailHomework);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        srlClassDetailHomework.setColorSchemeResources(R.color.colorAccent);
        // End offset of the refresh spinner, 24dp converted to pixels; at a density of 2 this
        // gives 48.
        srlClassDetailHomework.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Spinner shown before the first request; the request callbacks turn it off.
        srlClassDetailHomework.setRefreshing(true);

        classId=getIntent().getStringExtra("classId");
        homeworkLinearLayoutManager = new LinearLayoutManager(this);
        homeworkAdapter = new HomeworkAdapter(this);
        rvClassDetailHomework.setLayoutManager(homeworkLinearLayoutManager);
        rvClassDetailHomework.setAdapter(homeworkAdapter);


        // The service must exist before the first listHomework call just below.
        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        curPageNo = "1";
        listHomework(false, getHomeworkEntity());
        srlClassDetailHomework.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting defers the reload to a later pass of the main thread's message loop
                // instead of running it inside the refresh callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlClassDetailHomework.setRefreshing(true);
                        // A refresh always restarts from page 1 and replaces the list rather than
                        // appending.
                        curPageNo = "1";
                        listHomework(false, getHomeworkEntity());
                    }
                });
            }
        });
        rvClassDetailHomework.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load-more.
                if (dy > 0) {
                    // First visible position plus visible child count is one past the last visible
                    // index; first visible 15 with 5 children gives 20, which with 20 items meets
                    // the check below.
                    int lastVisibleItem = homeworkLinearLayoutManager.getChildCount() + homeworkLinearLayoutManager.findFirstVisibleItemPosition();
                    if (lastVisibleItem >= homeworkLinearLayoutManager.getItemCount() && isLoading == false) {
                        // Set before posting so further scroll events do not queue more load-more
                        // runs.
                        isLoading = true;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadMoreHomework();
                                } else {
                                    // Reset so a later scroll can try again; curPageNo is
                                    // untouched because loadMoreHomework was not called.
                                    isLoading = false;
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                }

                            }
                        });
                    }
                }
            }
        });
        rvClassDetailHomework.addOnItemTouchListener(new OnRecyclerItemClickListener(rvClassDetailHomework) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only homework rows open the detail screen; other holder types are ignored.
                if (vh instanceof HomeworkAdapter.HomeworkViewHolder) {
                    HomeworkAdapter.HomeworkViewHolder homeworkViewHolder = (HomeworkAdapter.HomeworkViewHolder) vh;
                    // The row's stored fields are passed as extras to HomeworkDetailActivity.
                    Intent intent = new Intent(HomeworkInClassActivity.this, HomeworkDetailActivity.class);
                    intent.putExtra("classId", homeworkViewHolder.classId );
                    intent.putExtra("homeworkClassId", homeworkViewHolder.homeworkClassId);
                    intent.putExtra("homeworkId", homeworkViewHolder.homeworkId);
                    intent.putExtra("homeworkResultId", homeworkViewHolder.homeworkResultId);
                    intent.putExtra("status", homeworkViewHolder.status);
                    intent.putExtra("finishTime", homeworkViewHolder.finishTime);
                    intent.putExtra("homeworkName", homeworkViewHolder.homeworkName);
                    intent.putExtra("type", homeworkViewHolder.type);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Registration lets refreshHomeworkFragment receive bus events; onDestroy unregisters.
        BusProvider.getInstance().register(this);


    }

    /**
     * Builds the request from the current curPageNo, so callers set the page first; page size is
     * fixed at 20.
     */
    private ListHomeworkEntity getHomeworkEntity() {
        ListHomeworkEntity listHomeworkEntity = new ListHomeworkEntity();
        listHomeworkEntity.setCurPageNo(curPageNo);
        listHomeworkEntity.setPageSize("20");
        listHomeworkEntity.setClassId(classId);
        return listHomeworkEntity;
    }

    /**
     * isLoadMore chooses between appending and replacing the list, and whether a failure rolls the
     * page number back.
     */
    private void listHomework(final boolean isLoadMore, ListHomeworkEntity listHomeworkEntity) {

        isLoading = true;
        homeworkAdapter.setIsLoading(true);
        // Each call takes a new number; a call started later, such as a refresh during a
        // load-more, makes the earlier one's callbacks return early.
        final int seq = ++requestSeq;
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // change views directly.
        Subscription subscription = homeworkService.listHomework(listHomeworkEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListHomeworkBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        if (isLoadMore) {
                            // Undoes the increment from loadMoreHomework, e.g. a failed request
                            // for page "3" leaves curPageNo at "2" so the next load-more asks for
                            // page 3 again.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        srlClassDetailHomework.setRefreshing(isLoading);
                        // The no-data panel is shown on any current failure, for refresh and
                        // load-more alike.
                        llClassDetailHomeworkNoData.setVisibility(View.VISIBLE);
                        homeworkAdapter.setIsLoading(isLoading);
                        ThrowableUtil.showSnackBar(e, rvClassDetailHomework);
                    }

                    @Override
                    public void onNext(ListHomeworkBean listHomeworkBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlClassDetailHomework.setRefreshing(isLoading);
                        homeworkAdapter.setIsLoading(isLoading);
                        // "00" updates the list; "91" starts re-login; any other code only stops
                        // the spinner and leaves the list as it was.
                        if ("00".equals(listHomeworkBean.getResultCd())) {
                            llClassDetailHomeworkNoData.setVisibility(View.GONE);
                            // A null list ends paging on load-more, or clears the list and shows
                            // the no-data panel on refresh.
                            if (listHomeworkBean.getHomeworkVoList() == null) {
                                if (isLoadMore) {
                                    notAnyMoreData();
                                } else {
                                    homeworkAdapter.setList(new ArrayList<>());
                                    llClassDetailHomeworkNoData.setVisibility(View.VISIBLE);
                                }
                            } else if (isLoadMore) {
                                // An empty page appends nothing and shows the no-more-data
                                // snackbar; curPageNo stays on that page, so a later load-more
                                // asks for the one after it.
                                homeworkAdapter.addMoreList(listHomeworkBean.getHomeworkVoList());
                                if (listHomeworkBean.getHomeworkVoList().isEmpty()) {
                                    notAnyMoreData();
                                }
                            } else {
                                homeworkAdapter.setList(listHomeworkBean.getHomeworkVoList());
                                if (listHomeworkBean.getHomeworkVoList().isEmpty()) {
                                    llClassDetailHomeworkNoData.setVisibility(View.VISIBLE);
                                }
                            }


                        } else if ("91".equals(listHomeworkBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }

                    }
                });

        // Kept in the compositeSubscription inherited from BaseActivity.
        compositeSubscription.add(subscription);
    }

    private void loadMoreHomework() {
        // Parses and increments the page, e.g. "1" becomes "2", before requesting it in append
        // mode.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        listHomework(true, getHomeworkEntity());
    }

    private void notAnyMoreData() {
        SnackBarUtil.show(srlClassDetailHomework, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Bus event that reloads from page 1 and replaces the current list.
     */
    @Subscribe
    public void refreshHomeworkFragment(RefreshHomeworkEvent refreshHomeworkEvent) {
        curPageNo = "1";
        listHomework(false, getHomeworkEntity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
