/*
 * Shows institutions as rows of icon and name built from ListAdminBean.AdminListBean items,
 * loading each icon through Glide. Each bind also copies the item's image id, name, manager and
 * admin id onto its holder. Code holding the holder can read those values without going back to
 * the list.
 */
package com.fenvonia.moduleregulation.adapter;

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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListAdminBean;

import java.util.List;

/**
 * @description 管理适配器
 */
public class ManageAdapter<T> extends RecyclerView.Adapter {

    private Context context;

    private List<T> list;

    public ManageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager, parent, false);
        return new ManageViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManageViewHolder manageViewHolder = (ManageViewHolder) holder;
        ListAdminBean.AdminListBean adminListBean = (ListAdminBean.AdminListBean) list.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The image id is used as a URL and an image-processing query asking for a 320-pixel-wide
        // resize is appended to it as is. The no_img placeholder shows while loading.
        Glide.with(context).load(adminListBean.getImageId() + "?x-oss-process=image/resize,w_320").apply(options).into(manageViewHolder.ivAdminIcon);

        manageViewHolder.tvAdmin.setText(adminListBean.getName());

        // The raw image id is stored, without the resize query used in the loaded URL.
        manageViewHolder.imageId = adminListBean.getImageId();
        manageViewHolder.name = adminListBean.getName();
        manageViewHolder.manager = adminListBean.getManager();
        manageViewHolder.adminId = adminListBean.getAdminId();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public static class ManageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_admin_icon)
        ImageView ivAdminIcon;
        @BindView(R2.id.tv_admin)
        TextView tvAdmin;

        /**
         * Filled on every bind and null until the holder's first bind.
         */
        public String imageId;
        public String name;
        public String manager;
        public String adminId;

        public ManageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
