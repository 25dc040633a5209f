/*
 * Shows admin entries in a RecyclerView, one item_managers row per element, each with an icon
 * loaded by Glide and a name. Callers supply data through setList, which replaces the whole list
 * and redraws every row. onBindViewHolder casts each element to ListAdminBean.AdminListBean, so
 * the elements of T must be that type. The holder also copies the entry's image id, name, manager
 * and admin id into public strings, so code holding a ManageViewHolder can read them without the
 * bean.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.ListAdminBean;

import java.util.List;

public class ManageAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    public ManageAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * only after another notify call.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managers, parent, false);
        return new ManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ManageViewHolder viewHolder = (ManageViewHolder) holder;
        // T is not checked anywhere, so an element of any other type throws ClassCastException at
        // this cast.
        ListAdminBean.AdminListBean bean = (ListAdminBean.AdminListBean) list.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_undertaking_unit)
                .centerCrop();
        // The image id is used as the URL with a resize query appended, so id "a.png" loads
        // "a.png?x-oss-process=image/resize,w_320". The placeholder shows until the image arrives,
        // and centerCrop fills the view.
        Glide.with(context).load(bean.getImageId() + "?x-oss-process=image/resize,w_320").apply(options).into(viewHolder.ivAdminIcon);
        viewHolder.tvAdmin.setText(bean.getName());
        // These are copied on every bind because a recycled holder still carries the values of the
        // row it showed before.
        viewHolder.imageId = bean.getImageId();
        viewHolder.name = bean.getName();
        viewHolder.manager = bean.getManager();
        viewHolder.adminId = bean.getAdminId();
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before the first setList, counts as zero rows instead of
        // failing.
        return list == null ? 0 : list.size();
    }

    public static class ManageViewHolder extends RecyclerView.ViewHolder {

        public String adminId;
        @BindView(R2.id.iv_admin_icon)
        ImageView ivAdminIcon;
        @BindView(R2.id.tv_admin)
        TextView tvAdmin;

        public String imageId;
        public String name;
        public String manager;

        public ManageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
