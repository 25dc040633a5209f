/*
 * Shows one image at full width in a zoomable PhotoView and closes when the photo is tapped. The
 * constructor inflates the layout, sizes the window and binds the view. The caller then sets the
 * URL with setImageUrl and calls build, which starts the Glide load and installs the tap handler.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewDialog extends Dialog {

    private ImageView imageView;
    /**
     * Only build reads this, so it has to be set before build is called.
     */
    private String imageUrl;
    @BindView(R2.id.pv)
    PhotoView pv;

    public PhotoViewDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public PhotoViewDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PhotoViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_photo_view);
        // A margin of 0 makes the window as wide as the display.
        setProperty(0);
        ButterKnife.bind(this);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void build() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img);
        // A fixed query suffix is appended to the URL before loading, and the no_img placeholder
        // shows until the image arrives.
        Glide.with(getContext()).load(imageUrl+"?x-oss-process=image/resize,w_2880").apply(options).into(pv);
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }

            public void onOutsidePhotoTap() {
            }
        });
    }

    /**
     * Window width is the display width minus the margin converted from dp to pixels, so a margin
     * of 0 gives the full width. The null background leaves only the layout's own content drawn.
     */
    protected void setProperty(int marginDP){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(marginDP);
        dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(null);
    }
}
