/*
 * Fills and clears the five view fields of a LearningTipDialog. A constructor looks up each id in
 * a source view and stores the view in the matching field. unbind sets the fields to null and
 * detaches the dialog, so it can succeed only once.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class LearningTipDialog_ViewBinding implements Unbinder {
  private LearningTipDialog target;

  public LearningTipDialog_ViewBinding(LearningTipDialog target) {
    // When no source is given, the dialog's window decor view is searched, which requires the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public LearningTipDialog_ViewBinding(LearningTipDialog target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the quoted field, when the id is absent or the view has a
    // different class.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // vDivider needs no cast because its field is a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.btnRestart = Utils.findRequiredViewAsType(source, R.id.btn_restart, "field 'btnRestart'", Button.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearningTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above; afterwards the
    // dialog's setters would meet null fields.
    this.target = null;

    target.tvDialogTitle = null;
    target.vDivider = null;
    target.btnRestart = null;
    target.btnContinue = null;
    target.llBtn = null;
  }
}
