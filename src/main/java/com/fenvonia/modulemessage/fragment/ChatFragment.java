package com.fenvonia.modulemessage.fragment;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.ChatReadEvent;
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
import com.fenvonia.modulemessage.adapter.ChatAdapter;
import com.fenvonia.modulemessage.bean.ListRecentDialogBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.ListRecentDialogEntity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatFragment extends Fragment {

    @BindView(R2.id.rv_fragment_chat)
    RecyclerView rvFragmentChat;

    @BindView(R2.id.srl_fragment_chat)
    SwipeRefreshLayout srlFragmentChat;

    @BindView(R2.id.ll_fragment_chat_no_data)
    LinearLayout llFragmentChatNoData;

    private String curPageNo = "1";

    private LinearLayoutManager linearLayoutManager;

    private ChatAdapter chatAdapter;

    private boolean isLoading;

    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;

    private MessageService messageService;

    private ListRecentDialogBean bean;

    private String isMine = "0";

    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);

        srlFragmentChat.setColorSchemeResources(R.color.colorAccent);

        srlFragmentChat.setProgressViewOffset(false, 0,
                (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        chatAdapter = new ChatAdapter(getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity());

        rvFragmentChat.setAdapter(chatAdapter);

        rvFragmentChat.setLayoutManager(linearLayoutManager);

        messageService = HttpMethod.getInstance(LCApplication.getInstance()).create(MessageService.class);

        if (bean == null) {
            srlFragmentChat.setRefreshing(true);

            getData(false, getListRecentDialogEntity());
        } else {
            chatAdapter.setIsLoading(false);

            setData(false, bean);
        }

        srlFragmentChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                new Handler().post(new Runnable() {

                    @Override
                    public void run() {

                        BusProvider.getInstance().post(new MessageReadEvent());

                        srlFragmentChat.setRefreshing(true);

                        getData(false, getListRecentDialogEntity());
                    }
                });

            }
        });


        rvFragmentChat.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0 && !isLoading) {

                    if ((linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition()) >= linearLayoutManager.getItemCount()) {

                        isLoading = true;

                        new Handler().post(new Runnable() {

                            @Override
                            public void run() {

                                if (!NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");

                                    isLoading = false;

                                } else {

                                    loadMoreData();
                                }

                            }
                        });
                    }
                }

            }
        });


        rvFragmentChat.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentChat) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                if (vh instanceof ChatAdapter.MessageViewHolder) {

                    ChatAdapter.MessageViewHolder holder = (ChatAdapter.MessageViewHolder) vh;

                    ARouter.getInstance().build("/chat/ChatActivity")
                            .withString("memberName", holder.memberName)
                            .withString("receiverMemberId", holder.receiverMemberId)
                            .withString("dialogId", holder.dialogId)
                            .navigation();

                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {


            }
        });

        BusProvider.getInstance().register(this);

        return view;

    }


    private void getData(final boolean isLoadMore, ListRecentDialogEntity listRecentDialogEntity) {

        isLoading = true;

        chatAdapter.setIsLoading(isLoading);

        final int seq = ++requestSeq;

        Subscription subscription = messageService.listRecentDialog(listRecentDialogEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListRecentDialogBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (seq != requestSeq) {
                            return;
                        }

                        isLoading = false;

                        srlFragmentChat.setRefreshing(isLoading);

                        if (isLoadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            llFragmentChatNoData.setVisibility(View.VISIBLE);
                        }

                        chatAdapter.setIsLoading(isLoading);

                        ThrowableUtil.showSnackBar(e, rvFragmentChat);
                    }

                    @Override
                    public void onNext(ListRecentDialogBean bean) {

                        if (seq != requestSeq) {
                            return;
                        }

                        isLoading = false;

                        srlFragmentChat.setRefreshing(isLoading);

                        chatAdapter.setIsLoading(isLoading);

                        if ("00".equals(bean.getResultCd())) {

                            // Page one is kept; the adapter appends later pages to its list.
                            if (!isLoadMore) {
                                ChatFragment.this.bean = bean;
                            }

                            setData(isLoadMore, bean);
                        } else if ("91".equals(bean.getResultCd())) {

                            ReLoginUtil.reLogin();
                        }

                    }
                });

        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    private void setData(boolean isLoadMore, ListRecentDialogBean bean) {

        llFragmentChatNoData.setVisibility(View.GONE);

        if (bean.getDialogVoList() == null) {

            if (isLoadMore) {

                notAnyMoreData();

            } else {

                chatAdapter.setList(new ArrayList<>());

                llFragmentChatNoData.setVisibility(View.VISIBLE);
            }

        } else if (isLoadMore) {

            chatAdapter.addMoreList(bean.getDialogVoList());

            if (bean.getDialogVoList().isEmpty()) {

                notAnyMoreData();
            }

        } else {
            chatAdapter.setList(bean.getDialogVoList());

            if (bean.getDialogVoList().isEmpty()) {

                llFragmentChatNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private ListRecentDialogEntity getListRecentDialogEntity() {

        curPageNo = "1";

        ListRecentDialogEntity listRecentDialogEntity = new ListRecentDialogEntity();

        listRecentDialogEntity.setCurPageNo(curPageNo);

        listRecentDialogEntity.setPageSize("20");

        return listRecentDialogEntity;

    }

    private void loadMoreData() {

        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);

        ListRecentDialogEntity listRecentDialogEntity = new ListRecentDialogEntity();

        listRecentDialogEntity.setCurPageNo(curPageNo);

        listRecentDialogEntity.setPageSize("20");

        getData(true, listRecentDialogEntity);
    }

    // 没有更多数据了
    private void notAnyMoreData() {

        SnackBarUtil.show(srlFragmentChat, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void chatRead(ChatReadEvent chatReadEvent) {

        getData(false, getListRecentDialogEntity());
    }
}
