/*
 * Fills the member row holder's four fields (the click area, the round avatar, the name text and
 * the id text) from the row view given to the constructor. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view has another type.
 * unbind nulls those fields and the stored target, and a second call throws IllegalStateException
 * because the target is already null.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdminClassDetailAdapter$AdminClassDetailViewHolder_ViewBinding implements Unbinder {
  private AdminClassDetailAdapter.AdminClassDetailViewHolder target;

  public AdminClassDetailAdapter$AdminClassDetailViewHolder_ViewBinding(AdminClassDetailAdapter.AdminClassDetailViewHolder target,
      View source) {
    this.target = target;

    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.civClassDetailPersonIcon = Utils.findRequiredViewAsType(source, R.id.civ_class_detail_person_icon, "field 'civClassDetailPersonIcon'", CircleImageView.class);
    target.tvClassDetailPersonName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_name, "field 'tvClassDetailPersonName'", TextView.class);
    target.tvClassDetailPersonId = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_id, "field 'tvClassDetailPersonId'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminClassDetailAdapter.AdminClassDetailViewHolder target = this.target;
    // A null target means the fields were already cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPerson = null;
    target.civClassDetailPersonIcon = null;
    target.tvClassDetailPersonName = null;
    target.tvClassDetailPersonId = null;
  }
}
