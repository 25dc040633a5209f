/*
 * Looks up the dialog's two text views by id and assigns them into its fields, then clears them
 * again on unbind. With no source view given, the dialog window's decor view is searched.
 */
package com.fenvonia.moduleclass.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class ToChatDialog_ViewBinding implements Unbinder {
  private ToChatDialog target;

  @UiThread
  public ToChatDialog_ViewBinding(ToChatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToChatDialog_ViewBinding(ToChatDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
    target.tvToChat = Utils.findRequiredViewAsType(source, R.id.tv_to_chat, "field 'tvToChat'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToChatDialog target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToChat = null;
    target.tvCancel = null;
  }
}
