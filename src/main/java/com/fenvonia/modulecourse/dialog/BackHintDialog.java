/*
 * Shows a prompt with a title and two buttons, back and cancel. Each constructor picks a theme and
 * then calls init, which inflates the layout and fills the view fields. Only after that can the
 * setters run, and each one only sets the title text or attaches a click handler to one button.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;

public class BackHintDialog extends Dialog {
    @BindView(R2.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.btn_back)
    Button btnBack;
    @BindView(R2.id.btn_cancel)
    Button btnCancel;
    @BindView(R2.id.ll_btn)
    LinearLayout llBtn;

    public BackHintDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public BackHintDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * No theme is passed here, so the platform's default dialog theme applies instead of
     * R.style.DialogStyle.
     */
    protected BackHintDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Binding must come after setContentView because ButterKnife searches the dialog's decor view,
     * which holds none of these views until the layout is inflated.
     */
    private void init() {
        setContentView(R.layout.dialog_back_hint);
        ButterKnife.bind(this);
    }

    public void  setDialogTitle(String title) {
        tvDialogTitle.setText(title);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        btnBack.setOnClickListener(listener);
    }

    /**
     * This overloads rather than overrides Dialog.setOnCancelListener. It fires only when
     * btnCancel is clicked, not when the dialog is cancelled by the back key or an outside touch,
     * and the click does not dismiss the dialog unless the listener does so.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }
}
