/*
 * Looks up the row's avatar, name, content, time and unread-badge views once in the constructor;
 * bind then fills them from plain strings. NoticeAdapter's holder extends this class, so its rows
 * are drawn the same way.
 */
package com.fenvonia.modulemessage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulemessage.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 最近的群组通知或私信对话的一行（item_recent_message）：头像、名称、最后一条的内容和时间、未读数
 */
class RecentViewHolder extends RecyclerView.ViewHolder {
    private final CircleImageView civHead;
    private final TextView tvName;
    private final TextView tvContent;
    private final TextView tvTime;
    private final TextView tvNoReadCount;

    RecentViewHolder(View view) {
        super(view);
        civHead = view.findViewById(R.id.civ_recent_head);
        tvName = view.findViewById(R.id.tv_recent_name);
        tvContent = view.findViewById(R.id.tv_recent_content);
        tvTime = view.findViewById(R.id.tv_recent_time);
        tvNoReadCount = view.findViewById(R.id.tv_recent_no_read);
    }

    void bind(String imageId, String name, String content, String createTime, String noReadCount) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // Asks for a copy of the image 200 pixels wide for the circular avatar, with no_img shown
        // until it loads.
        Glide.with(itemView.getContext()).load(imageId + "?x-oss-process=image/resize,w_200").apply(options).into(civHead);
        tvName.setText(name);
        tvContent.setText(content);
        tvTime.setText(TimeUtil.getMonthTime(Long.parseLong(createTime)));
        // The badge shows only for a non-null count other than "0". For example, "3" shows a badge
        // reading 3, while "0" or null hides it with GONE, so it takes no space.
        boolean unread = noReadCount != null && !"0".equals(noReadCount);
        tvNoReadCount.setVisibility(unread ? View.VISIBLE : View.GONE);
        tvNoReadCount.setText(noReadCount);
    }
}
