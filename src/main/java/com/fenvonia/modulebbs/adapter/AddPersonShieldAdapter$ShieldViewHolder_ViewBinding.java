/*
 * Connects the six child views of one member blacklist row to the fields of
 * AddPersonShieldAdapter.ShieldViewHolder, then lets them be released. The constructor finds each
 * view by id in the row's root view and stores it cast to its field type, the avatar as a
 * CircleImageView. unbind nulls the same fields.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.librarycommon.view.SwipeLayout;
import com.fenvonia.modulebbs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddPersonShieldAdapter$ShieldViewHolder_ViewBinding implements Unbinder {
  private AddPersonShieldAdapter.ShieldViewHolder target;

  public AddPersonShieldAdapter$ShieldViewHolder_ViewBinding(
      AddPersonShieldAdapter.ShieldViewHolder target, View source) {
    this.target = target;

    // Throws if an id is absent from source or has another view class, naming the field from the
    // quoted text.
    target.tvCancelShield = Utils.findRequiredViewAsType(source, R.id.tv_cancel_shield, "field 'tvCancelShield'", TextView.class);
    target.rlCancelShield = Utils.findRequiredViewAsType(source, R.id.rl_cancel_shield, "field 'rlCancelShield'", RelativeLayout.class);
    target.ivIndividual = Utils.findRequiredViewAsType(source, R.id.iv_individual, "field 'ivIndividual'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonId = Utils.findRequiredViewAsType(source, R.id.tv_person_id, "field 'tvPersonId'", TextView.class);
    target.slShield = Utils.findRequiredViewAsType(source, R.id.sl_shield, "field 'slShield'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    AddPersonShieldAdapter.ShieldViewHolder target = this.target;
    // target is nulled next, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelShield = null;
    target.rlCancelShield = null;
    target.ivIndividual = null;
    target.tvPersonName = null;
    target.tvPersonId = null;
    target.slShield = null;
  }
}
