/*
 * Feeds a RecyclerView with admin rows, each showing an icon, a name and an unfinished count,
 * followed by one trailing footer row that shows or collapses a load-more indicator. setList
 * replaces the data and addMoreList appends a page. Every data position maps to the same list
 * index because the footer always sits after the last element. The footer's look depends on
 * isLoading, which setIsLoading changes before forcing a full rebind. Elements are cast to
 * ListAdminUnfinishedBean.AdminListBean when bound, so T must be that type.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListAdminUnfinishedBean;

import java.util.List;

public class UnfinishAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> list;
    /**
     * Starts true, so the footer shows its loading indicator until setIsLoading(false) is called.
     */
    private boolean isLoading=true;
    //item类型
    private static final int TYPE_ITEM = 0;
    //底部FootView类型
    private static final int TYPE_FOOTER = 1;

    public UnfinishAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires setList to have been called with a mutable list, since it appends in place. The
     * range start is the old size: with 10 rows and 5 new ones the size becomes 15 and rows 10 to
     * 14 are reported inserted, which pushes the footer from position 10 to 15.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount counts one extra slot, so the final position is always the footer; with 4
        // rows the count is 5 and position 4 is the footer.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unfinish, parent, false);
            return new UnfinishViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case TYPE_ITEM:
                UnfinishViewHolder itemHolder = (UnfinishViewHolder) holder;
                // Position indexes the list directly because no header row comes before the data
                // rows.
                ListAdminUnfinishedBean.AdminListBean bean = (ListAdminUnfinishedBean.AdminListBean) list.get(position);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.no_img)
                        .centerCrop();
                // Appends a resize query asking the image server for a 320-pixel-wide version,
                // shows the no_img placeholder until it loads, and center-crops it into the icon.
                Glide.with(context).load(bean.getImageId()+"?x-oss-process=image/resize,w_320").apply(options).into(itemHolder.ivAdminIcon);
                itemHolder.tvAdmin.setText(bean.getName());
                itemHolder.tvUnfinishCount.setText(bean.getCountUnfinished()+"人");
                // The row's values are kept in public holder fields so code that receives the
                // holder can read them without going back to the list.
                itemHolder.imageId=bean.getImageId();
                itemHolder.name=bean.getName();
                itemHolder.manager=bean.getManager();
                itemHolder.adminId=bean.getAdminId();
                break;
            case TYPE_FOOTER:
                FootViewHolder footHolder = (FootViewHolder) holder;
                // Both branches pass the current flag to the footer, which expands or collapses
                // itself to match it.
                if (isLoading) {
                    //显示加载动画
                    footHolder.setVisibility(isLoading);
                } else {
                    footHolder.setVisibility(isLoading);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows and no footer, while an empty list yields the footer alone.
        return list == null ? 0 : list.size()+1;
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hiding sets GONE and also shrinks the layout params to 0 by 0 so the footer leaves no
         * blank gap; showing restores wrap-content height and full width. setLayoutParams is
         * called afterwards so the edited params take effect.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }

    public static class UnfinishViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_admin_icon)
        ImageView ivAdminIcon;
        @BindView(R2.id.tv_admin)
        TextView tvAdmin;
        @BindView(R2.id.tv_unfinish_count)
        TextView tvUnfinishCount;
        public String imageId;
        public String name;
        public String manager;
        public String adminId;

        public UnfinishViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * A full notifyDataSetChanged rebinds the footer so it picks up the new flag.
     */
    public void setIsLoading(boolean loading){
        isLoading=loading;
        notifyDataSetChanged();
    }
}
