/*
 * Shows question images in a RecyclerView, one row per element of the list passed to setList. Each
 * row is inflated from item_common_question_img. During binding each element is cast to
 * PoolImageV2Bean, and Glide loads its image id with a fixed image-processing query appended. The
 * no_img placeholder shows until the image arrives, and the result is center-cropped.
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

public class CommonQuestionImgAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null before setList is called, so getItemCount returns 0 and nothing is bound; any element
     * that is not a PoolImageV2Bean fails the cast on bind.
     */
    private List<T> list;

    public CommonQuestionImgAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_question_img, parent, false);
        return new CommonQuestionImgViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CommonQuestionImgViewHolder viewHolder = (CommonQuestionImgViewHolder) holder;
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean poolImageV2Bean = (SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolImageV2Bean) list.get(position);

        // Builds fresh options on each bind: the placeholder shows while loading, and centerCrop
        // fills the view by trimming the overflow.
        final RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // Glide's into replaces any earlier request on the same ImageView, so a recycled row does
        // not end up showing the previous item's image.
        Glide.with(context)
                .load(poolImageV2Bean.getImageId() + "?x-oss-process=image/resize,w_320")
                .apply(options)
                .into(viewHolder.ivCommonQuestionImg);


    }

    public static class CommonQuestionImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_common_question_img)
        public ImageView ivCommonQuestionImg;

        public CommonQuestionImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
