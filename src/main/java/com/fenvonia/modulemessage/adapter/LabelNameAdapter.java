/*
 * Shows a notice's labels, one cell per label, with each cell's root view used directly as a
 * TextView. The list is replaced as a whole, and no label is kept after setList is called with
 * another list.
 */
package com.fenvonia.modulemessage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.bean.GetNoticeBean;

import java.util.List;

/**
 * 通知关联的标签，每个标签一格
 */
public class LabelNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetNoticeBean.LabelBean.LinkLabelListBean> list;

    /**
     * Redraws every cell, because the new list may differ in both size and content.
     */
    public void setList(List<GetNoticeBean.LabelBean.LinkLabelListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_label, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Casts itemView, so the root of item_notice_label must be a TextView.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getLabelName());
    }

    @Override
    public int getItemCount() {
        // Zero rows until setList supplies a non-null list.
        return list == null ? 0 : list.size();
    }
}
