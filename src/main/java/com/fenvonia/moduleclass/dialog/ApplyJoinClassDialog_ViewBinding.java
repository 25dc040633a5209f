/*
 * Fills the dialog's annotated view fields by looking up each id in a root view, and clears them
 * again on unbind. ButterKnife.bind(dialog) creates it through the one-argument constructor, which
 * uses the window's decor view as the root, so the dialog's content must already be set.
 */
package com.fenvonia.moduleclass.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class ApplyJoinClassDialog_ViewBinding implements Unbinder {
  private ApplyJoinClassDialog target;

  public ApplyJoinClassDialog_ViewBinding(ApplyJoinClassDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyJoinClassDialog_ViewBinding(ApplyJoinClassDialog target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the root or the view has a different type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.ivClassIcon = Utils.findRequiredViewAsType(source, R.id.iv_class_icon, "field 'ivClassIcon'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'tvClassCode'", TextView.class);
    target.dialogInfoCancle = Utils.findRequiredViewAsType(source, R.id.dialog_info_cancle, "field 'dialogInfoCancle'", Button.class);
    target.dialogInfoOK = Utils.findRequiredViewAsType(source, R.id.dialog_info_OK, "field 'dialogInfoOK'", Button.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyJoinClassDialog target = this.target;
    // Unbinding works only once. target is set to null first, so a second call finds null and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the dialog no longer holds its views after unbind.
    target.tvDialogTitle = null;
    target.ivClassIcon = null;
    target.tvClassName = null;
    target.tvSchoolName = null;
    target.tvClassCode = null;
    target.dialogInfoCancle = null;
    target.dialogInfoOK = null;
    target.llBtn = null;
  }
}
