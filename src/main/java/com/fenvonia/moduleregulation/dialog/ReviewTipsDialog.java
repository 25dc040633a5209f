/*
 * Builds a confirm/cancel dialog. Every constructor runs init, which inflates the layout, sizes
 * the window and binds the four TextViews. Callers then set the texts and attach button listeners.
 * Nothing here dismisses the dialog on a button click, so a listener that should close it must
 * call dismiss itself.
 */
package com.fenvonia.moduleregulation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;

/**
 * @类描述: 简约样式Dialog（确认-取消）
 */

public class ReviewTipsDialog extends Dialog {

    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    public ReviewTipsDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public ReviewTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ReviewTipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // ButterKnife.bind looks the bound views up in the dialog's content, so the layout has to
        // be set before binding; after this every setter can be used right away.
        setContentView(R.layout.dialog_review_tips);
        setProperty(100);
        ButterKnife.bind(this);
    }

    public void setTitleText(String text) {
        tvTips.setText(text);
    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }

    /**
     * Writes the same view as setContentText, so whichever of the two is called last wins; it
     * takes a CharSequence so styled text can be shown.
     */
    public void setCharSequence(CharSequence text) {
        tvContent.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelListener(View.OnClickListener mOnNegativeListener) {
        tvCancel.setOnClickListener(mOnNegativeListener);
    }

    public void setConfirmListener(View.OnClickListener mOnPositiveListener) {
        tvConfirm.setOnClickListener(mOnPositiveListener);
    }

    protected void setProperty(int dp) {
        final Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is the display width minus the given margin. With a 1080-pixel display and
        // dp2px(100) returning 300, the dialog is 780 pixels wide.
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(dp);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Changes made to layoutParams take effect only once they are handed back through
        // setAttributes.
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(null);
    }
}
