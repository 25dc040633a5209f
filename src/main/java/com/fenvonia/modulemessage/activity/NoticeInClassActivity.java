/*
 * Lists class notices with pull-to-refresh and scroll-triggered paging. onCreate sets up the
 * spinner, adapter and listeners, then loads the first page. Refresh builds a page-1 entity
 * through getSelectNoticeListEntity, while loadMoreData advances curPageNo and requests the next
 * page, and both go through getData. isLoading blocks overlapping scroll loads, requestSeq drops
 * answers to superseded requests, and rollBackPage undoes the page step when a load-more fails.
 * Tapping a row opens NoticeDetailActivity with that row's ids.
 */
package com.fenvonia.modulemessage.activity;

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
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.adapter.NoticeInClassAdapter;
import com.fenvonia.modulemessage.bean.SelectNoticeListBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.SelectNoticeListEntity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 班级通知界面
 */
public class NoticeInClassActivity extends BaseActivity {

    @BindView(R2.id.tb_notice)
    Toolbar tbNotice;
    @BindView(R2.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R2.id.ll_notice_no_data)
    LinearLayout llNoticeNoData;
    @BindView(R2.id.srl_notice)
    SwipeRefreshLayout srlNotice;

    private MessageService messageService;

    private NoticeInClassAdapter noticeAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * True from the moment a load is triggered until the current request answers. The scroll
     * listener checks it so one fling does not queue several load-mores. A dropped stale response
     * leaves it set, for the newer request to clear.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;

    /**
     * The last page requested, as a decimal string passed straight to setCurPageNo. Refresh resets
     * it to "1" and each load-more adds one, for example "2" becomes "3".
     */
    private String curPageNo = "1";
    /**
     * Never changed in this class, so every request and every detail launch send "0".
     */
    private String isMine = "0";

    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        tbNotice.setTitle("通知");
        setSupportActionBar(tbNotice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        srlNotice.setColorSchemeResources(R.color.colorAccent);
        // The spinner stops 24 dp from the top, converted to pixels for this screen; at density
        // 3.0 that is 72 px.
        srlNotice.setProgressViewOffset(
                false,
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));
        // Shown before the first request so the initial load looks like a refresh. getData's
        // callbacks turn it off.
        srlNotice.setRefreshing(true);

        classId = getIntent().getStringExtra("classId");

        noticeAdapter = new NoticeInClassAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvNotice.setAdapter(noticeAdapter);
        rvNotice.setLayoutManager(linearLayoutManager);

        // 获取网络服务
        messageService = HttpMethod.getInstance(LCApplication.getInstance()).create(MessageService.class);

        // First page load. With isLoadMore false, a failure or an empty result shows the no-data
        // view instead of keeping rows.
        getData(false, getSelectNoticeListEntity());
        // 下拉刷新
        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posted so it runs after the refresh callback returns. setRefreshing(true) keeps
                // the spinner up while the new request runs.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlNotice.setRefreshing(true);
                        getData(false, getSelectNoticeListEntity());
                    }
                });
            }
        });

        // 上拉加载更多
        rvNotice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls that reach the end trigger paging. With 20 items, 8
                // children on screen and item 12 first visible, 8 + 12 >= 20 fires, but with item
                // 11 first visible it does not.
                if (dy > 0
                        && !isLoading
                        && linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    // Set before the post so later scroll events in the same gesture already see a
                    // load in progress.
                    isLoading = true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadMoreData();
                            } else {
                                // No request is made without a network, so the flag is cleared
                                // here and curPageNo is left unchanged.
                                isLoading = false;
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });

        rvNotice.addOnItemTouchListener(new OnRecyclerItemClickListener(rvNotice) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only NoticeInClassViewHolder rows carry the ids, so other holder types are
                // ignored.
                if (vh instanceof NoticeInClassAdapter.NoticeInClassViewHolder) {
                    NoticeInClassAdapter.NoticeInClassViewHolder viewHolder = (NoticeInClassAdapter.NoticeInClassViewHolder) vh;

                    Intent intent = new Intent(NoticeInClassActivity.this, NoticeDetailActivity.class);
                    intent.putExtra("isMine", isMine);
                    intent.putExtra("noticeId", viewHolder.noticeId);
                    intent.putExtra("noticeMemberId", viewHolder.noticeMemberId);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * Builds the page-1 request and also resets curPageNo to "1". Because the call is an argument
     * to getData, the reset happens before getData captures requestedPage. Page size is fixed at
     * 20, and groupType and termId are fixed too.
     */
    private SelectNoticeListEntity getSelectNoticeListEntity() {
        curPageNo = "1";
        SelectNoticeListEntity entity = new SelectNoticeListEntity();
        entity.setCurPageNo(curPageNo);
        entity.setGroupType("0");
        entity.setIsMine(isMine);
        entity.setPageSize("20");
        entity.setTermId("-1");
        entity.setGroupId(classId);
        return entity;
    }

    /**
     * 获取通知列表
     */
    private void getData(final boolean isLoadMore, SelectNoticeListEntity entity) {
        // Set here as well, so the first load and refresh also count as a load in progress, and
        // the adapter is told.
        isLoading = true;
        noticeAdapter.setIsLoading(isLoading);
        // Both values are captured per request: rollBackPage later compares requestedPage, and
        // both callbacks match seq against requestSeq. For example, a refresh while page 3 loads
        // raises requestSeq, so the page-3 answer is dropped.
        final String requestedPage = curPageNo;
        final int seq = ++requestSeq;
        Subscription subscription = messageService.selectNoticeList(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectNoticeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlNotice.setRefreshing(isLoading);
                        // A first-page failure shows the no-data view; a failed load-more keeps
                        // the listed notices and steps the page back.
                        noticeAdapter.setIsLoading(isLoading);
                        if (isLoadMore) {
                            rollBackPage(requestedPage);
                        } else {
                            llNoticeNoData.setVisibility(View.VISIBLE);
                        }
                        ThrowableUtil.showSnackBar(e, rvNotice);
                    }

                    @Override
                    public void onNext(SelectNoticeListBean selectNoticeListBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlNotice.setRefreshing(isLoading);
                        noticeAdapter.setIsLoading(isLoading);
                        // Only "00" updates the list. "91" hands off to ReLoginUtil.reLogin().
                        // Other codes only stop the spinner and, on load-more, step the page back.
                        if (isLoadMore && !"00".equals(selectNoticeListBean.getResultCd())) {
                            rollBackPage(requestedPage);
                        }
                        if ("00".equals(selectNoticeListBean.getResultCd())) {
                            llNoticeNoData.setVisibility(View.GONE);
                            // A null list clears the adapter on refresh; on load-more it keeps the
                            // list and tells the user there is no more data.
                            if (selectNoticeListBean.getData() == null) {
                                if (isLoadMore) {
                                    notAnyMoreData();
                                } else {
                                    noticeAdapter.setList(new ArrayList<>());
                                    llNoticeNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (isLoadMore) {
                                    // Rows are appended before the empty check, so an empty page
                                    // adds nothing and only shows the snackbar. curPageNo keeps
                                    // its advanced value, so the next scroll asks for the
                                    // following page number.
                                    noticeAdapter.addMoreList(selectNoticeListBean.getData());
                                    if (selectNoticeListBean.getData().isEmpty()) {
                                        notAnyMoreData();
                                    }
                                } else {
                                    noticeAdapter.setList(selectNoticeListBean.getData());
                                    if (selectNoticeListBean.getData().isEmpty()) {
                                        llNoticeNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if ("91".equals(selectNoticeListBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Parses the current page and adds one, so "3" becomes "4". It is called only from the
        // scroll listener, after the network check.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);

        SelectNoticeListEntity entity = new SelectNoticeListEntity();
        entity.setCurPageNo(curPageNo);
        entity.setGroupType("0");
        entity.setIsMine(isMine);
        entity.setPageSize("20");
        entity.setTermId("-1");
        entity.setGroupId(classId);

        getData(true, entity);
    }

    /**
     * Steps the page back after a failed load-more, unless paging was reset meanwhile.
     */
    private void rollBackPage(String requestedPage) {
        // Steps back only if curPageNo has not changed since the request. A request for "3" with
        // curPageNo still "3" gives "2", but if a refresh reset it to "1" it stays "1".
        if (requestedPage.equals(curPageNo)) {
            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
        }
    }

    /**
     * 没有更多数据了
     */
    private void notAnyMoreData() {
        // Shown on the refresh layout in the accent color when a load-more brings no rows.
        SnackBarUtil.show(srlNotice, "没有更多数据了", R.color.colorAccent);
    }
}
