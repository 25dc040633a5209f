/*
 * Connects the six child views of one class blacklist row to the fields of
 * AddClassShieldAdapter.ShieldViewHolder, then lets them be released. The constructor finds each
 * view by id inside the row's root view and stores it cast to the field's type. unbind nulls the
 * same fields and may run only once per binding.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.librarycommon.view.SwipeLayout;
import com.fenvonia.modulebbs.R;

public class AddClassShieldAdapter$ShieldViewHolder_ViewBinding implements Unbinder {
  private AddClassShieldAdapter.ShieldViewHolder target;

  public AddClassShieldAdapter$ShieldViewHolder_ViewBinding(AddClassShieldAdapter.ShieldViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tvCancelShield = Utils.findRequiredViewAsType(source, R.id.tv_cancel_shield, "field 'tvCancelShield'", TextView.class);
    target.rlCancelShield = Utils.findRequiredViewAsType(source, R.id.rl_cancel_shield, "field 'rlCancelShield'", RelativeLayout.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'tvClassId'", TextView.class);
    target.slShield = Utils.findRequiredViewAsType(source, R.id.sl_shield, "field 'slShield'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    AddClassShieldAdapter.ShieldViewHolder target = this.target;
    // Because target is cleared just after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelShield = null;
    target.rlCancelShield = null;
    target.ivClass = null;
    target.tvClassName = null;
    target.tvClassId = null;
    target.slShield = null;
  }
}
