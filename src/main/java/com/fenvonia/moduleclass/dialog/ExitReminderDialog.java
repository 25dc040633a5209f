/*
 * Shows a reminder dialog with content text and cancel and confirm text buttons whose actions the
 * caller supplies. Each constructor runs init, which sets the layout, sizes the window and binds
 * the view fields, so the listener setters work only after construction.
 */
package com.fenvonia.moduleclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;

public class ExitReminderDialog extends Dialog {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    public ExitReminderDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public ExitReminderDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ExitReminderDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_exit_reminder);
        // A 100 dp margin makes this dialog narrower than one sized with 40 dp, e.g. 1080 - 300 =
        // 780 pixels if dp2px(100) returns 300.
        setProperty(100);
        ButterKnife.bind(this);
    }
    /**
     * If no listener is set, a click does nothing; the listener must dismiss the dialog if it
     * should close.
     */
    public void setTvCancelListener(View.OnClickListener listener){
        tvCancel.setOnClickListener(listener);
    }
    public void settvConfirmListener(View.OnClickListener listener){
        tvConfirm.setOnClickListener(listener);
    }
    /**
     * Same sizing as the join dialog: the width is the display width minus the converted padding,
     * and the decor padding and window background are removed so the layout fills that width.
     */
    protected void setProperty(int padding){
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        @SuppressWarnings("deprecation") Display display = getWindow().getWindowManager().getDefaultDisplay();
        params.width = display.getWidth()-SizeUtil.dp2px(padding);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(null);
    }
}
