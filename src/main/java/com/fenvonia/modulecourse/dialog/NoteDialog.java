/*
 * Displays note text in a scrollable label with one dismiss button. init inflates the layout,
 * binds the views and then makes the label scrollable. Callers supply the text and the button's
 * click handler.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;

public class NoteDialog extends Dialog {
    @BindView(R2.id.tv_note_point)
    TextView tvNotePoint;
    @BindView(R2.id.btn_dismiss)
    Button btnDismiss;

    public NoteDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public NoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoteDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_note);
        ButterKnife.bind(this);
        // This must come after binding, since tvNotePoint is null before it. The movement method
        // lets text taller than the label scroll inside it.
        tvNotePoint.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setNotePoint(String notePoint) {
        tvNotePoint.setText(notePoint);
    }

    /**
     * This overloads rather than overrides Dialog.setOnDismissListener. It reacts only to
     * btnDismiss clicks, and the dialog is not dismissed unless the listener does so.
     */
    public void setOnDismissListener(View.OnClickListener listener) {
        btnDismiss.setOnClickListener(listener);
    }
}
