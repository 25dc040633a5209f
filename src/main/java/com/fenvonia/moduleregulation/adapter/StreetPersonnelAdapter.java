/*
 * Shows a paged list of personnel in a RecyclerView, followed by one extra footer row that acts as
 * a load-more indicator. setList sets the first page, addMoreList appends later pages, and
 * setIsLoading shows or hides the footer; each of these notifies the adapter. getItemCount
 * reserves one position after the data, getItemViewType marks that last position as the footer,
 * and the create and bind methods choose the layout and holder by that type. Item rows show the
 * avatar, name, phone, positions and a review-status label colored by status. They also copy the
 * member's fields onto the holder.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenvonia.moduleregulation.bean.ListMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StreetPersonnelAdapter<T> extends RecyclerView.Adapter {

    /**
     * Stored by reference, so addMoreList appends into the caller's list. Elements must be
     * ListMemberBean.MemberListBean, because onBindViewHolder casts them to that type.
     */
    private List<T> list;
    private Context context;
    /**
     * Controls whether the footer row is shown. It starts true, so the footer is visible until
     * setIsLoading(false) is called.
     */
    private boolean isLoading = true;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public StreetPersonnelAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setList with a non-null list. With 8 items and 4 added, positions 8 to 11
     * are inserted and the footer moves from position 8 to 12.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size() /*position*/, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With 8 items the count is 9, so position 8 is the
        // footer.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_street_personnel, parent, false);
            return new StreetPersonnelAdapter.StreetPersonnelViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new StreetPersonnelAdapter.FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                StreetPersonnelAdapter.StreetPersonnelViewHolder viewHolder = (StreetPersonnelAdapter.StreetPersonnelViewHolder) holder;
                ListMemberBean.MemberListBean item = (ListMemberBean.MemberListBean) this.list.get(position);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_head)
                        .centerCrop();
                // Unlike the store lists, the image URL is loaded as it is, with no resize query.
                Glide.with(context)
                        .load(item.getImageId())
                        .apply(options)
                        .into(viewHolder.civHead);
                // The plain name is set first on every bind, so a recycled row loses the role
                // suffix of an earlier member. The suffix is added only when the role equals "1".
                // The null check keeps equals from being called on null.
                viewHolder.tvUserName.setText(item.getName());
                if (item.getRole() != null) {
                    if (item.getRole().equals("1")) {
                        viewHolder.tvUserName.setText(item.getName() + "（管理人员）");
                    }
                }
                viewHolder.tvUserPhone.setText(item.getPhone());
                viewHolder.tvPersonnelType.setText(item.getPositionNames());
                // Only the exact status "1" gets the highlight color and the first label. Any
                // other status, including null, gets the normal text color and the other label.
                // Both branches set the color and the text because rows are recycled.
                if ("1".equals(item.getStatus())) {
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.color0091FF));
                    viewHolder.tvType.setText("审核中");
                } else {
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.colorText6));
                    viewHolder.tvType.setText("申请");
                }

                //头像
                viewHolder.userImageUrl = item.getImageId();
                //姓名
                viewHolder.userName = item.getName();
                //手机号码
                viewHolder.userPhone = item.getPhone();
                //岗位
                viewHolder.personnelType = item.getPositionNames();
                //岗位id
                viewHolder.positionId = item.getPositionIds();
                //角色id
                viewHolder.role = item.getRole();
                //人员id
                viewHolder.memberRoleId = item.getMemberRoleId();
                //1:待审核
                viewHolder.status = item.getStatus();

                break;
            case TYPE_FOOTER:
                StreetPersonnelAdapter.FootViewHolder footViewHolder = (StreetPersonnelAdapter.FootViewHolder) holder;
                // The footer's visibility follows isLoading.
                footViewHolder.setVisibility(isLoading);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. An empty list gives only the footer.
        return this.list == null ? 0 : this.list.size() + 1;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        // Refreshes every row so the footer is rebound with the new flag.
        notifyDataSetChanged();
    }

    /**
     * Holds the row views bound by ButterKnife, plus copies of the member's fields that
     * onBindViewHolder writes. This adapter never reads the copies back.
     */
    public static class StreetPersonnelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.civHead)
        CircleImageView civHead;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R2.id.tv_personnel_type)
        TextView tvPersonnelType;
        @BindView(R2.id.tv_type)
        TextView tvType;

        //头像
        public String userImageUrl;
        //姓名
        public String userName;
        //手机号码
        public String userPhone;
        //岗位
        public String personnelType;
        //岗位id
        public String positionId;
        //角色id
        public String role;
        //人员id
        public String memberRoleId;
        //1:待审核
        public String status;


        public StreetPersonnelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets both the visibility and the size, so a hidden footer occupies no space. Showing it
         * restores full width and content height.
         */
        public void setVisibility(boolean isVisibly) {
            //获得itemView的布局参数
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisibly) {
                //如果要显示，则把高度和宽度还原
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                //如果要隐藏，则把高和宽都设为0
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            // Assigning the params again applies the changed size at the next layout.
            itemView.setLayoutParams(params);
        }
    }
}
