/*
 * Shows a paged list of members followed by one footer row that holds a progress bar while more
 * pages load. Items may be of either of two member bean types; both bind into the same row layout,
 * and the unfinished-member type also shows its lesson count. setList replaces the data,
 * addMoreList appends a page, and setIsLoading decides whether the footer takes space. A unitName
 * given at construction replaces each member's own unit text.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class AreaMemberAdapter<T> extends RecyclerView.Adapter {
    private List<T> list;
    private Context context;
    /**
     * Starts true, so the footer is shown on first display; it is changed only through
     * setIsLoading.
     */
    private boolean isLoading = true;
    /**
     * Null unless the two-argument constructor is used, in which case every row shows this name as
     * the affiliation.
     */
    private String unitName;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;//显示正在加载更多

    public AreaMemberAdapter(Context context) {
        this.context = context;
    }

    public AreaMemberAdapter(Context context, String unitName) {
        this.context = context;
        this.unitName = unitName;
    }

    /**
     * The list is kept as given and later appended to by addMoreList.
     */
    public void setList(List<T> list) {
        this.list = list;
        //观察数据全部改变
        notifyDataSetChanged();
    }

    /**
     * Appends to the list stored by setList, so setList must have been called with a list that
     * supports addAll.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        //观察数据部分改变
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer because getItemCount adds one slot. For example, with 3
        // items, positions 0 to 2 are members and position 3 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_individual, parent, false);
            return new MemberViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position the same way getItemViewType did when the
        // holder was picked, so the casts below match the holder created for it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
                // ListMemberBean rows show the unit name without the label prefix that the
                // unfinished-member branch adds.
                if (list.get(position) instanceof ListMemberBean.MemberListBean) {
                    ListMemberBean.MemberListBean memberListBean = (ListMemberBean.MemberListBean) list.get(position);

                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.icon_head).centerCrop();
                    // The image id is loaded as a URL with a fixed query suffix appended; the head
                    // placeholder shows until the load completes, and centerCrop fills the
                    // circular view.
                    Glide.with(context).load(memberListBean.getImageId() + "?x-oss-process=image/resize,w_280").apply(options).into(memberViewHolder.ivIndividualIcon);
                    memberViewHolder.tvIndividualName.setText(memberListBean.getName());
                    memberViewHolder.tvPhone.setText(memberListBean.getPhone());
                    // A unitName passed to the constructor takes precedence over the member's own
                    // unit name.
                    if (unitName != null) {
                        memberViewHolder.tvAffiliation.setText(unitName);
                    } else {
                        memberViewHolder.tvAffiliation.setText(memberListBean.getUnitName());
                    }
                    // The holder keeps copies of the member's fields for code that later has only
                    // the holder; in this branch adminId receives the unit id, while the other
                    // branch stores the admin id.
                    memberViewHolder.memberRoleId = memberListBean.getMemberRoleId();
                    memberViewHolder.imageId = memberListBean.getImageId();
                    memberViewHolder.name = memberListBean.getName();
                    memberViewHolder.phone = memberListBean.getPhone();
                    memberViewHolder.adminId = memberListBean.getUnitId();
                    memberViewHolder.unitName = memberListBean.getUnitName();
                } else if (list.get(position) instanceof ListUnfinishedMemberBean.MemberListBean) {
                    ListUnfinishedMemberBean.MemberListBean memberListBean
                            = (ListUnfinishedMemberBean.MemberListBean) list.get(position);
                    // The count container is made visible only in this branch; the ListMemberBean
                    // branch leaves its visibility as it is.
                    memberViewHolder.llUnfinishedCount.setVisibility(View.VISIBLE);
                    // The count is concatenated with a fixed text suffix.
                    memberViewHolder.tvUnfinishedCount.setText(memberListBean.getCountUnfinished() + "课时");

                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.icon_head).centerCrop();
                    Glide.with(context).load(memberListBean.getImageId() + "?x-oss-process=image/resize,w_280").apply(options).into(memberViewHolder.ivIndividualIcon);
                    memberViewHolder.tvIndividualName.setText(memberListBean.getName());
                    memberViewHolder.tvPhone.setText(memberListBean.getPhone());
                    // The affiliation text is prefixed with a fixed label in both cases.
                    if (unitName != null) {
                        memberViewHolder.tvAffiliation.setText("所属单位：" + unitName);
                    } else {
                        memberViewHolder.tvAffiliation.setText("所属单位：" + memberListBean.getAdminName());
                    }
                    memberViewHolder.memberRoleId = memberListBean.getMemberRoleId();
                    memberViewHolder.imageId = memberListBean.getImageId();
                    memberViewHolder.name = memberListBean.getName();
                    memberViewHolder.phone = memberListBean.getPhone();
                    memberViewHolder.adminId = memberListBean.getAdminId();
                    memberViewHolder.unitName = memberListBean.getAdminName();
                }
                break;
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Both branches pass the current flag, so the footer's visibility simply follows
                // isLoading.
                if (isLoading) {
                    footViewHolder.setVisibility(isLoading);
                } else {
                    footViewHolder.setVisibility(isLoading);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer. A null list gives zero rows and no footer, while an empty
        // list gives only the footer.
        return list == null ? 0 : list.size() + 1;
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public String memberRoleId;
        public String imageId;
        public String name;
        public String phone;
        public String adminId;
        public String unitName;

        @BindView(R2.id.iv_individual_icon)
        CircleImageView ivIndividualIcon;
        @BindView(R2.id.tv_individual_name)
        TextView tvIndividualName;
        @BindView(R2.id.tv_phone)
        TextView tvPhone;
        @BindView(R2.id.tv_affiliation)
        TextView tvAffiliation;
        @BindView(R2.id.tv_unfinished_count)
        TextView tvUnfinishedCount;
        @BindView(R2.id.ll_unfinished_count)
        LinearLayout llUnfinishedCount;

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

        /**
         * 设置foot view是否隐藏或显示
         *
         * @param isLoading
         */
        public void setVisibility(boolean isLoading) {
            // itemView sits in a RecyclerView, so its params are RecyclerView.LayoutParams. Hiding
            // the view alone would keep its space, so width and height are also set to 0; showing
            // restores wrap-content height and full width.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isLoading) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // The changed params are written back so the new size takes effect on the next layout.
            itemView.setLayoutParams(param);
        }
    }

    /**
     * 设置是否自动加载标志
     *
     * @param isLoading
     */
    public void setIsLoading(boolean isLoading) {
        // Every row is redrawn, not only the footer, so the new flag reaches the footer's bind.
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }
}
