package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of TeachingVoListAdapter.TeachingVoListViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class TeachingVoListAdapter$TeachingVoListViewHolder_ViewBinding implements Unbinder {
  private TeachingVoListAdapter.TeachingVoListViewHolder target;

  public TeachingVoListAdapter$TeachingVoListViewHolder_ViewBinding(TeachingVoListAdapter.TeachingVoListViewHolder target, View source) {
    this.target = target;

    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachingVoListAdapter.TeachingVoListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
  }
}
