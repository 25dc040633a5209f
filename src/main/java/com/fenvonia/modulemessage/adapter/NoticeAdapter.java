/*
 * Turns each group that has notices into one recent-message row. MessageViewHolder extends
 * RecentViewHolder, so the image, name, latest notice title, time and unread badge are filled by
 * the shared bind. The row's group id and image id are also copied onto the holder as public
 * fields, so code holding the holder can read them without the data list.
 */
package com.fenvonia.modulemessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.bean.ListRecentNoticeBean;

/**
 * 有通知的群组：群组图片和名称、最新一条通知、未读数
 */
public class NoticeAdapter extends LoadMoreAdapter<ListRecentNoticeBean.NoticeVoListBean> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_message, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, ListRecentNoticeBean.NoticeVoListBean item) {
        // The cast holds because createItemHolder only ever returns a MessageViewHolder.
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        messageViewHolder.groupId = item.getGroupId();
        messageViewHolder.imageId = item.getImageId();
        // The latest notice title fills the content line. createTime must be milliseconds as text,
        // because bind parses it with Long.parseLong.
        messageViewHolder.bind(item.getImageId(), item.getGroupName(), item.getNoticeTitle(),
                item.getCreateTime(), item.getNoReadCount());
    }

    public static class MessageViewHolder extends RecentViewHolder {
        public String groupId;
        public String imageId;

        MessageViewHolder(View view) {
            super(view);
        }
    }
}
