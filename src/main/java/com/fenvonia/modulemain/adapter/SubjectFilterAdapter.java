/*
 * Shows subject filter items in a RecyclerView, with at most one selected at a time. Selection
 * lives in a Boolean list that the caller passes in and shares, indexed by adapter position. The
 * chosen subject's id is kept in selectedId for getSelectedId. setList swaps in the data and the
 * open flag, which decides whether all items or only the first six are shown.
 */
package com.fenvonia.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulemain.R;
import com.fenvonia.modulemain.R2;
import com.fenvonia.modulemain.bean.ListGatherRefSubjectBean;

import java.util.List;

public class SubjectFilterAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;
    private boolean isOpen;
    /**
     * Owned by the caller. It must have an entry for each shown position, since binding and clicks
     * read it by position.
     */
    private List<Boolean> selectedList;
    /**
     * An empty string means nothing is selected.
     */
    private String selectedId = "";

    public SubjectFilterAdapter(Context context, List<Boolean> selectedList) {
        this.context = context;
        this.selectedList = selectedList;
    }

    public void setList(List<T> list, boolean isOpen) {
        this.list = list;
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ItemFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemFilterViewHolder itemFilterViewHolder = (ItemFilterViewHolder) holder;
        // Items are cast to SubjectVoListBean whatever T is, so the list must hold that type.
        final ListGatherRefSubjectBean.SubjectVoListBean bean = (ListGatherRefSubjectBean.SubjectVoListBean) list.get(position);

        if (selectedList.get(position)) {
            itemFilterViewHolder.tvFilter.setSelected(true);
            itemFilterViewHolder.tvFilter.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            itemFilterViewHolder.tvFilter.setSelected(false);
            itemFilterViewHolder.tvFilter.setTextColor(context.getResources().getColor(R.color.colorText3));
        }

        itemFilterViewHolder.tvFilter.setText(bean.getSubjectName());
        itemFilterViewHolder.tvFilter.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Deselecting updates only this row in place. Selecting clears every flag first,
                // then redraws all rows through notifyDataSetChanged, so the previous choice loses
                // its highlight.
                if (selectedList.get(position)) {
                    // 切换为未选中状态
                    itemFilterViewHolder.tvFilter.setSelected(false);
                    itemFilterViewHolder.tvFilter.setTextColor(context.getResources().getColor(R.color.colorText3));
                    selectedList.set(position, false);
                    selectedId = "";
                } else {
                    clearSelectedList();
                    // 切换为选中状态
                    selectedList.set(position, true);
                    selectedId = bean.getSubjectId();
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void clearSelectedList() {
        for (int i = 0; i < selectedList.size(); i++) {
            selectedList.set(i, false);
        }
    }

    @Override
    public int getItemCount() {
        if (isOpen) {
            return list != null ? list.size() : 0;
        } else {
            // When collapsed, the count is capped at six: a list of 10 shows 6, a list of 4 shows
            // 4, and a null list shows 0.
            return list != null && list.size() > 6 ? 6 : list == null ? 0 : list.size();
        }
    }

    class ItemFilterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound by ButterKnife in the constructor below, through the matching binding class.
         */
        @BindView(R2.id.tv_filter)
        TextView tvFilter;

        public ItemFilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public String getSelectedId() {
        return selectedId;
    }
}
