/*
 * Shows the picture entries of a learning item, one image per row. Each bound row uses Glide to
 * load a 480-pixel-wide variant of the entry's image, with a placeholder while it loads. A tap
 * opens the unresized image in a PhotoViewDialog.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.dialog.PhotoViewDialog;

import java.util.List;

public class PiListAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    public PiListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The raw List is kept as given, and a full rebind follows.
     */
    public void setList(List list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pilist, parent, false);
        return new PiListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PiListViewHolder piListViewHolder = (PiListViewHolder) holder;
        // Every entry must be a PiListBean, or this cast throws ClassCastException.
        final GetTeachingRefItemLearningInfoBean.LearningItemListBean.PiListBean piListBean = (GetTeachingRefItemLearningInfoBean.LearningItemListBean.PiListBean) list.get(position);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.no_img);
        // The resize query asking for a 480-pixel width is appended to every image id, with no
        // null check.
        Glide.with(context).load(piListBean.getImageId() + "?x-oss-process=image/resize,w_480").apply(requestOptions).into(piListViewHolder.ivPilist);

        piListViewHolder.ivPilist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                // The dialog receives the bare image id URL, without the resize query used in the
                // row.
                photoViewDialog.setImageUrl(piListBean.getImageId());
                photoViewDialog.build();
                photoViewDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return list == null ? 0 : list.size();
    }

    public static class PiListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_pilist)
        ImageView ivPilist;

        public PiListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
