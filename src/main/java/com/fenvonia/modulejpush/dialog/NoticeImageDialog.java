/*
 * Dialog that shows a pushed image. Construction inflates dialog_image_notice and binds its views,
 * the OK text dismisses the dialog, and setImageId loads the image into the bound ImageView
 * through Glide. Callers set the image and then call show.
 */
package com.fenvonia.modulejpush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulejpush.R;
import com.fenvonia.modulejpush.R2;

/**
 * 消息通知（图片）
 */

public class NoticeImageDialog extends Dialog {
    @BindView(R2.id.iv_notice_content)
    ImageView ivNoticeContent;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.tv_info_OK)
    TextView tvInfoOK;

    public NoticeImageDialog(Context context) {
        super(context);
        init();
    }

    public NoticeImageDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoticeImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks up the views in the
     * inflated layout. Every constructor calls this method, so the views exist before any setter
     * is used.
     */
    private void init() {
        setContentView(R.layout.dialog_image_notice);
        ButterKnife.bind(this);
        tvInfoOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setImageId(String imageId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // Glide loads the id straight as its source. no_img shows while loading, and the image is
        // center-cropped to fill the view.
        Glide.with(getContext()).load(imageId).apply(options).into(ivNoticeContent);
    }
}
