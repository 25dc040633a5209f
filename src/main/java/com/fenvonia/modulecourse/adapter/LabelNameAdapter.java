/*
 * Shows a list of tag names. setList replaces the list and redraws. Each row inflates item_label
 * and sets its single text view to the label name of the element at that position, cast to
 * LabelVoListBean. A null list yields no rows.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.GetTeachingGatherInfoBean;

import java.util.List;

/**
 * Takes no Context; the inflater comes from the parent view's context.
 */
public class LabelNameAdapter<T> extends RecyclerView.Adapter {

    private List<T> mList;

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
        return new LabelNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelNameViewHolder labelNameViewHolder = (LabelNameViewHolder) holder;
        // An element of any type other than LabelVoListBean throws ClassCastException here.
        GetTeachingGatherInfoBean.GatherDataBean.LabelVoListBean labelVoListBean = (GetTeachingGatherInfoBean.GatherDataBean.LabelVoListBean) mList.get(position);
        labelNameViewHolder.tvLabelName.setText(labelVoListBean.getLabelName());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class LabelNameViewHolder extends RecyclerView.ViewHolder{
        @BindView(R2.id.tv_label_name)
        TextView tvLabelName;

        /**
         * ButterKnife.bind fills tvLabelName from the row view before any bind sets its text.
         */
        public LabelNameViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
