/*
 * Binds a paged list of class notices to rows showing title, sender, a month-style date and an
 * unread marker. Each row's holder also keeps the notice id and notice-member id as public fields.
 * That lets code holding the holder tell which notice the row shows without going back to the
 * list.
 */
package com.fenvonia.modulemessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.bean.SelectNoticeListBean;

/**
 * 班级通知：标题、发送人、时间，未读的带标记
 */
public class NoticeInClassAdapter extends LoadMoreAdapter<SelectNoticeListBean.DataBean> {

    public NoticeInClassAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new NoticeInClassViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice_in_class, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SelectNoticeListBean.DataBean item) {
        // The cast holds because createItemHolder returns only this holder type.
        NoticeInClassViewHolder viewHolder = (NoticeInClassViewHolder) holder;
        viewHolder.noticeId = item.getNoticeId();
        viewHolder.noticeMemberId = item.getNoticeMemberId();
        viewHolder.tvNoticeTitle.setText(item.getNoticeTitle());
        viewHolder.tvNoticeSender.setText(item.getSender());
        // createTime is milliseconds as text. A null or non-numeric value makes Long.parseLong
        // throw, and the bind fails.
        viewHolder.tvCreateTime.setText(TimeUtil.getMonthTime(Long.parseLong(item.getCreateTime())));
        // Read status "0" shows the unread marker. Any other value, null included, hides it with
        // INVISIBLE, which keeps the marker's layout space.
        viewHolder.tvReadStatus.setVisibility("0".equals(item.getReadStatus()) ? View.VISIBLE : View.INVISIBLE);
    }

    public static class NoticeInClassViewHolder extends RecyclerView.ViewHolder {
        public String noticeId;
        public String noticeMemberId;
        final TextView tvNoticeTitle;
        final TextView tvNoticeSender;
        final TextView tvCreateTime;
        final TextView tvReadStatus;

        NoticeInClassViewHolder(View view) {
            super(view);
            tvNoticeTitle = view.findViewById(R.id.tv_notice_title);
            tvNoticeSender = view.findViewById(R.id.tv_notice_sender);
            tvCreateTime = view.findViewById(R.id.tv_create_time);
            tvReadStatus = view.findViewById(R.id.tv_read_status);
        }
    }
}
