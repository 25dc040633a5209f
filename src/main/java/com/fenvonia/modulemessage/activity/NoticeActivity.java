/*
 * Shows the notices of one group, named by the "groupId" intent extra, as a paged list of 20 per
 * page. onCreate sets up the toolbar, list and refresh spinner and requests page 1.
 * Pull-to-refresh requests page 1 again, and scrolling down to the end requests the next page
 * through loadMoreData. getData sends each request; on the main thread it either replaces or
 * extends the list, shows or hides the no-data view, and resets isLoading, the spinner and the
 * adapter's loading state.
 */
package com.fenvonia.modulemessage.activity;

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
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.adapter.NoticeListAdapter;
import com.fenvonia.modulemessage.bean.ListNoticeBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.ListNoticeEntity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通知列表
 */

public class NoticeActivity extends BaseActivity {
    @BindView(R2.id.tb_notice)
    Toolbar tbNotice;
    @BindView(R2.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R2.id.ll_notice_no_data) //空页面
            LinearLayout llNoticeNoData;
    @BindView(R2.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    private NoticeListAdapter noticeListAdapter;
    private LinearLayoutManager linearLayoutManager;
    //是否正在加载数据
    private boolean isLoading;
    /**
     * Increased by each request. A load-more response whose number no longer matches is dropped,
     * since a scroll may start a load-more while a first page is still loading.
     */
    private int requestSeq;
    //当前页码
    private String curPageNo = "1";
    //群组id
    private String groupId;
    /**
     * Read from the "imageId" extra and passed to the adapter when it is constructed.
     */
    private String imageId;
    private String isMine = "0";
    private MessageService messageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        tbNotice.setTitle("通知");
        setSupportActionBar(tbNotice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        srlNotice.setColorSchemeResources(R.color.colorAccent);
        // Sets the spinner's end position to 24dp converted to pixels for the screen density, e.g.
        // 48 px at density 2.0.
        srlNotice.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        // Shown before the first request, and stays visible until one of getData's callbacks
        // clears it.
        srlNotice.setRefreshing(true);
        groupId = getIntent().getStringExtra("groupId");
        imageId = getIntent().getStringExtra("imageId");
        noticeListAdapter = new NoticeListAdapter(this, imageId);
        linearLayoutManager = new LinearLayoutManager(this);
        rvNotice.setAdapter(noticeListAdapter);
        rvNotice.setLayoutManager(linearLayoutManager);
        messageService = HttpMethod.getInstance(LCApplication.getInstance()).create(MessageService.class);
        getData(false, getListNoticeEntity());
        //下拉刷新
        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Posting to a Handler created on the main thread defers the work to a later
                // message on that same thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //还原刷新状态
                        srlNotice.setRefreshing(true);
                        getData(false, getListNoticeEntity());
                        //还原是否正在加载数据状态
                        isLoading = false;
                        noticeListAdapter.setIsLoading(isLoading);
                    }
                });
            }
        });
        //上拉加载更多
        rvNotice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // 判断是否滚动到底啦
                    if (!isLoading && (linearLayoutManager.getChildCount() + linearLayoutManager
                            .findFirstVisibleItemPosition()) >= linearLayoutManager.getItemCount()) {
                        // Set before the post, so the scroll events that follow in the same
                        // gesture don't queue a second load-more.
                        isLoading = true;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                //进行网络判断
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    // Without a connection isLoading is cleared, so a later
                                    // scroll can try again.
                                    loadMoreData();
                                } else {
                                    isLoading = false;
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                }
                            }
                        });
                    }
                }
            }
        });
        BusProvider.getInstance().register(this);
    }

    /**
     * Every call resets curPageNo to "1", so both the first load and a refresh restart paging from
     * page 1.
     */
    private ListNoticeEntity getListNoticeEntity() {
        curPageNo = "1";
        ListNoticeEntity listNoticeEntity = new ListNoticeEntity();
        listNoticeEntity.setCurPageNo(curPageNo);
        listNoticeEntity.setPageSize("20");
        listNoticeEntity.setGroupId(groupId);
        return listNoticeEntity;
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isLoadMore, ListNoticeEntity listNoticeEntity) {
        // Example: page 1 is request 1, a load-more for page 2 is request 2, then a refresh is
        // request 3. When page 2's response arrives, 2 no longer equals 3, so it is dropped.
        // First-page responses are never dropped.
        final int seq = ++requestSeq;
        Subscription subscription = messageService.listNotice(listNoticeEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListNoticeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        // On a first-page failure the empty view is shown. A failed load-more
                        // keeps the listed pages and rolls back the page number.
                        isLoading = false;
                        srlNotice.setRefreshing(isLoading);
                        if (isLoadMore) {
                            // For example, a failed request for page 3 sets curPageNo back to "2",
                            // so the next load-more asks for page 3 again.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            llNoticeNoData.setVisibility(View.VISIBLE);
                        }
                        noticeListAdapter.setIsLoading(isLoading);
                        ThrowableUtil.showSnackBar(e, rvNotice);
                    }

                    @Override
                    public void onNext(ListNoticeBean listNoticeBean) {
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlNotice.setRefreshing(isLoading);
                        noticeListAdapter.setIsLoading(isLoading);
                        // The loading state above is reset for every result code, but only "00"
                        // changes the list.
                        if ("00".equals(listNoticeBean.getResultCd())) {
                            llNoticeNoData.setVisibility(View.GONE);
                            // A total count of "0" empties the list and shows the no-data view,
                            // for first pages and load-mores alike.
                            if ("0".equals(listNoticeBean.getTotalCount())) {
                                noticeListAdapter.setList(new ArrayList<>());
                                llNoticeNoData.setVisibility(View.VISIBLE);
                            } else if (isLoadMore) {
                                noticeListAdapter.addMoreList(listNoticeBean.getNoticeVoList());
                                if (listNoticeBean.getNoticeVoList().isEmpty()) {
                                    // curPageNo is not rolled back after an empty page, so the
                                    // next load-more at the end asks for the page after it.
                                    notAnyMoreData();
                                }
                            } else {
                                noticeListAdapter.setList(listNoticeBean.getNoticeVoList());
                                if (listNoticeBean.getNoticeVoList().isEmpty()) {
                                    llNoticeNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if ("91".equals(listNoticeBean.getResultCd())) {
                            //令牌过期，重新登录
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // compositeSubscription is inherited, not declared here; each request's subscription is
        // added to it.
        compositeSubscription.add(subscription);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // For example, "1" becomes "2"; if this request fails, onError brings it back to "1".
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        ListNoticeEntity listNoticeEntity = new ListNoticeEntity();
        listNoticeEntity.setCurPageNo(curPageNo);
        listNoticeEntity.setPageSize("20");
        listNoticeEntity.setGroupId(groupId);
        isLoading = true;
        //将适配器设置为正在加载数据，以便显示菊花
        noticeListAdapter.setIsLoading(true);
        getData(true, listNoticeEntity);
    }

    /**
     * 没有更多的数据啦
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlNotice, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call at the end of onCreate.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
