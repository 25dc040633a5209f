/*
 * Dialog for a pushed system notice. It shows the message in a scrollable view, OK closes it, and
 * the navigate text opens the notice's detail screen through ARouter and then closes the dialog.
 * Call both setContent and setSysNoticeId before show; until setSysNoticeId runs, the navigate
 * text has no click handler.
 */
package com.fenvonia.modulejpush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.modulejpush.R;
import com.fenvonia.modulejpush.R2;

/**
 * 通知系统消息（消息推送）
 */

public class SystemNoticeDialog extends Dialog {
    @BindView(R2.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R2.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.tv_info_OK)
    TextView tvInfoOK;
    @BindView(R2.id.tv_navigator_to)
    TextView tvNavigatorTo;

    public SystemNoticeDialog(Context context) {
        super(context);
        init();
    }

    public SystemNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected SystemNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_system_notice);
        ButterKnife.bind(this);
        tvInfoOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Lets a long notice scroll within the text view.
        tvNoticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setContent(String content) {
        tvNoticeContent.setText(content);
    }

    /**
     * The listener captures the id, so a later call replaces the handler and the newest id wins.
     * The route is the same one MyReceiver opens when a type 4 notification is tapped.
     */
    public void setSysNoticeId(final String sysNoticeId) {
        tvNavigatorTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/message/SystemNoticeActivity")
                        .withString("sysNoticeId", sysNoticeId)
                        .navigation();
                SystemNoticeDialog.this.dismiss();
            }
        });
    }
}
