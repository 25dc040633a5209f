/*
 * Shows a notice's image URLs as a grid of centre-cropped thumbnails and opens the full-size
 * viewer at the tapped image. setList replaces the whole list and redraws every cell. A tap passes
 * the same list to PhotoViewActivity.launch, with the tapped position and the thumbnail's
 * on-screen position and size.
 */
package com.fenvonia.modulemessage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.util.PhotoViewActivity;

import java.util.List;

/**
 * 通知详情的多张图片（九宫格）；点一张从它开始看大图
 */
public class NoticeDetailImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<String> list;

    public NoticeDetailImageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_detail_image, parent, false);
        // The class body is anonymous and empty because RecyclerView.ViewHolder is abstract and
        // the cell needs no extra fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The inflated layout's root must be an ImageView, or this cast throws.
        final ImageView ivImage = (ImageView) holder.itemView;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The appended resize query asks for a copy 480 pixels wide instead of the full image;
        // until it arrives the no_img placeholder shows.
        Glide.with(context).load(list.get(position) + "?x-oss-process=image/resize,w_480").apply(options).into(ivImage);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                ivImage.getLocationOnScreen(location);
                // Position is read at click time rather than captured at bind, so it stays current
                // after items shift. The context must be an Activity or the cast throws.
                PhotoViewActivity.launch((Activity) context, list, holder.getAdapterPosition(),
                        location[0], location[1], ivImage.getWidth(), ivImage.getHeight());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
