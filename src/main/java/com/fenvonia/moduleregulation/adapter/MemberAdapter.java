/*
 * Shows a pageable list of members, one row per element plus a trailing load-more footer row.
 * setList supplies the first page, addMoreList appends later pages into that same list, and
 * setIsLoading decides whether the footer is shown or collapsed. Elements may be either
 * ListMemberBean.MemberListBean or ListUnfinishedMemberBean.MemberListBean, and binding picks
 * between them at run time; only the second type shows an unfinished-lesson count. Each bound row
 * also copies the member's id, image id, name and phone onto its holder.
 */
package com.fenvonia.moduleregulation.adapter;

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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0; //普通Item View
    private static final int TYPE_FOOTER = 1; //底部FootView

    private Context context;
    private List<T> list;
    private String unitName; //单位名称
    /**
     * Starts true, so the footer shows until setIsLoading(false) is called; it is read only when
     * the footer row is bound.
     */
    private boolean isLoading = true; //是否显示加载更多

    /**
     * 构造函数
     *
     * @param context
     */
    public MemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * 构造函数
     *
     * @param context
     * @param unitName
     */
    public MemberAdapter(Context context, String unitName) {
        this.context = context;
        this.unitName = unitName;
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
        // Requires setList to have been called first with a list that accepts addAll, because the
        // new page goes into that same list object.
        list.addAll(data);
        // The insert starts at the old size: with 10 rows and 5 new ones the list grows to 15,
        // positions 10 to 14 are inserted, and the footer moves from position 10 to 15.
        notifyItemRangeInserted(list.size() - data.size(), data.size()); //局部刷新RecyclerView
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position: with 3 members getItemCount is 4, so position 3
        // is the footer; with an empty non-null list, position 0 is the footer alone.
        if (position + 1 == getItemCount()) { //判断是否是最后一个Item
            return TYPE_FOOTER; //底部FootView
        } else {
            return TYPE_ITEM; //普通Item View
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_individual, parent, false);
            return new MemberViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            MemberViewHolder memberHolder = (MemberViewHolder) holder;
            // The element's run-time type decides how to bind; an element of any other type binds
            // nothing, and the recycled holder keeps what it showed before.
            if (list.get(position) instanceof ListMemberBean.MemberListBean) {
                ListMemberBean.MemberListBean data = (ListMemberBean.MemberListBean) list.get(position);
                // Holders are recycled across both bean types, so the count block must be hidden
                // here, or a row last used for an unfinished member would keep showing its count.
                memberHolder.llUnfinishedCount.setVisibility(View.GONE);
                //设置成员头像
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_head)
                        .centerCrop();
                // Glide shows icon_head until the image arrives and center-crops the result; the
                // suffix added to the image id asks the image host for a copy resized to width
                // 280.
                Glide.with(context)
                        .load(data.getImageId() + "?x-oss-process=image/resize,w_280")
                        .apply(options)
                        .into(memberHolder.ivIndividualIcon);
                //设置某个人员姓名
                memberHolder.tvIndividualName.setText(data.getName());
                //设置手机号
                memberHolder.tvPhone.setText(data.getPhone());
                //传递数据
                memberHolder.memberRoleId = data.getMemberRoleId();
                memberHolder.imageId = data.getImageId();
                memberHolder.name = data.getName();
                memberHolder.phone = data.getPhone();
            } else if (list.get(position) instanceof ListUnfinishedMemberBean.MemberListBean) {
                ListUnfinishedMemberBean.MemberListBean data = (ListUnfinishedMemberBean.MemberListBean) list.get(position);
                //设置未完成课时数
                memberHolder.llUnfinishedCount.setVisibility(View.VISIBLE);
                // The count is followed by the lesson unit, so a count of 3 shows as 3课时.
                memberHolder.tvUnfinishedCount.setText(data.getCountUnfinished() + "课时");
                //设置成员头像
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_head)
                        .centerCrop();
                Glide.with(context)
                        .load(data.getImageId() + "?x-oss-process=image/resize,w_280")
                        .apply(options)
                        .into(memberHolder.ivIndividualIcon);
                //设置某个人员姓名
                memberHolder.tvIndividualName.setText(data.getName());
                //设置手机号
                memberHolder.tvPhone.setText(data.getPhone());
                //传递数据
                memberHolder.memberRoleId = data.getMemberRoleId();
                memberHolder.imageId = data.getImageId();
                memberHolder.name = data.getName();
                memberHolder.phone = data.getPhone();
            }
        } else if (viewType == TYPE_FOOTER) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Both branches pass isLoading straight through: true restores the footer's size and
            // shows it, and false hides it and shrinks it to zero.
            if (isLoading) {
                footHolder.setVisibility(isLoading);
            } else {
                footHolder.setVisibility(isLoading);
            }
        }
    }

    /**
     * A null list shows nothing, not even the footer; a non-null list always gets one extra row
     * for the footer.
     */
    @Override
    public int getItemCount() {
        //添加一个加载更多Item
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * 设置是否显示加载更多
     *
     * @param loading
     */
    public void setIsLoading(boolean loading) {
        // Redraws every row so the footer is rebound with the new flag.
        this.isLoading = loading;
        notifyDataSetChanged();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_individual_name)
        TextView tvIndividualName;
        @BindView(R2.id.tv_phone)
        TextView tvPhone;
        @BindView(R2.id.iv_individual_icon)
        CircleImageView ivIndividualIcon;
        @BindView(R2.id.ll_unfinished_count)
        LinearLayout llUnfinishedCount;
        @BindView(R2.id.tv_unfinished_count)
        TextView tvUnfinishedCount;

        /**
         * These four fields are set on every bind, so code that holds the holder can read the
         * bound member's details without going back to the list.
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

    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setVisibility(boolean isVisible) {
            // The cast holds because the view was inflated with the RecyclerView as its parent, so
            // it carries RecyclerView layout params.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams(); //取控件当前的布局参数
            if (isVisible) {
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT; //控件的高强制设置为WRAP_CONTENT
                param.width = RecyclerView.LayoutParams.MATCH_PARENT; //控件的宽强制设置为MATCH_PARENT
                itemView.setVisibility(View.VISIBLE); //设置控件可见
            } else {
                // Besides GONE, width and height are set to zero so the collapsed footer slot
                // takes up no room in the list.
                itemView.setVisibility(View.GONE); //设置控件不可见
                param.height = 0; //设置控件高度为0
                param.width = 0; //设置控件宽度为0
            }
            itemView.setLayoutParams(param);
        }
    }
}
