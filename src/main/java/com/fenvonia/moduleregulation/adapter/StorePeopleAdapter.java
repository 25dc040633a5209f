/*
 * Lists the members of a store in a RecyclerView, one row per element and no footer. setList
 * replaces the data and refreshes every row. onBindViewHolder casts each element to
 * ListUnitMemberBean.MemberListBean and loads the portrait. It then maps the person-type code to a
 * position label and shows or hides the block with the unfinished class-hour count. Last, it
 * copies the member's fields onto the holder.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListUnitMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StorePeopleAdapter<T> extends RecyclerView.Adapter {

    /**
     * Stored by reference. getItemCount treats a null list as empty.
     */
    private List<T> list;
    private Context context;

    public StorePeopleAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_people, parent, false);
        return new StorePeopleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StorePeopleViewHolder viewHolder = (StorePeopleViewHolder) holder;
        ListUnitMemberBean.MemberListBean memberListBean = (ListUnitMemberBean.MemberListBean) this.list.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop();

        // A resize query for a 1440-pixel-wide image is appended to the portrait URL, and the head
        // placeholder is shown while it loads.
        Glide.with(context)
                .load(memberListBean.getImageId() + "?x-oss-process=image/resize,w_" + 1440)
                .apply(options).into(viewHolder.civPersonalPortrait);
        viewHolder.tvFullName.setText(memberListBean.getName());
        // Only the codes "51", "52" and "53" get a label. Any other code, including null, clears
        // the text, so a recycled row does not keep the previous member's label.
        if ("51".equals(memberListBean.getPersonType())) {
            viewHolder.tvPosition.setText("执业药师");
        } else if ("52".equals(memberListBean.getPersonType())) {
            viewHolder.tvPosition.setText("药师");
        } else if ("53".equals(memberListBean.getPersonType())) {
            viewHolder.tvPosition.setText("营业员");
        } else {
            viewHolder.tvPosition.setText("");
        }

        // Both branches set the visibility because rows are recycled. Only the exact string "0"
        // hides the block; any other value shows the count followed by the class-hour suffix.
        if ("0".equals(memberListBean.getCountUnfinished())) {
            viewHolder.llUnlearned.setVisibility(View.GONE);
        } else {
            viewHolder.llUnlearned.setVisibility(View.VISIBLE);
            viewHolder.tvClassHour.setText(memberListBean.getCountUnfinished() + "课时");
        }

        // Kept on the holder for code that has the holder. This adapter does not read them back.
        viewHolder.imageId = memberListBean.getImageId();//头像
        viewHolder.name = memberListBean.getName();//名字
        viewHolder.personType = memberListBean.getPersonType();//岗位
        viewHolder.phone = memberListBean.getPhone();//手机号
        viewHolder.memberRoleId = memberListBean.getMemberRoleId();//memberRoleId
        viewHolder.countFinished = memberListBean.getCountFinished();//课时数
        viewHolder.countUnfinished = memberListBean.getCountUnfinished();//未学课时数
    }

    @Override
    public int getItemCount() {
        // Exactly one row per element, with no footer.
        return this.list == null ? 0 : this.list.size();
    }

    public static class StorePeopleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.civPersonalPortrait)
        CircleImageView civPersonalPortrait;
        @BindView(R2.id.tvFullName)
        TextView tvFullName;
        @BindView(R2.id.tvPosition)
        TextView tvPosition;
        @BindView(R2.id.tv_class_hour)
        TextView tvClassHour;
        public String imageId;
        public String name;
        public String personType;
        public String phone;
        public String memberRoleId;
        public String countFinished;
        public String countUnfinished;
        @BindView(R2.id.ll_unlearned)
        LinearLayout llUnlearned;

        StorePeopleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
