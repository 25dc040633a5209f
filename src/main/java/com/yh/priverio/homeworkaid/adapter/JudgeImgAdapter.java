/*
 * Displays judge images in a RecyclerView, one row per element passed to setList. Rows are
 * inflated from item_judge_img. Binding casts each element to PoolImageV2Bean and has Glide load
 * its image id plus a fixed image-processing query. The no_img placeholder shows while loading,
 * and the result is center-cropped.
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
import com.yh.priverio.homeworkaid.R2;
import com.yh.priverio.homeworkaid.bean.SelectItemPoolDetailByHomeworkIdBean;

import java.util.List;

public class JudgeImgAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setList is called; getItemCount then returns 0 and nothing is bound. Any element
     * that is not a PoolImageV2Bean fails the cast on bind.
     */
    private List<T> list;

    public JudgeImgAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_img, parent, false);
        return new JudgeImgViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        JudgeImgViewHolder viewHolder = (JudgeImgViewHolder) holder;
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean poolImageV2Bean = (SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean) list.get(position);

        // The placeholder shows while the image loads; centerCrop fills the view and trims
        // whatever overflows.
        final RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // Glide's into replaces any earlier request on this ImageView, so a recycled row shows
        // only the image for its new position.
        Glide.with(context)
                .load(poolImageV2Bean.getImageId() + "?x-oss-process=image/resize,w_320")
                .apply(options)
                .into(viewHolder.ivJudgeImg);


    }

    public static class JudgeImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_judge_img)
        public ImageView ivJudgeImg;

        public JudgeImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
