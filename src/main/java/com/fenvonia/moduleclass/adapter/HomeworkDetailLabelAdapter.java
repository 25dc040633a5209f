/*
 * Lists homework labels in a RecyclerView, showing each label's name in its own row. setList
 * replaces the list and redraws everything. A null list yields no rows, so the bind step only runs
 * when a list is present.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.bean.SearchInfoLinkLabelBaseEntity;

import java.util.List;

public class HomeworkDetailLabelAdapter extends RecyclerView.Adapter {

    /**
     * Assigned by setList without copying; null means the adapter is empty.
     */
    private List<SearchInfoLinkLabelBaseEntity> list;

    public void setList(List<SearchInfoLinkLabelBaseEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homework_detail_label, parent, false);
        return new HomeworkDetailLabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeworkDetailLabelViewHolder viewHolder = (HomeworkDetailLabelViewHolder) holder;
        // Shows only the label name; the other fields of the entity are not displayed.
        viewHolder.tvHwLabel.setText(list.get(position).getLabelName());
    }

    @Override
    public int getItemCount() {
        // Guards against a list that was never set, reporting zero rows instead of dereferencing
        // null.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Wraps one inflated label row and binds its single TextView by id when constructed.
     */
    public static class HomeworkDetailLabelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_hw_label)
        TextView tvHwLabel;

        public HomeworkDetailLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
