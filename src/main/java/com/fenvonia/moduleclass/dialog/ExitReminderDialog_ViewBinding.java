/*
 * Assigns the dialog's three text views from ids in a root view, which is the decor view by
 * default, and sets them to null on unbind.
 */
package com.fenvonia.moduleclass.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class ExitReminderDialog_ViewBinding implements Unbinder {
  private ExitReminderDialog target;

  public ExitReminderDialog_ViewBinding(ExitReminderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExitReminderDialog_ViewBinding(ExitReminderDialog target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is missing or the view is not a
    // TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitReminderDialog target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
