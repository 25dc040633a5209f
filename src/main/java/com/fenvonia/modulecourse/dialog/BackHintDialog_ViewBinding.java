/*
 * Fills and clears the view fields of a BackHintDialog. A constructor looks up each view by id in
 * a source view and stores it in the matching field. unbind later sets those fields to null and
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

public class BackHintDialog_ViewBinding implements Unbinder {
  private BackHintDialog target;

  public BackHintDialog_ViewBinding(BackHintDialog target) {
    // When no source is given, the dialog's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BackHintDialog_ViewBinding(BackHintDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // requested class.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // vDivider is only looked up, not type-checked, because its field is a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BackHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind reaches the check above and
    // throws; after this, the dialog's setters would hit null fields.
    this.target = null;

    target.tvDialogTitle = null;
    target.vDivider = null;
    target.btnBack = null;
    target.btnCancel = null;
    target.llBtn = null;
  }
}
