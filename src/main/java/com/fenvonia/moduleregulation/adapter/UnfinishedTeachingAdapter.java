/*
 * Shows a lesson list that starts collapsed to its first two rows, with a footer that switches
 * between collapsed and expanded when tapped. getItemCount picks the row count from isOpen and the
 * list size, and it also sets isLoadMore, which the footer binding reads to decide whether the
 * toggle is shown. onBindViewHolder reaches getItemCount through getItemViewType, so the flag is
 * refreshed before the footer is bound. Elements are cast to TeachingVoListBean, so T must be that
 * type.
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
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class UnfinishedTeachingAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    /**
     * false means collapsed; only the footer's click listener flips it.
     */
    private boolean isOpen=false;
    /**
     * Overwritten on every getItemCount call, so it tracks whether the list has more than two
     * rows.
     */
    private boolean isLoadMore=true;
    private List<T> list;
    //item类型
    private static final int TYPE_ITEM = 0;
    //底部FootView类型
    private static final int TYPE_FOOTER = 1;

    public UnfinishedTeachingAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last counted position is the footer, so in collapsed mode with 5 lessons the count
        // is 3 and position 2 is the footer, even though lessons 2 to 4 exist.
        if (position + 1 == getItemCount()) {
            //最后一个item设置为FootView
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
            return new UnfinishedTeachingViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case TYPE_ITEM:
                UnfinishedTeachingViewHolder itemHolder = (UnfinishedTeachingViewHolder) holder;
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean bean = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean) list.get(position);
                itemHolder.tvPlanName.setText(bean.getPlanName());
                break;
            case TYPE_FOOTER:
                FootViewHolder footHolder = (FootViewHolder) holder;
                // The toggle label reads 点击折叠 when expanded and 点击展开 when collapsed.
                if (isLoadMore) {
                    footHolder.tvFoot.setVisibility(View.VISIBLE);
                    footHolder.llFoot.setVisibility(View.VISIBLE);
                    if (isOpen){
                        footHolder.tvFoot.setText("点击折叠");
                    }else {
                        footHolder.tvFoot.setText("点击展开");
                    }
                    // Toggling isOpen and rebinding everything makes getItemCount switch between
                    // the collapsed and full counts; the listener is set again on each bind.
                    footHolder.llFoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isOpen=!isOpen;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Lists of two or fewer rows have nothing to hide, so the toggle views are
                    // hidden.
                    footHolder.tvFoot.setVisibility(View.GONE);
                    footHolder.llFoot.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Expanded, 5 lessons give 6 rows: all lessons plus the footer. Collapsed with more than
        // two lessons, the count is fixed at 3: two lessons and the footer. With two or fewer
        // lessons, both modes show every lesson plus a hidden footer; an empty list gives just the
        // footer and null gives nothing.
        if (isOpen) {
            if (list!=null && list.size()>2){
                setIsLoadMore(true);
            }else {
                setIsLoadMore(false);
            }
            return list == null ? 0 : list.size() + 1;
        }else {
            if (list!=null && list.size()>2){
                setIsLoadMore(true);
                return 3;
            }else {
                setIsLoadMore(false);
                return list == null ? 0 : list.size() + 1;
            }
        }
    }

    class UnfinishedTeachingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plan_name)
        TextView tvPlanName;

        public UnfinishedTeachingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_foot)
        TextView tvFoot;
        @BindView(R.id.ll_foot)
        LinearLayout llFoot;

        FootViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A value set from outside lasts only until the next getItemCount call replaces it.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }
}
