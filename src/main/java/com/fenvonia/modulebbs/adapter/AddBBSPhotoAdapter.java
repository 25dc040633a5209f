/*
 * Lists photo file paths as thumbnails followed by one trailing add tile. Positions 0 to size-1
 * are photos and the last position is the footer, which getItemCount and getItemViewType agree on
 * by counting one extra row. Tapping a photo opens AddBBSPhotoViewActivity at that index with the
 * thumbnail's screen bounds; tapping the footer opens a bottom sheet whose two choices post
 * AddBBSByCameraEvent or AddBBSByPickPhotoEvent on the shared bus, leaving the capture to
 * whichever subscriber handles them. The footer hides itself once nine photos are shown.
 */
package com.fenvonia.modulebbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.event.AddBBSByCameraEvent;
import com.fenvonia.modulebbs.event.AddBBSByPickPhotoEvent;
import com.fenvonia.modulebbs.util.AddBBSPhotoViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddBBSPhotoAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_FOOTER is 1, one past TYPE_ITEM.
     */
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = TYPE_ITEM + 1;
    private Context context;
    /**
     * Paths of local image files, one per photo row; null counts as no photos.
     */
    private List<String> stringList;

    public AddBBSPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than copying it, and redraws every row.
     */
    public void setList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 paths the count is 4, so position 3 is the
        // footer and 0 to 2 are photos; with a null list the only row, position 0, is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bbs_photo, parent, false);
            return new AddBBSPhotoViewHolder(view);
        } else {
            if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bbs_photo_foot, parent, false);
                return new FootViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Branches on the type of the position, which matches the holder onCreateViewHolder made
        // for it, so the casts below hold.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                final AddBBSPhotoViewHolder addBBSPhotoViewHolder = (AddBBSPhotoViewHolder) holder;
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.no_img)
                        .centerCrop();
                // The file is built from the stored path; the no_img placeholder shows while it
                // loads, and centerCrop fills the thumbnail bounds.
                Glide.with(context).load(new File(stringList.get(position))).apply(options).into(addBBSPhotoViewHolder.ivAddBbsPhoto);
                addBBSPhotoViewHolder.ivAddBbsPhoto.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Reads the thumbnail's on-screen top-left corner and size at click time,
                        // so the viewer gets its current place even after scrolling.
                        int[] location = new int[2];
                        addBBSPhotoViewHolder.ivAddBbsPhoto.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        int w = addBBSPhotoViewHolder.ivAddBbsPhoto.getWidth();
                        int h = addBBSPhotoViewHolder.ivAddBbsPhoto.getHeight();
                        // Relies on context being an Activity and stringList being an ArrayList,
                        // since both are cast; position is the value captured when this row was
                        // bound.
                        AddBBSPhotoViewActivity.launch((Activity) context, (ArrayList<String>) stringList, position, x, y, w, h);
                    }
                });
                break;
            case TYPE_FOOTER:
                final FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Hides the add tile once 9 photos fill positions 0 to 8 and the footer lands at
                // 9; with 8 photos the footer sits at 8 and stays visible.
                if (position == 9) {
                    footViewHolder.rlAddBbsPhotoFoot.setVisibility(View.GONE);
                } else {
                    // Visibility is set in both branches because holders are recycled, so a footer
                    // hidden earlier shows again when the count drops.
                    footViewHolder.rlAddBbsPhotoFoot.setVisibility(View.VISIBLE);
                    footViewHolder.rlAddBbsPhotoFoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new dialog is built on every tap; each choice posts its event and
                            // then dismisses the dialog.
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                            final View dialogView = View.inflate(context, R.layout.dialog_pick_photo, null);
                            bottomSheetDialog.setContentView(dialogView);

                            TextView tvCamera = dialogView.findViewById(R.id.tv_camera);
                            TextView tvPickPhoto = dialogView.findViewById(R.id.tv_pick_photo);

                            tvCamera.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The adapter does not open the camera itself; a subscriber to
                                    // this event on the bus does.
                                    BusProvider.getInstance().post(new AddBBSByCameraEvent());
                                    bottomSheetDialog.dismiss();
                                }
                            });

                            tvPickPhoto.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    BusProvider.getInstance().post(new AddBBSByPickPhotoEvent());
                                    bottomSheetDialog.dismiss();
                                }
                            });
                            bottomSheetDialog.show();
                        }
                    });

                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, even when there are no photos.
        if (stringList == null) {
            return 1;
        } else {
            return stringList.size() + 1;
        }
    }

    /**
     * Holder for a photo row; its fields are filled by ButterKnife.bind against the inflated row
     * view.
     */
    public static class AddBBSPhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_add_bbs_photo)
        ImageView ivAddBbsPhoto;
        @BindView(R2.id.rl_add_bbs_photo)
        RelativeLayout rlAddBbsPhoto;

        AddBBSPhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(AddBBSPhotoViewHolder.this, view);
        }
    }

    /**
     * Holder for the trailing add tile, bound the same way against the footer row view.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rl_add_bbs_photo_foot)
        RelativeLayout rlAddBbsPhotoFoot;
        @BindView(R2.id.iv_add_bbs_photo_foot)
        ImageView ivAddBbsPhotoFoot;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(FootViewHolder.this, view);
        }
    }
}
