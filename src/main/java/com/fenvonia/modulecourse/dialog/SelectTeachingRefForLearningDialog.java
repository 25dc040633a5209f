/*
 * Shows a titled prompt with restart and back buttons. The constructor inflates the layout and
 * binds the views. The caller supplies the title text and both click handlers, because the class
 * itself reacts to no tap.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;

public class SelectTeachingRefForLearningDialog extends Dialog {
    @BindView(R2.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.btn_restart)
    Button btnRestart;
    @BindView(R2.id.btn_back)
    Button btnBack;
    @BindView(R2.id.ll_btn)
    LinearLayout llBtn;

    public SelectTeachingRefForLearningDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public SelectTeachingRefForLearningDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected SelectTeachingRefForLearningDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * The layout has to be set first, because binding searches the window's decor view for these
     * ids.
     */
    private void init() {
        setContentView(R.layout.dialog_select_teachingref_for_learning);
        ButterKnife.bind(this);
    }

    /**
     * Each of these setters replaces any listener set earlier on the same button, since
     * View.setOnClickListener keeps only one.
     */
    public void setRestartListener(View.OnClickListener onClickListener) {
        this.btnRestart.setOnClickListener(onClickListener);
    }

    public void setBackListener(View.OnClickListener onClickListener) {
        this.btnBack.setOnClickListener(onClickListener);
    }

    public void setDialogTitle(String title) {
        this.tvDialogTitle.setText(title);
    }
}
