/*
 * Fills the six view fields of an AreaMemberAdapter member row from its inflated layout and clears
 * them again on unbind. Each lookup uses the R id with the same name as the holder's R2
 * annotation, and the field name in the message only labels the error.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AreaMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private AreaMemberAdapter.MemberViewHolder target;

  @UiThread
  public AreaMemberAdapter$MemberViewHolder_ViewBinding(AreaMemberAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or wrong view type throws here while the holder is being bound.
    target.ivIndividualIcon = Utils.findRequiredViewAsType(source, R.id.iv_individual_icon, "field 'ivIndividualIcon'", CircleImageView.class);
    target.tvIndividualName = Utils.findRequiredViewAsType(source, R.id.tv_individual_name, "field 'tvIndividualName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAffiliation = Utils.findRequiredViewAsType(source, R.id.tv_affiliation, "field 'tvAffiliation'", TextView.class);
    target.tvUnfinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_count, "field 'tvUnfinishedCount'", TextView.class);
    target.llUnfinishedCount = Utils.findRequiredViewAsType(source, R.id.ll_unfinished_count, "field 'llUnfinishedCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AreaMemberAdapter.MemberViewHolder target = this.target;
    // Nulling the target marks the binding as released, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them.
    target.ivIndividualIcon = null;
    target.tvIndividualName = null;
    target.tvPhone = null;
    target.tvAffiliation = null;
    target.tvUnfinishedCount = null;
    target.llUnfinishedCount = null;
  }
}
