/*
 * Shows a list of question images, one per row, in a RecyclerView. setList stores the list and
 * redraws everything. onCreateViewHolder inflates item_single_img, and onBindViewHolder casts each
 * element to PoolImageV2Bean and loads its resized image with Glide. The unresized id is then
 * recorded on the holder for later use.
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

public class SingleImgAdapter <T> extends RecyclerView.Adapter {

    private Context context;
    private List<T>  list;

    public SingleImgAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the given reference and rebinds every row; null yields an empty list through
     * getItemCount.
     */
    public void setList(List<T> list) {
        this.list= list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_img, parent, false);
        return new SingleImgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleImgViewHolder viewHolder = (SingleImgViewHolder) holder;
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean bean = (SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean) list.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img)
                .centerCrop();
        // Requests a 320-pixel-wide rendition by appending the resize query to the id. no_img is
        // shown until the load completes, and centerCrop crops the image to fill the view.
        Glide.with(context)
                .load(bean.getImageId()+"?x-oss-process=image/resize,w_320")
                .apply(options)
                .into(viewHolder.ivSingleImg);
        // Stores the id without the resize query, so readers of imageUrl get the original image
        // rather than the thumbnail.
        viewHolder.imageUrl=bean.getImageId();

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set, which keeps onBindViewHolder from reading a null
        // list.
        return list==null?0:list.size();
    }

    public static class SingleImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_single_img)
        public ImageView ivSingleImg;

        /**
         * Updated on each bind to the image this recycled holder currently shows.
         */
        public String imageUrl;

        public SingleImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
