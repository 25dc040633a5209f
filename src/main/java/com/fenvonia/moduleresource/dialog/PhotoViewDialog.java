/*
 * Full-width dialog that shows one remote image enlarged and zoomable, and closes when the photo
 * is tapped. Callers must set the source ImageView and the image URL before build. Build shows the
 * ImageView's current drawable as a placeholder while Glide loads the URL with a resize query
 * appended, then installs the tap listener.
 */
package com.fenvonia.moduleresource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 *  根据图片路径放大图片
 */

public class PhotoViewDialog extends Dialog {

    @BindView(R2.id.pv)
    PhotoView pv;
    /**
     * Used only to supply a placeholder drawable in build, so it must be non-null by then.
     */
    private ImageView imageView;
    private String imgUrl;

    public PhotoViewDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public PhotoViewDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PhotoViewDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_photo_view);
        setProperty(0);
        ButterKnife.bind(this);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void build() {

        RequestOptions options = new RequestOptions();
        options.placeholder(imageView.getDrawable());
        // Appends a query string asking the image server for a version resized to width 2880, and
        // loads it into the bound PhotoView.
        Glide.with(getContext()).load(imgUrl + "?x-oss-process=image/resize,w_2880").apply(options).into(pv);

        // 设置单击事件点击屏幕后消失
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Any tap on the photo closes the dialog.
                PhotoViewDialog. this.dismiss();
            }

            public void onOutsidePhotoTap() {

            }
        });


    }

    /**
     * The width is the display width minus the padding converted by SizeUtil.dp2px, and clearing
     * the background drops the window's default frame.
     */
    protected void setProperty(int padding) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(padding);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(null);
    }

}
