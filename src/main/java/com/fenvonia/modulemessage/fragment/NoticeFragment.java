/*
 * Shows a pull-to-refresh list of recent notices, fetched twenty per page through MessageService.
 * onCreateView builds the list and either requests page one or redraws from the cached bean.
 * Pull-to-refresh, a NoticeReadEvent on the bus and scrolling to the end each lead to getData.
 * getData runs the request on an I/O thread, handles the result on the main thread, merges each
 * page into bean and passes it to setData, which fills the adapter or shows the empty view.
 * curPageNo, isLoading and requestSeq are shared by the scroll, refresh and response paths.
 */
package com.fenvonia.modulemessage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.MessageReadEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.activity.NoticeActivity;
import com.fenvonia.modulemessage.adapter.NoticeAdapter;
import com.fenvonia.modulemessage.bean.ListRecentNoticeBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.ListRecentNoticeEntity;
import com.fenvonia.modulemessage.event.NoticeReadEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通知消息页面
 */

public class NoticeFragment extends Fragment {

    @BindView(R2.id.srl_fragment_notice)
    SwipeRefreshLayout srlFragmentNotice;
    @BindView(R2.id.rv_fragment_notice)
    RecyclerView rvFragmentNotice;
    @BindView(R2.id.ll_fragment_notice_no_data)
    LinearLayout llFragmentNoticeNoData;
    /**
     * Read by the scroll listener to tell when the last row is on screen.
     */
    private LinearLayoutManager linearLayoutManager;
    private NoticeAdapter noticeAdapter;
    /**
     * Holds the first page response, with rows from later pages appended to its list. It belongs
     * to the fragment, not the view, so it outlives onDestroyView. A rebuilt view redraws from it
     * without requesting again.
     */
    private ListRecentNoticeBean bean;

    /**
     * Page number held as a decimal string. getListRecentNoticeEntity sets it to "1", loadMoreData
     * raises it, and a failed load-more lowers it again.
     */
    private String curPageNo = "1";
    private String isMine = "0";
    /**
     * True while a request is running or queued. The scroll listener starts no load-more while it
     * is set.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;

    private MessageService messageService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.bind(this, view);
        //加载动画的颜色
        srlFragmentNotice.setColorSchemeResources(R.color.colorAccent);
        // Places the spinner's end position 24dp below the top, converted to pixels for the
        // current screen density.
        srlFragmentNotice.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));


        noticeAdapter = new NoticeAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFragmentNotice.setAdapter(noticeAdapter);
        rvFragmentNotice.setLayoutManager(linearLayoutManager);

        messageService = HttpMethod.getInstance(LCApplication.getInstance()).create(MessageService.class);
        // On first creation bean is null, so page one is fetched with the spinner showing. After
        // the view is rebuilt the cached pages are drawn again and the adapter's loading state is
        // cleared.
        if (bean == null) {
            srlFragmentNotice.setRefreshing(true);
            getData(false, getListRecentNoticeEntity());
        } else {
            noticeAdapter.setIsLoading(false);
            setData(false, bean);
        }

        srlFragmentNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh is posted so it runs after this callback returns. It first posts
                // MessageReadEvent on the bus, then reloads page one, which resets curPageNo to 1.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        BusProvider.getInstance().post(new MessageReadEvent());
                        srlFragmentNotice.setRefreshing(true);
                        getData(false, getListRecentNoticeEntity());
                    }
                });
            }
        });
        rvFragmentNotice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires on downward scrolls once the rows shown reach the end of the adapter. With
                // 20 items, 8 rows on screen and the first at position 12, 8 + 12 = 20 ≥ 20 starts
                // a load. isLoading is set here, before the post, so further scroll events cannot
                // queue a second load.
                if (dy > 0 && !isLoading &&
                        linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    isLoading = true;
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {

                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadMoreData();
                            } else {
                                // No request is made without a network, so isLoading is cleared
                                // here to let a later scroll try again. curPageNo is untouched,
                                // since loadMoreData was not called.
                                isLoading = false;
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });


        rvFragmentNotice.addOnItemTouchListener(
                new OnRecyclerItemClickListener(rvFragmentNotice) {

                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh) {
                        // Only message rows open NoticeActivity, carrying that row's groupId and
                        // imageId. Taps on other row types do nothing.
                        if (vh instanceof NoticeAdapter.MessageViewHolder) {
                            NoticeAdapter.MessageViewHolder messageViewHolder = (NoticeAdapter.MessageViewHolder) vh;
                            Intent intent = new Intent(getActivity(), NoticeActivity.class);
                            intent.putExtra("groupId", messageViewHolder.groupId);
                            intent.putExtra("imageId", messageViewHolder.imageId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder vh) {

                    }
                });
        // Paired with the unregister in onDestroyView, so noticeRead only runs while a view
        // exists.
        BusProvider.getInstance().register(this);
        return view;
    }

    /**
     * 获取通知列表
     */
    private void getData(final boolean isLoadMore, ListRecentNoticeEntity listRecentNoticeEntity) {
        // Set for both page-one and load-more requests, so a running refresh also blocks a scroll
        // load.
        isLoading = true;
        noticeAdapter.setIsLoading(true);
        // Each call takes a new number, and each response compares it with requestSeq so that only
        // the latest request's result is applied. A load-more numbered 4 that is overtaken by a
        // refresh numbered 5 is dropped, on success and on error alike.
        final int seq = ++requestSeq;
        Subscription subscription = messageService.listRecentNotice(listRecentNoticeEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListRecentNoticeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentNotice.setRefreshing(isLoading);
                        if (isLoadMore) {
                            // Undoes the step made by loadMoreData, so the next scroll asks for
                            // the same page again. A failed page 3 sets curPageNo back to 2.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            // A failed page-one request shows the empty view, and the adapter
                            // keeps whatever rows it had.
                            llFragmentNoticeNoData.setVisibility(View.VISIBLE);
                        }
                        noticeAdapter.setIsLoading(isLoading);
                        ThrowableUtil.showSnackBar(e, rvFragmentNotice);
                    }

                    @Override
                    public void onNext(ListRecentNoticeBean listRecentNoticeBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentNotice.setRefreshing(isLoading);
                        noticeAdapter.setIsLoading(isLoading);

                        // Only "00" changes the list. "91" asks the user to log in again, and any
                        // other code leaves the list as it was, with only the spinner and loading
                        // state cleared.
                        if ("00".equals(listRecentNoticeBean.getResultCd())) {
                            // A load-more page is appended to the cached list when both lists
                            // exist. Otherwise a page-one response, or a load-more that has a
                            // list, replaces bean. A load-more with a null list leaves bean as it
                            // was.
                            if (isLoadMore && bean != null && bean.getNoticeVoList() != null
                                    && listRecentNoticeBean.getNoticeVoList() != null) {
                                bean.getNoticeVoList().addAll(listRecentNoticeBean.getNoticeVoList());
                            } else if (!isLoadMore || listRecentNoticeBean.getNoticeVoList() != null) {
                                bean = listRecentNoticeBean;
                            }
                            setData(isLoadMore, listRecentNoticeBean);
                        } else if ("91".equals(listRecentNoticeBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }

                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * 设置数据
     */
    private void setData(boolean isLoadMore, ListRecentNoticeBean listRecentNoticeBean) {
        // Hides the empty view first; the branches below show it again when page one has no rows.
        llFragmentNoticeNoData.setVisibility(View.GONE);

        // A null list clears the adapter and shows the empty view on page one; on load-more the
        // rows stay and a Snackbar says there is no more data.
        if (listRecentNoticeBean.getNoticeVoList() == null) {
            if (isLoadMore) {
                notAnyMoreData();
            } else {
                noticeAdapter.setList(new ArrayList<>());
                llFragmentNoticeNoData.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (isLoadMore) {
            noticeAdapter.addMoreList(listRecentNoticeBean.getNoticeVoList());
            // An empty page is still passed to the adapter, and curPageNo stays at that page, so
            // the next scroll asks for the page after it.
            if (listRecentNoticeBean.getNoticeVoList().isEmpty()) {
                notAnyMoreData();
            }
        } else {
            // The page's list is copied, so the adapter's list is a separate object from bean's
            // list, which getData appends to on its own.
            noticeAdapter.setList(new ArrayList<>(listRecentNoticeBean.getNoticeVoList()));
            if (listRecentNoticeBean.getNoticeVoList().isEmpty()) {
                llFragmentNoticeNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取第一页通知列表的请求对象
     */
    private ListRecentNoticeEntity getListRecentNoticeEntity() {
        // Building this request also resets curPageNo to "1", which restarts paging. The page size
        // is fixed at 20.
        curPageNo = "1";
        ListRecentNoticeEntity listRecentNoticeEntity = new ListRecentNoticeEntity();
        listRecentNoticeEntity.setCurPageNo(curPageNo);
        listRecentNoticeEntity.setPageSize("20");
        return listRecentNoticeEntity;
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Steps curPageNo before the request. getData's error path steps it back if the page
        // fails.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        ListRecentNoticeEntity listRecentNoticeEntity = new ListRecentNoticeEntity();
        listRecentNoticeEntity.setCurPageNo(curPageNo);
        listRecentNoticeEntity.setPageSize("20");
        getData(true, listRecentNoticeEntity);
    }

    /**
     * 显示Snackbar
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlFragmentNotice, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops NoticeReadEvent delivery once the view is gone. bean and curPageNo stay for the
        // next onCreateView.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Reloads page one when a notice is read, without showing the pull spinner. A "00" result
     * replaces bean.
     */
    @Subscribe
    public void noticeRead(NoticeReadEvent noticeReadEvent) {
        getData(false, getListRecentNoticeEntity());
    }
}
