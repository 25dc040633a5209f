/*
 * Binds each annotated view field of PalistDialog by looking its id up under a root view, and
 * unbind clears them again. The one-argument constructor uses the dialog's window decor view as
 * root, so the dialog's content must already be set. A missing id or a view of the wrong type
 * makes Utils.findRequiredViewAsType throw, with the field named in the message.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class PalistDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog; unbind sets it to null to mark the bindings cleared.
   */
  private PalistDialog target;

  public PalistDialog_ViewBinding(PalistDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PalistDialog_ViewBinding(PalistDialog target, View source) {
    this.target = target;

    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.rvPalist = Utils.findRequiredViewAsType(source, R.id.rv_palist, "field 'rvPalist'", RecyclerView.class);
    target.tvItemAnswer = Utils.findRequiredViewAsType(source, R.id.tv_item_answer, "field 'tvItemAnswer'", TextView.class);
    target.tvItemAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_item_analysis, "field 'tvItemAnalysis'", TextView.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", Button.class);
    target.llDismiss = Utils.findRequiredViewAsType(source, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
    target.llItemAnswer = Utils.findRequiredViewAsType(source, R.id.ll_item_answer, "field 'llItemAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PalistDialog target = this.target;
    // unbind works only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, so any PalistDialog setter called later would throw
    // NullPointerException.
    target.tvItemContent = null;
    target.rvPalist = null;
    target.tvItemAnswer = null;
    target.tvItemAnalysis = null;
    target.llAnalysis = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.llBtn = null;
    target.btnDismiss = null;
    target.llDismiss = null;
    target.llItemAnswer = null;
  }
}
