/*
 * Lists a course's unfinished lessons, with a footer row that expands or collapses the list.
 * getItemCount uses isOpen to decide how many lessons show and, as a side effect, sets isLoadMore.
 * getItemViewType treats the last position as the footer, and binding the footer reads isLoadMore
 * to show or hide it. Clicking the footer flips isOpen and refreshes, which makes the view count
 * the rows again.
 */
package com.fenvonia.modulestatistics.adapter;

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

import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class UnfinishedTeachingAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    //list为具体的数据
    private List<T> list;
    /**
     * False means collapsed, where at most two lessons are shown.
     */
    private boolean isOpen = false;
    private Context context;

    public UnfinishedTeachingAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Controls whether the footer is visible. It is overwritten on every getItemCount call, so a
     * value set from outside lasts only until the next count.
     */
    private boolean isLoadMore = true;

    @Override
    public int getItemViewType(int position) {
        // Because this calls getItemCount, working out a view type also refreshes isLoadMore
        // before the footer is bound.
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
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_volist, parent, false);

            return new UnfinishedTeachingViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);

            return new FootViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                UnfinishedTeachingViewHolder viewHolder = (UnfinishedTeachingViewHolder) holder;
                // Positions before the last are always below the list size, since the count is at
                // most size plus one.
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean bean = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean) list.get(position);
                viewHolder.tvPlanName.setText(bean.getPlanName());
                break;
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                if (isLoadMore) {
                    footViewHolder.tvFoot.setVisibility(View.VISIBLE);
                    footViewHolder.llFoot.setVisibility(View.VISIBLE);

                    if (isOpen) {
                        footViewHolder.tvFoot.setText("点击折叠");
                    } else {
                        footViewHolder.tvFoot.setText("点击展开");
                    }

                    footViewHolder.llFoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The toggle changes only isOpen. notifyDataSetChanged makes the view
                            // ask getItemCount again, which then shows all lessons or cuts back to
                            // two.
                            isOpen = !isOpen;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    footViewHolder.tvFoot.setVisibility(View.GONE);
                    footViewHolder.llFoot.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Example: five lessons give six rows when open and three rows (two lessons plus the
        // footer) when collapsed. Two lessons give three rows either way, with the footer hidden.
        // An empty list gives one hidden footer row, and a null list gives zero rows.
        if (isOpen) {
            if (list != null && list.size() > 2) {
                setIsLoadMore(true);
            } else {
                setIsLoadMore(false);
            }
            return list == null ? 0 : list.size() + 1;


        } else {
            if (list != null && list.size() > 2) {
                setIsLoadMore(true);
                return 2 + 1;
            } else {
                setIsLoadMore(false);
                return list == null ? 0 : list.size() + 1;

            }
        }

    }

    /**
     * Although public, this flag is reset from the list size by every getItemCount call.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }


    class UnfinishedTeachingViewHolder extends RecyclerView.ViewHolder {
        @BindView(2991)
        TextView tvPlanName;

        public UnfinishedTeachingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(2978)
        TextView tvFoot;
        @BindView(2676)
        LinearLayout llFoot;

        FootViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
