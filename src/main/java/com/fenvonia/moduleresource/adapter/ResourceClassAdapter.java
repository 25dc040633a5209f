/*
 * Shows a list of classes, each row with a name and an image, and highlights the row whose class
 * id equals the selected one. setList() supplies the rows together with the selection.
 * setSelectedClassId() changes only the selection and redraws every row, so the old highlight is
 * removed and the new one is drawn.
 */
package com.fenvonia.moduleresource.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;
import com.fenvonia.moduleresource.bean.ClassBean;

import java.util.List;

public class ResourceClassAdapter<T> extends RecyclerView.Adapter {

    private List<T> list;

    private Context context;

    private String selectedClassId;

    public ResourceClassAdapter(Context context) {
        this.context = context;
    }

    /**
     * selectedClassId must not be null once there are rows, since binding calls equals on it.
     */
    public void setList(List<T> list, String selectedClassId) {
        this.list = list;
        this.selectedClassId = selectedClassId;
        notifyDataSetChanged();
    }

    public void setSelectedClassId(String selectedClassId) {
        this.selectedClassId = selectedClassId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource_class, parent, false);
        return new ResourceClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ResourceClassViewHolder resourceClassViewHolder = (ResourceClassViewHolder) holder;

        // Elements must be ClassBean.DataBean, whatever T is.
        ClassBean.DataBean dataBean = (ClassBean.DataBean) list.get(position);

        resourceClassViewHolder.tvClassName.setText(dataBean.getClassNo());

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();

        // Requests a 480-pixel-wide copy from the image server, with a placeholder shown until it
        // loads.
        Glide.with(context)
                .load(dataBean.getImageId() + "?x-oss-process=image/resize,w_480")
                .apply(options)
                .into(resourceClassViewHolder.ivClassImg);

        // Stored on the public holder field so that code holding the holder can tell which class
        // its row shows.
        resourceClassViewHolder.classId = dataBean.getClassId();

        // Both branches set the background and text colours because holders are reused; otherwise
        // a row could keep a previous row's highlight.
        if (selectedClassId.equals(resourceClassViewHolder.classId)) {
            resourceClassViewHolder.tvClassName.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            resourceClassViewHolder.tvClassName.setTextColor(Color.WHITE);
        } else {
            resourceClassViewHolder.tvClassName.setBackgroundColor(Color.WHITE);
            resourceClassViewHolder.tvClassName.setTextColor(context.getResources().getColor(R.color.colorText6));
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ResourceClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_class_img)
        ImageView ivClassImg;
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;

        public String classId;

        public ResourceClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
