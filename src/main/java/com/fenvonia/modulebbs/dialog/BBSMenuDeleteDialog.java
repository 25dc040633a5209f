/*
 * Shows a menu dialog from layout dialog_bbs_menu_delete with a delete entry and a cancel entry,
 * and the caller handles their clicks. Each constructor runs init, which sets the content, sizes
 * the window and then binds both TextView fields, so the listener setters can be called as soon as
 * construction returns.
 */
package com.fenvonia.modulebbs.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;

public class BBSMenuDeleteDialog extends Dialog {
    /**
     * Package-private so the companion binding class in this package can assign it directly; it is
     * null again once that binding is unbound.
     */
    @BindView(R2.id.tv_delete_bbs)TextView tvDeleteBbs;
    @BindView(R2.id.tv_cancel)TextView tvCancel;


    public BBSMenuDeleteDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public BBSMenuDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BBSMenuDeleteDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public void init() {
        setContentView(R.layout.dialog_bbs_menu_delete);
        setProperty(40);
        // Must come after setContentView, since the binding searches the window's decor view and
        // throws when a required id is missing.
        ButterKnife.bind(this);
    }

    public void setDeleteBbsListener(View.OnClickListener listener) {
        tvDeleteBbs.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    protected void setProperty(int paddingDp) {
        WindowManager.LayoutParams lp;
        Window win = getWindow();
        lp = win.getAttributes();
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(paddingDp);
        win.setAttributes(lp);
        win.setBackgroundDrawable(null);
    }
}
