/*
 * Connects an OptionContentDialog's two text view fields to its layout by id, and unbind later
 * sets them to null and detaches the dialog, which succeeds only once.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class OptionContentDialog_ViewBinding implements Unbinder {
  private OptionContentDialog target;

  public OptionContentDialog_ViewBinding(OptionContentDialog target) {
    // When no source is given, the dialog's window decor view is searched, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OptionContentDialog_ViewBinding(OptionContentDialog target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is absent or the view is not a TextView.
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated unbind fails at the check above.
    this.target = null;

    target.tvOptionNo = null;
    target.tvOptionContent = null;
  }
}
