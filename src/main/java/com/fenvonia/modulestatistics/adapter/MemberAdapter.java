/*
 * Lists members in a RecyclerView and adds one footer row after them for load-more progress, so
 * the row count is list size plus one and the last position is always the footer. An element is
 * either a ListMemberBean.MemberListBean or a ListUnfinishedMemberBean.MemberListBean. Both fill
 * the same item_individual row, and only the second shows the unfinished-count block. Callers load
 * the first page with setList and append later pages with addMoreList. setIsLoading shows or hides
 * the footer and rebinds all rows.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.ListMemberBean;
import com.fenvonia.modulestatistics.bean.ListUnfinishedMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    private List<T> list;
    /**
     * Starts as true, so the footer is visible from the first bind until setIsLoading(false) is
     * called.
     */
    private boolean isLoading = true;

    private String unitName;

    public MemberAdapter(Context context) {
        this.context = context;
    }

    public MemberAdapter(Context context, String unitName) {
        this.context = context;
        this.unitName = unitName;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list object that was passed to setList, which changes the caller's list too.
     * setList must have run first with a non-null list that allows addAll. The notified range
     * starts at the old size: with 10 items and 5 added, the size becomes 15 and positions 10 to
     * 14 are reported inserted, which pushes the footer from 10 to 15.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position. With 3 members getItemCount is 4, so position 3 is
        // the footer and positions 0 to 2 are items. With an empty but non-null list, the footer
        // is the only row.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_individual, parent, false);
            return new MemberViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so this line is not reached
        // through it.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position; this matches the holder's type because
        // getItemViewType uses only the position and the item count.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            MemberViewHolder viewHolder = (MemberViewHolder) holder;
            // An element of neither bean type matches neither branch, so the row's views keep
            // whatever they showed before.
            if (list.get(position) instanceof ListMemberBean.MemberListBean) {
                ListMemberBean.MemberListBean bean = (ListMemberBean.MemberListBean) list.get(position);
                // The block is set to GONE explicitly because a recycled holder may come from an
                // unfinished-member row that made it visible.
                viewHolder.llUnfinishedCount.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_head)
                        .centerCrop();
                // Appends a resize query with width 280 to the image id used as URL, and shows the
                // head placeholder until the image loads.
                Glide.with(context).load(bean.getImageId() + "?x-oss-process=image/resize,w_280").apply(options).into(viewHolder.ivIndividualIcon);
                viewHolder.tvIndividualName.setText(bean.getName());
                viewHolder.tvPhone.setText(bean.getPhone());
                viewHolder.memberRoleId = bean.getMemberRoleId();
                viewHolder.imageId = bean.getImageId();
                viewHolder.name = bean.getName();
                viewHolder.phone = bean.getPhone();
            } else if (list.get(position) instanceof ListUnfinishedMemberBean.MemberListBean) {
                ListUnfinishedMemberBean.MemberListBean bean = (ListUnfinishedMemberBean.MemberListBean) list.get(position);
                viewHolder.llUnfinishedCount.setVisibility(View.VISIBLE);
                // The count is followed by a fixed suffix, so a count of 3 is displayed as "3课时".
                viewHolder.tvUnfinishedCount.setText(bean.getCountUnfinished() + "课时");
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_head)
                        .centerCrop();
                Glide.with(context).load(bean.getImageId() + "?x-oss-process=image/resize,w_280").apply(options).into(viewHolder.ivIndividualIcon);
                viewHolder.tvIndividualName.setText(bean.getName());
                viewHolder.tvPhone.setText(bean.getPhone());
                viewHolder.memberRoleId = bean.getMemberRoleId();
                viewHolder.imageId = bean.getImageId();
                viewHolder.name = bean.getName();
                viewHolder.phone = bean.getPhone();
            }
        } else if (viewType == TYPE_FOOTER) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer's visibility simply follows the current isLoading flag.
            if (isLoading) {
                footViewHolder.setVisibility(isLoading);
            } else {
                footViewHolder.setVisibility(isLoading);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, with no footer, until setList runs. Any non-null list,
        // even an empty one, adds the one footer row.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * notifyDataSetChanged rebinds every row, including the footer, which then reads the new flag.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_individual_icon)
        CircleImageView ivIndividualIcon;
        @BindView(R2.id.tv_individual_name)
        TextView tvIndividualName;
        @BindView(R2.id.tv_phone)
        TextView tvPhone;
        /**
         * These plain strings are copied from the bean at bind time for code that reads them from
         * the holder.
         */
        public String memberRoleId;
        public String imageId;
        @BindView(R2.id.tv_unfinished_count)
        TextView tvUnfinishedCount;
        @BindView(R2.id.ll_unfinished_count)
        LinearLayout llUnfinishedCount;
        public String name;
        public String phone;

        MemberViewHolder(View view) {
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
            // The cast holds because onCreateViewHolder inflates the footer with the RecyclerView
            // as parent, which gives the view RecyclerView.LayoutParams.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // When hidden, the footer is also given 0×0 layout params besides GONE, so it takes no
            // space in the list. Showing it restores wrap-content height and parent width. The
            // params object is edited in place and passed back through setLayoutParams, which
            // requests a new layout.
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
