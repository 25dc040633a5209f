/*
 * Shows members as grid cells with an avatar and a name, with no footer row. setList gives the
 * first page, and addMoreList appends later pages into that same list. Elements may be
 * ListMemberBean.MemberListBean or ListUnfinishedMemberBean.MemberListBean; both are bound the
 * same way, and each bind also copies the member's id, image id, name and phone onto the holder.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberGridAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    /**
     * 构造函数
     *
     * @param context
     */
    public MemberGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置首次加载的数据
     *
     * @param list
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多追加数据
     *
     * @param data
     */
    public void addMoreList(List<T> data) {
        // Requires setList to have been called first with a list that accepts addAll.
        list.addAll(data);
        // With no footer, the inserted range starts just after the old last row: 8 rows plus 4 new
        // ones inserts positions 8 to 11.
        notifyItemRangeInserted(list.size() - data.size(), data.size()); //局部刷新RecyclerView
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_individual, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        // Both bean types bind identically; an element of any other type binds nothing, and the
        // recycled holder keeps its old content.
        if (list.get(position) instanceof ListMemberBean.MemberListBean) {
            ListMemberBean.MemberListBean data = (ListMemberBean.MemberListBean) list.get(position);
            //设置成员头像
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img)
                    .centerCrop();
            // Glide shows no_img until the image loads and center-crops it; the suffix asks the
            // image host for a copy resized to width 200.
            Glide.with(context)
                    .load(data.getImageId() + "?x-oss-process=image/resize,w_200")
                    .apply(options)
                    .into(memberHolder.ivIndividualIcon);
            //设置某个人员姓名
            memberHolder.tvIndividualName.setText(data.getName());
            //传递数据
            memberHolder.memberRoleId = data.getMemberRoleId();
            memberHolder.imageId = data.getImageId();
            memberHolder.name = data.getName();
            // Phone is kept on the holder even though the cell shows no phone text.
            memberHolder.phone = data.getPhone();
        } else if (list.get(position) instanceof ListUnfinishedMemberBean.MemberListBean) {
            ListUnfinishedMemberBean.MemberListBean data = (ListUnfinishedMemberBean.MemberListBean) list.get(position);
            //设置成员头像
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img)
                    .centerCrop();
            Glide.with(context)
                    .load(data.getImageId() + "?x-oss-process=image/resize,w_200")
                    .apply(options)
                    .into(memberHolder.ivIndividualIcon);
            //设置某个人员姓名
            memberHolder.tvIndividualName.setText(data.getName());
            //传递数据
            memberHolder.memberRoleId = data.getMemberRoleId();
            memberHolder.imageId = data.getImageId();
            memberHolder.name = data.getName();
            memberHolder.phone = data.getPhone();
        }
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, because there is no footer row; a null list gives 0.
        return list == null ? 0 : list.size();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_individual_name)
        TextView tvIndividualName;
        @BindView(R2.id.iv_individual_icon)
        CircleImageView ivIndividualIcon;

        /**
         * Filled on every bind, so code that holds the holder can read the bound member's details.
         */
        public String memberRoleId; //成员id
        public String imageId; //头像imageId
        public String name; //姓名
        public String phone; //手机号码

        MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
