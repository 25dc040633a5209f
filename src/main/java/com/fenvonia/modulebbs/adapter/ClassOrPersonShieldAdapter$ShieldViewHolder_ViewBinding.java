/*
 * Looks up the six views a ShieldViewHolder needs inside one inflated row and stores them in the
 * holder's fields, then clears those fields on unbind. Every lookup is required, so a layout that
 * lacks any of these ids fails here in the constructor instead of leaving a null field for the
 * adapter to hit later. Calling unbind a second time throws.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.librarycommon.view.SwipeLayout;
import com.fenvonia.modulebbs.R;

public class ClassOrPersonShieldAdapter$ShieldViewHolder_ViewBinding implements Unbinder {
  private ClassOrPersonShieldAdapter.ShieldViewHolder target;

  @UiThread
  public ClassOrPersonShieldAdapter$ShieldViewHolder_ViewBinding(
      ClassOrPersonShieldAdapter.ShieldViewHolder target, View source) {
    this.target = target;

    target.tvCancelShield = Utils.findRequiredViewAsType(source, R.id.tv_cancel_shield, "field 'tvCancelShield'", TextView.class);
    target.rlCancelShield = Utils.findRequiredViewAsType(source, R.id.rl_cancel_shield, "field 'rlCancelShield'", RelativeLayout.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'tvClassId'", TextView.class);
    // slShield is cast to the project's SwipeLayout, and the adapter attaches its drag listener to
    // this field on every bind.
    target.slShield = Utils.findRequiredViewAsType(source, R.id.sl_shield, "field 'slShield'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    ClassOrPersonShieldAdapter.ShieldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail the null check above.
    this.target = null;

    target.tvCancelShield = null;
    target.rlCancelShield = null;
    target.ivClass = null;
    target.tvClassName = null;
    target.tvClassId = null;
    target.slShield = null;
  }
}
