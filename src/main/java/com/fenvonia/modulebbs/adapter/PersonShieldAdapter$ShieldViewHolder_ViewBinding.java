/*
 * Looks up the six views of a blocked-member row and stores them in the holder: the cancel text
 * and its container, the circular avatar, the name, the ID text and the swipe layout. unbind nulls
 * each of them so the holder no longer refers to the row's views.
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

public class PersonShieldAdapter$ShieldViewHolder_ViewBinding implements Unbinder {
  private PersonShieldAdapter.ShieldViewHolder target;

  public PersonShieldAdapter$ShieldViewHolder_ViewBinding(
      PersonShieldAdapter.ShieldViewHolder target, View source) {
    this.target = target;

    target.tvCancelShield = Utils.findRequiredViewAsType(source, R.id.tv_cancel_shield, "field 'tvCancelShield'", TextView.class);
    target.rlCancelShield = Utils.findRequiredViewAsType(source, R.id.rl_cancel_shield, "field 'rlCancelShield'", RelativeLayout.class);
    target.ivIndividual = Utils.findRequiredViewAsType(source, R.id.iv_individual, "field 'ivIndividual'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonId = Utils.findRequiredViewAsType(source, R.id.tv_person_id, "field 'tvPersonId'", TextView.class);
    // A lookup that finds no view with the id, or one of the wrong class, throws and names the
    // field in its message.
    target.slShield = Utils.findRequiredViewAsType(source, R.id.sl_shield, "field 'slShield'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    PersonShieldAdapter.ShieldViewHolder target = this.target;
    // Copying to a local and nulling the field first makes a second unbind throw here instead of
    // clearing again.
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
