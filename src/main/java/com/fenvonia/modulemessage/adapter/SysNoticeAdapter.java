/*
 * Binds a list of system messages to rows with sender, time, content and an unread marker. Each
 * holder keeps the message id, notice type and content type as public fields next to its four text
 * views. That lets code holding a row read which message it shows.
 */
package com.fenvonia.modulemessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.bean.SelectSysNoticeListBean;

/**
 * 系统消息列表：发送人、时间、内容，未读的带标记
 */
public class SysNoticeAdapter extends LoadMoreAdapter<SelectSysNoticeListBean.DataBean> {

    public SysNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sys_notice, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SelectSysNoticeListBean.DataBean item) {
        // The cast holds because createItemHolder returns only MessageViewHolder.
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        messageViewHolder.noticeType = item.getNoticeType();
        messageViewHolder.contentType = item.getContentType();
        messageViewHolder.sysNoticeId = item.getSysNoticeId();
        messageViewHolder.tvSender.setText(item.getSender());
        // Unlike the class-notice rows, this createTime is already formatted text, so it is shown
        // as received with no parsing.
        messageViewHolder.tvTime.setText(item.getCreateTime());
        messageViewHolder.tvContent.setText(item.getNoticeContent());
        // "0" marks unread and shows the marker. Other values hide it with INVISIBLE, which keeps
        // its layout space.
        messageViewHolder.tvReadStatus.setVisibility("0".equals(item.getReadStatus()) ? View.VISIBLE : View.INVISIBLE);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public String noticeType;
        public String contentType;
        public String sysNoticeId;
        final TextView tvSender;
        final TextView tvTime;
        final TextView tvContent;
        final TextView tvReadStatus;

        MessageViewHolder(View view) {
            super(view);
            tvSender = view.findViewById(R.id.tv_sys_notice_sender);
            tvTime = view.findViewById(R.id.tv_sys_notice_time);
            tvContent = view.findViewById(R.id.tv_sys_notice_content);
            tvReadStatus = view.findViewById(R.id.tv_read_status);
        }
    }
}
