/*
 * Fills the rows of the recent-conversation list. Paging and the footer row are left to
 * LoadMoreAdapter, which calls createItemHolder for each non-footer row and bindItem with that
 * row's dialog. Each holder also keeps the partner's name, the receiver's member id and the dialog
 * id for later use.
 */
package com.fenvonia.modulemessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.bean.ListRecentDialogBean;

/**
 * 最近的私信对话：对方的头像和姓名、最后一条私信、未读数
 */
public class ChatAdapter extends LoadMoreAdapter<ListRecentDialogBean.DialogVoListBean> {

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row RecyclerView's layout params and
        // leaves adding the row to RecyclerView.
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_message, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, ListRecentDialogBean.DialogVoListBean item) {
        // The cast holds because createItemHolder only ever builds MessageViewHolder, and
        // LoadMoreAdapter routes footer rows elsewhere.
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        // These values are rewritten on every bind, so a recycled holder always reflects its
        // current row.
        messageViewHolder.memberName = item.getMemberName();
        messageViewHolder.receiverMemberId = item.getReceiverMemberId();
        messageViewHolder.dialogId = item.getDialogId();
        // Hands the display values to the bind method inherited from RecentViewHolder.
        messageViewHolder.bind(item.getMemberImageId(), item.getMemberName(), item.getContent(),
                item.getCreateTime(), item.getNoReadCount());
    }

    /**
     * Public fields let code outside the adapter read a row's ids straight from its holder.
     */
    public static class MessageViewHolder extends RecentViewHolder {
        public String memberName;
        public String receiverMemberId;
        public String dialogId;

        MessageViewHolder(View view) {
            super(view);
        }
    }
}
