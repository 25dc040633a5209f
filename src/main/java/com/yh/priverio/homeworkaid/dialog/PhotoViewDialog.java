/*
 * Shows one image full-width in a zoomable PhotoView inside a dialog, and closes the dialog when
 * the photo is tapped. Every constructor runs init(), which inflates the layout, sizes the window
 * and binds pv. Callers then set either a URL or a source ImageView and call build(), which picks
 * the image source and attaches the tap listener.
 */
package com.yh.priverio.homeworkaid.dialog;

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
import com.yh.priverio.homeworkaid.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in init() through PhotoViewDialog_ViewBinding; it is null before
     * that call and after unbind.
     */
    @BindView(2809)
    PhotoView pv;

    /**
     * Image sources read by build(); a non-empty imageUrl wins over imageView.
     */
    private String imageUrl;
    private ImageView imageView;

    public PhotoViewDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public PhotoViewDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Unlike the other two constructors this one passes no explicit theme, but it still runs
     * init().
     */
    protected PhotoViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // setContentView must run before ButterKnife.bind, because the binding looks up the
        // PhotoView in the window's decor view and throws if it is not there yet.
        setContentView(R.layout.dialog_photo_view);
        setProperty(0);
        ButterKnife.bind(this);
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    public void setImageView(ImageView imageView) {

        this.imageView = imageView;
    }

    /**
     * Must run after setImageUrl or setImageView; the setters only store values, so nothing is
     * shown until build() runs. Calling it again reloads the image and replaces the tap listener.
     */
    public void build() {

        // A null or empty URL falls back to the drawable in imageView, which must then have been
        // set.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder shows in pv while Glide loads the URL.
            requestOptions.placeholder(R.mipmap.no_img);
            Glide.with(getContext()).load(imageUrl).apply(requestOptions).into(pv);
        } else {
            // Reuses the drawable already shown in imageView, so no network load happens on this
            // path.
            pv.setImageDrawable(imageView.getDrawable());
        }

        // A single tap on the photo closes the dialog; the tap coordinates x and y are ignored.
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                PhotoViewDialog.this.dismiss();
            }

            // PhotoView 1.2.4's listener has no outside-tap callback, so this is never called.
            public void onOutsidePhotoTap() {

            }
        });

    }

    /**
     * Sets the window width to the display width minus margin dp in pixels, leaving height as the
     * theme sets it; if SizeUtil.dp2px(16) returns 48, a 1080 px display gives 1032 px.
     */
    protected void setProperty(int margin) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(margin);
        dialogWindow.setAttributes(lp);
        // Clears the window background drawable supplied by the dialog theme.
        dialogWindow.setBackgroundDrawable(null);
    }

}
