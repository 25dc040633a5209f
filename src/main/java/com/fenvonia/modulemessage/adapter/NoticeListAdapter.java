/*
 * Shows a list of notice rows followed by one footer row, and lets each row open a detail screen
 * or be swiped open to delete its notice on the server. Callers fill it with setList, append pages
 * with addMoreList and show or collapse the footer with setIsLoading. Binding a row attaches a
 * click listener, a swipe listener that shares the openedItems set with every other row, and a
 * delete listener that calls messageService. On a successful delete it removes the captured bean
 * from the shared list and posts two bus events.
 */
package com.fenvonia.modulemessage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.event.MessageReadEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.librarycommon.view.SwipeLayout;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.activity.NoticeDetailActivity;
import com.fenvonia.modulemessage.bean.ListNoticeBean;
import com.fenvonia.modulemessage.contant.MessageService;
import com.fenvonia.modulemessage.entity.DeleteNoticeMemberEntity;
import com.fenvonia.modulemessage.event.NoticeReadEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * T is unchecked: binding casts every element to ListNoticeBean.NoticeVoListBean, so any other
 * element type fails with a ClassCastException.
 */
public class NoticeListAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private MessageService messageService;
    private List<T> list;
    private Context context;
    private String imageId;
    /**
     * Swipe rows currently open; onOpen leaves it holding only the row just opened, and setList
     * replaces it with an empty set.
     */
    private Set<SwipeLayout> openedItems;
    /**
     * Starts true, so the footer shows at full size until setIsLoading(false) is called.
     */
    private boolean isLoading = true;

    public NoticeListAdapter(Context context, String imageId) {
        this.context = context;
        this.imageId = imageId;
        openedItems = new HashSet<>();
        // The service is created once per adapter and reused for every delete request.
        messageService = HttpMethod.getInstance(context).create(MessageService.class);
    }

    /**
     * Keeps the caller's list by reference, so later deletes also remove from it; a null list
     * makes getItemCount 0, leaving no footer either.
     */
    public void setList(List<T> list) {
        this.list = list;
        openedItems = new HashSet<>();
        notifyDataSetChanged();
    }

    /**
     * Needs a mutable, non-null list from setList first. Example: with 10 items and a page of 5,
     * the insert is reported at positions 10 to 14, and the footer moves to position 15.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 notices getItemCount is 4, so position 3
        // is the footer and 0 to 2 are rows.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_list, parent, false);
            viewHolder = new MessageViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            viewHolder = new FootViewHolder(view);
        } else {
            // getItemViewType returns only the two types handled above, so this branch is not
            // reached.
            viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                MessageViewHolder messageHolder = (MessageViewHolder) holder;
                // The bound notice is captured here; the delete callback removes it by reference.
                final ListNoticeBean.NoticeVoListBean dataBean = (ListNoticeBean.NoticeVoListBean) list.get(position);

                // createTime must be a decimal long string; null or other text makes
                // Long.parseLong throw NumberFormatException during binding.
                String monthTime = TimeUtil.getMonthTime(Long.parseLong(dataBean.getCreateTime()));
                messageHolder.tvCreateTime.setText(monthTime);
                messageHolder.tvNoticeContent.setText(dataBean.getNoticeTitle());
                messageHolder.tvNoticeSender.setText(dataBean.getSender());
                // The marker is visible only when readStatus is exactly "0"; otherwise it is
                // INVISIBLE rather than GONE, so the row keeps the same layout either way.
                if (dataBean.getReadStatus() != null && "0".equals(dataBean.getReadStatus())) {
                    messageHolder.tvReadStatus.setVisibility(View.VISIBLE);
                } else {
                    messageHolder.tvReadStatus.setVisibility(View.INVISIBLE);
                }
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.no_img).centerCrop();
                // Every row loads the same imageId passed to the constructor with a resize query
                // appended, showing the no_img placeholder until the image arrives.
                Glide.with(context).load(imageId + "?x-oss-process=image/resize,w_200").apply(options).into(messageHolder.civGroupImage);
                messageHolder.rlNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NoticeDetailActivity.class);
                        // The detail screen is keyed by noticeMemberId, while the delete below
                        // sends noticeId.
                        intent.putExtra("noticeMemberId", dataBean.getNoticeMemberId());
                        context.startActivity(intent);
                    }
                });
                messageHolder.slDelete.setDragChangeListener(new SwipeLayout.OnDragChangeListener() {
                    @Override
                    public void onClose(SwipeLayout swipeLayout) {
                        // Removing a layout that is not in the set does nothing.
                        openedItems.remove(swipeLayout);
                    }

                    @Override
                    public void onDraging(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout swipeLayout) {
                        // Any row still recorded as open is closed, then this one is recorded as
                        // the only open row.
                        for (SwipeLayout item : openedItems) {
                            item.close();
                        }
                        openedItems.clear();
                        openedItems.add(swipeLayout);
                    }

                    @Override
                    public void onStartClose(SwipeLayout swipeLayout) {
                    }

                    @Override
                    public void onStartOpen(SwipeLayout swipeLayout) {
                        // Other rows start closing as soon as this one begins to open, and the set
                        // is emptied until onOpen records this row.
                        for (SwipeLayout item : openedItems) {
                            item.close();
                        }
                        openedItems.clear();
                    }
                });
                messageHolder.tvNoticeDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request carries a single-element noticeIdList holding this row's
                        // noticeId.
                        DeleteNoticeMemberEntity entity = new DeleteNoticeMemberEntity();
                        List<String> list = new ArrayList<>();
                        list.add(dataBean.getNoticeId());
                        entity.setNoticeIdList(list);
                        // The subscription is tied to the host activity's compositeSubscription,
                        // so context must be a BaseActivity or the cast fails. A network failure
                        // shows a toast.
                        Subscription subscription = messageService.deleteNoticeMember(entity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((new Subscriber<ResultBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ThrowableUtil.showToast(e);
                                    }

                                    @Override
                                    public void onNext(ResultBean resultBean) {
                                        // The result code picks the outcome: "00" removes the row
                                        // and refreshes, "91" calls ReLoginUtil.reLogin(), and any
                                        // other code shows the server's resultMsg as a toast.
                                        if ("00".equals(resultBean.getResultCd())) {
                                            ToastUtil.showShortToast("删除成功");
                                            // Removal uses the captured bean and an equals match
                                            // rather than the holder position, so it still finds
                                            // the notice after earlier rows were removed; if the
                                            // current list holds no equal bean, nothing is
                                            // removed.
                                            NoticeListAdapter.this.list.remove(dataBean);
                                            NoticeListAdapter.this.notifyDataSetChanged();
                                            BusProvider.getInstance().post(new NoticeReadEvent());
                                            BusProvider.getInstance().post(new MessageReadEvent());
                                        } else if ("91".equals(resultBean.getResultCd())) {
                                            ReLoginUtil.reLogin();
                                        } else {
                                            ToastUtil.showShortToast(resultBean.getResultMsg());
                                        }
                                    }
                                }));
                        ((BaseActivity) context).compositeSubscription.add(subscription);
                    }
                });
                break;
            case TYPE_FOOTER:
                FootViewHolder footHolder = (FootViewHolder) holder;
                // Both branches pass isLoading through, so the footer shows while loading and
                // collapses otherwise.
                if (isLoading) {
                    footHolder.setVisibility(isLoading);
                } else {
                    footHolder.setVisibility(isLoading);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: an empty list still yields 1, so the footer shows alone.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * Rebinds everything so the footer picks up the new flag.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.civ_group_image)
        CircleImageView civGroupImage;
        @BindView(R2.id.tv_notice_sender)
        TextView tvNoticeSender;
        @BindView(R2.id.tv_notice_content)
        TextView tvNoticeContent;
        @BindView(R2.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R2.id.tv_read_status)
        TextView tvReadStatus;
        @BindView(R2.id.tv_notice_delete)
        TextView tvNoticeDelete;
        @BindView(R2.id.rl_notice_delete)
        RelativeLayout rlNoticeDelete;
        @BindView(R2.id.sl_delete)
        SwipeLayout slDelete;
        @BindView(R2.id.rl_notice)
        RelativeLayout rlNotice;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * 状态 显示/隐藏
         */
        public void setVisibility(boolean isVisible) {
            // The cast requires the row's layout params to be RecyclerView.LayoutParams.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Hiding sets GONE and also zeroes the size so the footer takes no room; showing
                // puts back WRAP_CONTENT height and MATCH_PARENT width.
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Setting the params again makes the changed size take effect.
            itemView.setLayoutParams(param);
        }
    }
}
