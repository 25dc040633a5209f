/*
 * Shows a notice image and closes when the OK text is tapped. ButterKnife.bind fills the view
 * fields from the layout, so it must follow setContentView and come before any use of those
 * fields.
 */
package com.fenvonia.extra.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.R;
import com.fenvonia.extra.R2;
import com.squareup.picasso.Picasso;

public class NoticeImageDialogActivity extends Activity {

    @BindView(R2.id.iv_notice_content)
    ImageView ivNoticeContent;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.tv_info_OK)
    TextView tvInfoOK;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_image_notice);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String image = intent.getStringExtra("imageId");
        // The "imageId" extra is handed to Picasso as the image to load, and the no_img
        // placeholder shows until it arrives.
        Picasso.with(this).load(image).placeholder(R.mipmap.no_img).into(ivNoticeContent);

        tvInfoOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
