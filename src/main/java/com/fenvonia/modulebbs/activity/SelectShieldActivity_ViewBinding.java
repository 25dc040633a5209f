/*
 * Binds SelectShieldActivity's toolbar and fragment frame from its window decor view and clears
 * both on unbind; a second unbind throws IllegalStateException.
 */
package com.fenvonia.modulebbs.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class SelectShieldActivity_ViewBinding implements Unbinder {
  private SelectShieldActivity target;

  public SelectShieldActivity_ViewBinding(SelectShieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectShieldActivity_ViewBinding(SelectShieldActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type,
    // naming the field in the message.
    target.tbSelectShield = Utils.findRequiredViewAsType(source, R.id.tb_select_shield, "field 'tbSelectShield'", Toolbar.class);
    target.idSelectShield = Utils.findRequiredViewAsType(source, R.id.id_select_shield, "field 'idSelectShield'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectShieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSelectShield = null;
    target.idSelectShield = null;
  }
}
