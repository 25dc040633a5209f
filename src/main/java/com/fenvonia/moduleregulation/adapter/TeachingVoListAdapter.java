/*
 * Shows a list of lesson names that collapses to the first two, with a footer row that switches
 * between collapsed and expanded. getItemCount works out the row count from isOpen and the list
 * size, and as a side effect it sets isLoadMore. onBindViewHolder reads isLoadMore to show or hide
 * the footer, and sets the footer's label and click handler. A footer click flips isOpen and
 * refreshes every row, which makes RecyclerView ask getItemCount for the new count.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class TeachingVoListAdapter<T> extends RecyclerView.Adapter {

    private List<T> list;
    private Context context;
    /**
     * The expand state. It starts collapsed, so a new adapter shows at most two items.
     */
    private boolean isOpen = false;
    /**
     * Whether the footer's toggle is visible. getItemCount overwrites it on every call, so a value
     * set earlier does not last past the next count.
     */
    private boolean isLoadMore = true;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public TeachingVoListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. When collapsed with more than two items the count is 3,
        // so position 2 is the footer and only items 0 and 1 are shown.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_volist, parent, false);
            return new TeachingVoListViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                TeachingVoListAdapter.TeachingVoListViewHolder teachingVoListViewHolder = (TeachingVoListAdapter.TeachingVoListViewHolder) holder;
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean) this.list.get(position);
                teachingVoListViewHolder.tvPlanName.setText(teachingVoListBean.getPlanName());
                break;
            case TYPE_FOOTER:
                TeachingVoListAdapter.FootViewHolder footViewHolder = (TeachingVoListAdapter.FootViewHolder) holder;
                // getItemViewType, called at the top of this method, runs getItemCount, which sets
                // isLoadMore before it is read here.
                if (isLoadMore) {
                    footViewHolder.tvFoot.setVisibility(View.VISIBLE);
                    footViewHolder.llFoot.setVisibility(View.VISIBLE);
                    if (isOpen) {
                        footViewHolder.tvFoot.setText("点击折叠");
                    } else {
                        footViewHolder.tvFoot.setText("点击展开");
                    }
                    // The listener is set again on every bind. For example, with 5 items a click
                    // goes from 3 rows to 6 rows, and the footer moves from position 2 to position
                    // 5 with the collapse label.
                    footViewHolder.llFoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isOpen = !isOpen;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // With two or fewer items the footer row still exists, but its views are
                    // hidden.
                    footViewHolder.tvFoot.setVisibility(View.GONE);
                    footViewHolder.llFoot.setVisibility(View.GONE);
                }
                break;
        }
    }

    class TeachingVoListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_plan_name)
        TextView tvPlanName;

        public TeachingVoListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // When expanded, all items plus the footer are shown. The toggle stays visible only with
        // more than two items, because only then would collapsing hide anything.
        if (isOpen) {//展开
            if (this.list != null && this.list.size() > 2) {
                setIsLoadMore(true);
            } else {
                setIsLoadMore(false);
            }
            return this.list == null ? 0 : this.list.size() + 1;
        } else {//折叠
            // When collapsed with more than two items, the count is always 3. Otherwise every item
            // plus a hidden footer is shown: a non-null empty list gives 1 row and a null list
            // gives 0.
            if (this.list != null && this.list.size() > 2) {
                setIsLoadMore(true);
                return 3;
            } else {
                setIsLoadMore(false);
                return this.list == null ? 0 : this.list.size() + 1;
            }
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_foot)
        TextView tvFoot;
        @BindView(R2.id.ll_foot)
        LinearLayout llFoot;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
