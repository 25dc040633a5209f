/*
 * Fills BBSActivity's flBBS field from the window's view tree and nulls it again on unbind, which
 * can run only once.
 */
package com.fenvonia.modulebbs.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class BBSActivity_ViewBinding implements Unbinder {
  private BBSActivity target;

  public BBSActivity_ViewBinding(BBSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BBSActivity_ViewBinding(BBSActivity target, View source) {
    this.target = target;

    // Throws if fl_bbs is missing from the layout or is not a FrameLayout, naming the field in the
    // message.
    target.flBBS = Utils.findRequiredViewAsType(source, R.id.fl_bbs, "field 'flBBS'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BBSActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBBS = null;
  }
}
