/*
 * Shows a list of question images in a RecyclerView. setList stores the list and redraws every
 * row. onCreateViewHolder inflates item_multiple_img for each cell, and onBindViewHolder loads one
 * entry's image into it with Glide. Although the class is generic, binding casts each element to
 * PoolImageV2Bean, so the list may hold only that type.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.bean.SelectItemPoolDetailByHomeworkIdBean;

import java.util.List;

public class MultipleImgAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T>  list;

    public MultipleImgAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list reference and redraws all rows; passing null empties the view
     * through getItemCount.
     */
    public void setList(List<T> list) {
        this.list= list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_img, parent, false);
        return new MultipleImgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultipleImgViewHolder viewHolder = (MultipleImgViewHolder) holder;
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean bean = (SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean) list.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img)
                .centerCrop();
        // The resize query is appended to the stored image id, so a 320-pixel-wide version is
        // requested. The placeholder shows until it arrives, and centerCrop fills the view by
        // cropping.
        Glide.with(context)
                .load(bean.getImageId()+"?x-oss-process=image/resize,w_320")
                .apply(options)
                .into(viewHolder.ivMultipleImg);
        // The holder keeps the id without the resize suffix, so code reading imageUrl gets the
        // full-size source rather than the thumbnail.
        viewHolder.imageUrl=bean.getImageId();

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called before setList
        // supplies data.
        return list==null?0:list.size();
    }

    public static class MultipleImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_multiple_img)
        public  ImageView ivMultipleImg;

        /**
         * Written on every bind, so it always matches the image currently shown in this recycled
         * holder.
         */
        public String imageUrl;

        public MultipleImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
