/*
 * Dialog about enabling notifications, with navigator and cancel texts whose click handlers the
 * caller supplies. Each constructor calls init, which sets the layout, sizes the window and binds
 * the view fields. Because of that, the listener setters work right after construction.
 */
package com.fenvonia.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulemain.R;
import com.fenvonia.modulemain.R2;

public class NotificationEnabledDialog extends Dialog {

    @BindView(R2.id.tv_1)
    TextView tv1;
    @BindView(R2.id.tv_2)
    TextView tv2;
    @BindView(R2.id.tv_3)
    TextView tv3;
    @BindView(R2.id.tv_navigator)
    TextView tvNavigator;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.iv)
    ImageView iv;

    public NotificationEnabledDialog(@NonNull Context context) {
        // Uses the DialogStyle theme when no theme is given.
        super(context, R.style.DialogStyle);
        init();
    }

    public NotificationEnabledDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NotificationEnabledDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Order matters: the content view must exist before ButterKnife.bind looks up the fields,
     * otherwise binding fails.
     */
    public void init(){
        setContentView(R.layout.dialog_notification_enabled);
        setProperty(40);
        ButterKnife.bind(this);
    }

    public void setNavigatorListener(View.OnClickListener listener){
        tvNavigator.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener){
        tvCancel.setOnClickListener(listener);
    }

    protected void setProperty(int dp) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is the display width minus the pixels SizeUtil.dp2px returns for dp, so with
        // 40 the dialog is narrower than the screen by that amount.
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() -
                SizeUtil.dp2px(dp);
        dialogWindow.setAttributes(params);
        // Clears the window background, so only the layout draws behind the content.
        dialogWindow.setBackgroundDrawable(null);
    }
}
