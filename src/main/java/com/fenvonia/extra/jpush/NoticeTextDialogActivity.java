/*
 * Shows the "content" extra as scrollable text and finishes when the OK text is tapped. Views are
 * injected by ButterKnife right after setContentView, before any of them is touched.
 */
package com.fenvonia.extra.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.R;
import com.fenvonia.extra.R2;

public class NoticeTextDialogActivity extends Activity {

    @BindView(R2.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R2.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.tv_info_OK)
    TextView tvInfoOK;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_text_notice);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        // A missing extra gives null, which the TextView shows as empty text.
        tvNoticeContent.setText(content);

        tvInfoOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Lets the content scroll inside the TextView when it is longer than the view.
        tvNoticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
