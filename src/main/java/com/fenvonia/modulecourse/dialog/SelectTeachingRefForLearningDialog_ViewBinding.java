/*
 * Binds the five view fields of SelectTeachingRefForLearningDialog from its window decor view or
 * from a given root view. unbind nulls them once and throws on a repeat call.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class SelectTeachingRefForLearningDialog_ViewBinding implements Unbinder {
  private SelectTeachingRefForLearningDialog target;

  public SelectTeachingRefForLearningDialog_ViewBinding(SelectTeachingRefForLearningDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTeachingRefForLearningDialog_ViewBinding(SelectTeachingRefForLearningDialog target,
      View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // The divider is looked up as a plain View, so no type check is made for it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.btnRestart = Utils.findRequiredViewAsType(source, R.id.btn_restart, "field 'btnRestart'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectTeachingRefForLearningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as spent, and the fields below are nulled so the dialog
    // no longer refers to the views.
    this.target = null;

    target.tvDialogTitle = null;
    target.vDivider = null;
    target.btnRestart = null;
    target.btnBack = null;
    target.llBtn = null;
  }
}
