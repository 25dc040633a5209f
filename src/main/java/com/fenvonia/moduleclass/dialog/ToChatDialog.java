/*
 * A dialog showing the dialog_to_chat layout with a chat action and a cancel action, each taking a
 * click listener from the caller. Each of the three constructors runs init, which sets the
 * content, sizes the window and then binds the two text views. The listener setters rely on those
 * views being bound, so they only work once a constructor has returned.
 */
package com.fenvonia.moduleclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;

public class ToChatDialog extends Dialog {

    @BindView(R2.id.tv_to_chat)
    TextView tvToChat;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    public ToChatDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public ToChatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ToChatDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView must run before ButterKnife.bind, or the bound ids are not yet in the
     * window's views and binding fails.
     */
    public void init(){
        setContentView(R.layout.dialog_to_chat);
        // 40 dp is taken off the display width as horizontal margin.
        setProperty(40);
        ButterKnife.bind(this);
    }

    public void setToChatListener(View.OnClickListener onClickListener){
        tvToChat.setOnClickListener(onClickListener);
    }

    public void setCancelListener(View.OnClickListener onClickListener){
        tvCancel.setOnClickListener(onClickListener);
    }

    /**
     * Width is the display width minus SizeUtil.dp2px(padding) pixels. Clearing the background
     * drawable leaves only the layout's own background visible.
     */
    protected void setProperty(int padding) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // If dp2px(40) returned 120 on a 1080-pixel-wide display, the window would be 960 pixels
        // wide.
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(padding);
        // Writing the params back is what applies the new width to the window.
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }
}
