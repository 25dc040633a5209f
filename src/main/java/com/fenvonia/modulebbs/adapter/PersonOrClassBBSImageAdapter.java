/*
 * Lists a post's images in a RecyclerView, loading each through Glide as a center-cropped,
 * width-480 resize with a placeholder. Binding also records each position's ImageView in
 * drawableList. Tapping an image opens PhotoViewDialog with the tapped position, that view list,
 * the image beans and the tapped view's screen rectangle. setList must run before any bind,
 * because it is what creates drawableList. Although the class is generic, binding casts every
 * element to BbsImageBaseListBean, so the list must hold those.
 */
package com.fenvonia.modulebbs.adapter;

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
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.bean.SelectBbsListForPersonBean;
import com.fenvonia.modulebbs.dialog.PhotoViewDialog;

import java.util.ArrayList;
import java.util.List;

public class PersonOrClassBBSImageAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;
    /**
     * Bound ImageViews indexed by adapter position; each setList call replaces it with a new empty
     * list.
     */
    private List<ImageView> drawableList;

    public PersonOrClassBBSImageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        drawableList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_or_class_bbs_image, parent, false);
        return new BBSImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BBSImageViewHolder bbsImageViewHolder = (BBSImageViewHolder) holder;
        SelectBbsListForPersonBean.BbsListBean.BbsImageBaseListBean listBean =
                (SelectBbsListForPersonBean
                        .BbsListBean.BbsImageBaseListBean) list.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img);
        options.centerCrop();
        Glide.with(context)
                .load(listBean.getImageId() + "?x-oss-process=image/resize,w_480")
                .apply(options)
                .into(bbsImageViewHolder.ivBbsImage);
        // Bound views are kept at their adapter position, so a recycled view replaces the entry for
        // the position it now shows. The dialog receives this list together with the tapped position.
        while (drawableList.size() <= position) {
            drawableList.add(bbsImageViewHolder.ivBbsImage);
        }
        drawableList.set(position, bbsImageViewHolder.ivBbsImage);

        bbsImageViewHolder.ivBbsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //大图过渡
                final PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                // position is the value this holder was bound with, and it stays fixed in the
                // listener until the holder is bound again.
                photoViewDialog.setCurrentItem(position);
                photoViewDialog.setDrawableList(drawableList);
                photoViewDialog.setListBeans((List<SelectBbsListForPersonBean.BbsListBean.BbsImageBaseListBean>) list);
                int[] locations = new int[2];
                v.getLocationOnScreen(locations);
                int x = locations[0];
                int y = locations[1];
                // The dialog gets the tapped view's top-left screen coordinates along with its
                // width and height.
                photoViewDialog.setRect(x, y, v.getWidth(), v.getHeight());
                // Every setter runs before build and show.
                photoViewDialog.build();
                photoViewDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class BBSImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_bbs_image)
        public ImageView ivBbsImage;

        public BBSImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
