/*
 * Shows a pull-to-refresh list of system notices, fetched twenty per page, and lets a long press
 * delete one. Page one comes from getData or from the cached bean. Pull-to-refresh, a
 * SysNoticeReadEvent and scrolling to the end lead back to getData, which runs the request on an
 * I/O thread and hands the result to setData on the main thread. A tap opens one of two detail
 * activities, chosen by the row's notice and content type codes. A long press opens a bottom sheet
 * whose delete button calls deleteSysNoticeMember, which removes the row once the server agrees.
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
import android.widget.TextView;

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
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.activity.SysNoticeActivity;
import com.fenvonia.modulemessage.activity.SystemNoticeActivity;
import com.fenvonia.modulemessage.adapter.SysNoticeAdapter;
import com.fenvonia.modulemessage.bean.SelectSysNoticeListBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.DeleteSysNoticeMemberEntity;
import com.fenvonia.modulemessage.entity.SelectSysNoticeListEntity;
import com.fenvonia.modulemessage.event.SysNoticeReadEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统消息页面
 */

public class SysNoticeFragment extends Fragment {

    @BindView(R2.id.srl_fragment_sys_notice)
    SwipeRefreshLayout srlFragmentSysNotice;
    @BindView(R2.id.rv_fragment_sys_notice)
    RecyclerView rvFragmentSysNotice;
    @BindView(R2.id.ll_fragment_sys_notice_no_data)
    LinearLayout llFragmentSysNoticeNoData;
    /**
     * Read by the scroll listener to tell when the last row is on screen.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Page number held as a decimal string. getDefaultSelectSysNoticeListEntity sets it to "1",
     * loadMoreMessage raises it, and a failed load-more lowers it again.
     */
    private String curPageNo = "1";
    /**
     * Sent as the content type of every list request, for page one and load-more alike.
     */
    private String dataType = null;

    private SysNoticeAdapter sysNoticeAdapter;
    /**
     * Set only by the scroll listener. Each response clears it, and so does a missing network.
     * Page-one requests never set it.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A load-more response whose number no longer matches is dropped,
     * since a scroll may start a load-more while a first page is still loading.
     */
    private int requestSeq;

    private MessageService messageService;
    /**
     * Holds the last successful page-one response. The adapter keeps its list and appends later
     * pages to it, so it holds every loaded page. It survives onDestroyView, so a rebuilt view
     * redraws from it without a request.
     */
    private SelectSysNoticeListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sys_notice, container, false);
        ButterKnife.bind(this, view);
        //加载动画的颜色
        srlFragmentSysNotice.setColorSchemeResources(R.color.colorAccent);
        // Places the spinner's end position 24dp below the top, converted to pixels for the
        // current screen density.
        srlFragmentSysNotice.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        sysNoticeAdapter = new SysNoticeAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFragmentSysNotice.setAdapter(sysNoticeAdapter);
        rvFragmentSysNotice.setLayoutManager(linearLayoutManager);

        messageService = HttpMethod.getInstance(LCApplication.getInstance()).create(MessageService.class);

        // On first creation page one is fetched. Otherwise the cached pages are shown, with the
        // adapter's loading state cleared.
        if (bean == null) {
            srlFragmentSysNotice.setRefreshing(true);
            getData(false, getDefaultSelectSysNoticeListEntity());
        } else {
            sysNoticeAdapter.setIsLoading(false);
            setData(false, bean);
        }
        srlFragmentSysNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh is posted so it runs after this callback returns. It first posts
                // MessageReadEvent on the bus, then reloads page one, which resets curPageNo to 1.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        BusProvider.getInstance().post(new MessageReadEvent());
                        srlFragmentSysNotice.setRefreshing(true);
                        getData(false, getDefaultSelectSysNoticeListEntity());
                    }
                });
            }
        });
        rvFragmentSysNotice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on downward scrolls once the rows shown reach the end of the adapter. With
                // 40 items, 10 rows on screen and the first at position 30, 10 + 30 = 40 ≥ 40
                // starts a load. Setting isLoading before the post keeps later scroll events from
                // queuing a second load.
                if (dy > 0 && !isLoading &&
                        linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                    isLoading = true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {

                                loadMoreMessage();
                            } else {
                                // No request is made without a network, so the flag is cleared
                                // here to let a later scroll retry. curPageNo is untouched, since
                                // loadMoreMessage was not called.
                                isLoading = false;
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });

        rvFragmentSysNotice.addOnItemTouchListener(
                new OnRecyclerItemClickListener(rvFragmentSysNotice) {

                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh) {
                        // The load-more row is not a message.
                        if (!(vh instanceof SysNoticeAdapter.MessageViewHolder)) {
                            return;
                        }
                        SysNoticeAdapter.MessageViewHolder messageViewHolder = (SysNoticeAdapter.MessageViewHolder) vh;
                        // The codes are compared as strings. noticeType "4" with contentType "12",
                        // "13" or "14" opens SysNoticeActivity, and noticeType "4" with any other
                        // contentType, including null, opens SystemNoticeActivity. Every other
                        // noticeType opens SysNoticeActivity. Each activity receives the row's
                        // sysNoticeId.
                        if ("4".equals(messageViewHolder.noticeType)) {
                            if (messageViewHolder.contentType != null && ("12".equals(messageViewHolder.contentType) ||
                                    "13".equals(messageViewHolder.contentType) || "14".equals(messageViewHolder.contentType))) {
                                Intent intent = new Intent(getActivity(), SysNoticeActivity.class);
                                intent.putExtra("sysNoticeId", messageViewHolder.sysNoticeId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), SystemNoticeActivity.class);
                                intent.putExtra("sysNoticeId", messageViewHolder.sysNoticeId);
                                startActivity(intent);
                            }

                        } else {
                            Intent intent = new Intent(getActivity(), SysNoticeActivity.class);
                            intent.putExtra("sysNoticeId", messageViewHolder.sysNoticeId);
                            startActivity(intent);
                        }


                    }

                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder vh) {
                        // Only message rows get the delete sheet. The holder is captured as final
                        // so the delete button can read its sysNoticeId when tapped.
                        if (vh instanceof SysNoticeAdapter.MessageViewHolder) {
                            final SysNoticeAdapter.MessageViewHolder messageViewHolder = (SysNoticeAdapter.MessageViewHolder) vh;
                            // A new sheet is inflated from dialog_delete_sys_notice on each long
                            // press, and its Cancel button only dismisses it.
                            final BottomSheetDialog deleteSysNoticeDialog = new BottomSheetDialog(getActivity());
                            View dialogView = View.inflate(getActivity(), R.layout.dialog_delete_sys_notice, null);
                            deleteSysNoticeDialog.setContentView(dialogView);
                            TextView tvDeleteSys = dialogView.findViewById(R.id.tv_delete_sys);
                            TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

                            tvDeleteSys.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends a one-element id list for this row. The sheet is
                                    // dismissed at once, without waiting for the server's answer.
                                    DeleteSysNoticeMemberEntity deleteSysNoticeMemberEntity = new DeleteSysNoticeMemberEntity();
                                    List<String> sysNoticeIdList = new ArrayList<>();
                                    sysNoticeIdList.add(messageViewHolder.sysNoticeId);
                                    deleteSysNoticeMemberEntity.setSysNoticeIdList(sysNoticeIdList);
                                    deleteSysNoticeMember(deleteSysNoticeMemberEntity, messageViewHolder);
                                    deleteSysNoticeDialog.dismiss();
                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteSysNoticeDialog.dismiss();
                                }
                            });
                            deleteSysNoticeDialog.show();
                        }
                    }
                });
        // Paired with the unregister in onDestroyView, so sysNoticeRead only runs while a view
        // exists.
        BusProvider.getInstance().register(this);
        return view;
    }

    /**
     * 获取系统消息数据
     */
    private void getData(final boolean isLoadMore, SelectSysNoticeListEntity selectSysNoticeListEntity) {
        // Each call takes a new number. Unlike the scroll path, page-one requests set neither
        // isLoading nor the adapter's loading state here.
        final int seq = ++requestSeq;
        Subscription subscription = messageService.selectSysNoticeList(selectSysNoticeListEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSysNoticeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more responses are checked against requestSeq; a page-one
                        // response is applied even after a newer request has started. If a refresh
                        // numbered 6 overtakes load-more 5, the result of 5 is dropped.
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentSysNotice.setRefreshing(isLoading);
                        if (isLoadMore) {
                            // Undoes the step made by loadMoreMessage, so the next scroll asks for
                            // the same page again. A failed page 3 sets curPageNo back to 2.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            // A failed page-one request shows the empty view, and the adapter
                            // keeps whatever rows it had.
                            llFragmentSysNoticeNoData.setVisibility(View.VISIBLE);
                        }
                        sysNoticeAdapter.setIsLoading(isLoading);
                        ThrowableUtil.showSnackBar(e, rvFragmentSysNotice);
                    }

                    @Override
                    public void onNext(SelectSysNoticeListBean selectSysNoticeListBean) {
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        // The loading state and spinner are cleared for every code that arrives,
                        // not just "00".
                        isLoading = false;
                        srlFragmentSysNotice.setRefreshing(isLoading);
                        sysNoticeAdapter.setIsLoading(isLoading);
                        // "00" shows the page and stores it when it is page one. Any other result
                        // code is ignored and the list stays as it was.
                        if ("00".equals(selectSysNoticeListBean.getResultCd())) {
                            if (!isLoadMore) {
                                bean = selectSysNoticeListBean;
                            }
                            setData(isLoadMore, selectSysNoticeListBean);
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }


    /**
     * 设置数据
     */
    private void setData(boolean isLoadMore, SelectSysNoticeListBean selectSysNoticeListBean) {
        // Hides the empty view first; the branches below show it again when page one has no rows.
        llFragmentSysNoticeNoData.setVisibility(View.GONE);
        // A null list clears the adapter and shows the empty view on page one; on load-more the
        // rows stay and a Snackbar says there is no more data.
        if (selectSysNoticeListBean.getData() == null) {
            if (isLoadMore) {
                notAnyMoreData();
            } else {
                sysNoticeAdapter.setList(new ArrayList<>());
                llFragmentSysNoticeNoData.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (isLoadMore) {
            // An empty page is still passed to the adapter, and curPageNo stays at that page, so
            // the next scroll asks for the page after it.
            sysNoticeAdapter.addMoreList(selectSysNoticeListBean.getData());
            if (selectSysNoticeListBean.getData().isEmpty()) {
                notAnyMoreData();
            }
        } else {
            sysNoticeAdapter.setList(selectSysNoticeListBean.getData());
            if (selectSysNoticeListBean.getData().isEmpty()) {
                llFragmentSysNoticeNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取第一页系统消息列表的请求对象
     */
    private SelectSysNoticeListEntity getDefaultSelectSysNoticeListEntity() {
        // Building this request also resets curPageNo to "1", which restarts paging. The page size
        // is fixed at 20.
        curPageNo = "1";
        SelectSysNoticeListEntity selectSysNoticeListEntity = new SelectSysNoticeListEntity();
        selectSysNoticeListEntity.setContentType(dataType);
        selectSysNoticeListEntity.setCurPageNo(curPageNo);
        selectSysNoticeListEntity.setPageSize("20");
        return selectSysNoticeListEntity;
    }

    /**
     * 加载更多消息
     */
    private void loadMoreMessage() {
        // Steps curPageNo before the request. getData's error path steps it back if the page
        // fails.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        SelectSysNoticeListEntity selectSysNoticeListEntity = new SelectSysNoticeListEntity();
        selectSysNoticeListEntity.setContentType(dataType);
        selectSysNoticeListEntity.setCurPageNo(curPageNo);
        selectSysNoticeListEntity.setPageSize("20");
        getData(true, selectSysNoticeListEntity);
    }

    /**
     * 显示Snackbar
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlFragmentSysNotice, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops SysNoticeReadEvent delivery once the view is gone. bean and curPageNo stay for the
        // next onCreateView.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 删除系统消息
     */
    private void deleteSysNoticeMember(DeleteSysNoticeMemberEntity entity, final RecyclerView.ViewHolder vh) {
        // Deletes on the server first and removes the row locally only on "00". "91" sends the
        // user to log in again. Errors show a Snackbar.
        final String sysNoticeId = ((SysNoticeAdapter.MessageViewHolder) vh).sysNoticeId;
        // vh must be a SysNoticeAdapter.MessageViewHolder for the cast above to succeed;
        // onItemLongClick only passes one. Like the list requests, the subscription is added to
        // the host activity's compositeSubscription.
        Subscription subscription = messageService.deleteSysNoticeMember(entity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvFragmentSysNotice);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if ("00".equals(resultBean.getResultCd())) {
                            ToastUtil.showShortToast("删除成功");
                            // The row is found by its id, as the holder may show another notice
                            // by now.
                            List<SelectSysNoticeListBean.DataBean> list = sysNoticeAdapter.getList();
                            // Removes only the first row whose id matches, and reports its
                            // position so the RecyclerView takes out just that row. A null id
                            // removes nothing.
                            for (int position = 0; position < list.size(); position++) {
                                if (sysNoticeId != null && sysNoticeId.equals(list.get(position).getSysNoticeId())) {
                                    list.remove(position);
                                    sysNoticeAdapter.notifyItemRemoved(position);
                                    break;
                                }
                            }
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }

                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Reloads page one when a system notice is read, without showing the pull spinner. A "00"
     * result replaces bean.
     */
    @Subscribe
    public void sysNoticeRead(SysNoticeReadEvent sysNoticeReadEvent) {
        getData(false, getDefaultSelectSysNoticeListEntity());
    }
}
