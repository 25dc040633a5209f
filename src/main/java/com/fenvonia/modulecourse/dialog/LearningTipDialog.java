/*
 * Asks the learner whether to restart or continue, showing a title and two buttons. The
 * constructors set a theme and call init to inflate and bind the views. Afterwards, callers set
 * the title and one click handler per button; neither handler dismisses the dialog on its own.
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

public class LearningTipDialog extends Dialog {
    @BindView(R2.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.btn_restart)
    Button btnRestart;
    @BindView(R2.id.btn_continue)
    Button btnContinue;
    @BindView(R2.id.ll_btn)
    LinearLayout llBtn;

    public LearningTipDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public LearningTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * No theme is passed, so the default dialog theme applies instead of R.style.DialogStyle.
     */
    protected LearningTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_learning_tip);
        // Must follow setContentView, because ButterKnife looks the views up in the decor view,
        // which is empty before inflation.
        ButterKnife.bind(this);
    }

    public void setRestartListener(View.OnClickListener listener) {
        btnRestart.setOnClickListener(listener);
    }

    public void setContinueListener(View.OnClickListener listener) {
        btnContinue.setOnClickListener(listener);
    }

    public void setDialogTitle(String title) {
        tvDialogTitle.setText(title);
    }
}
