/*
 * Shows admin entries together with their unfinished count in a RecyclerView, and adds one
 * load-more footer after the items. The last position is always the footer, and every other
 * position is an item_unfinishs row. Each element is cast to
 * ListAdminUnfinishedBean.AdminListBean. setList loads the first page, addMoreList appends later
 * pages to the same list, and setIsLoading toggles the footer.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.ListAdminUnfinishedBean;

import java.util.List;

public class UnfinishAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    private List<T> list;
    /**
     * Starts as true, so the footer is shown from the first bind until setIsLoading(false) is
     * called.
     */
    private boolean isLoading = true;

    public UnfinishAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null list that allows addAll to have been passed to setList first, and grows
     * that same list object. With 8 items and 4 added, positions 8 to 11 are reported inserted and
     * the footer moves to position 12.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is decided by position alone: with 5 entries getItemCount is 6, so only
        // position 5 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unfinishs, parent, false);
            return new UnfinishViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        // getItemViewType never returns any other value, so this line is not reached through it.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            UnfinishViewHolder viewHolder = (UnfinishViewHolder) holder;
            // Elements that are not AdminListBean throw ClassCastException here.
            ListAdminUnfinishedBean.AdminListBean bean = (ListAdminUnfinishedBean.AdminListBean) list.get(position);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.icon_undertaking_unit)
                    .centerCrop();
            // The image id is used as the URL with a width-320 resize query appended, and the unit
            // placeholder shows until the image loads.
            Glide.with(context).load(bean.getImageId() + "?x-oss-process=image/resize,w_320")
                    .apply(options).into(viewHolder.ivAdminIcon);
            viewHolder.tvAdmin.setText(bean.getName());
            // The count is followed by a fixed suffix, so 7 is displayed as "7人".
            viewHolder.tvUnfinishCount.setText(bean.getCountUnfinished() + "人");
            // These are copied on every bind because a recycled holder still keeps the previous
            // row's values.
            viewHolder.imageId = bean.getImageId();
            viewHolder.name = bean.getName();
            viewHolder.manager = bean.getManager();
            viewHolder.adminId = bean.getAdminId();
        } else if (viewType == TYPE_FOOTER) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer's visibility follows the current isLoading value.
            if (isLoading) {
                footViewHolder.setVisibility(isLoading);
            } else {
                footViewHolder.setVisibility(isLoading);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null gives zero rows and no footer; any non-null list, even an empty one, gets one extra
        // footer row.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * Rebinds all rows so the footer takes on the new value.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    public static class UnfinishViewHolder extends RecyclerView.ViewHolder {

        public String adminId;
        @BindView(R2.id.iv_admin_icon)
        ImageView ivAdminIcon;
        @BindView(R2.id.tv_admin)
        TextView tvAdmin;
        @BindView(R2.id.tv_unfinish_count)
        TextView tvUnfinishCount;

        public String imageId;
        public String name;
        public String manager;

        public UnfinishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setVisibility(boolean isViewVisible) {
            // The cast holds because the footer view was inflated with the RecyclerView as parent.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Hiding the footer sets GONE and also 0×0 layout params, so the row takes no space.
            // Showing it restores wrap-content height and parent width. setLayoutParams applies
            // the params that were edited in place and requests a new layout.
            if (isViewVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

}
