package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of TeachingVoListAdapter.FootViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class TeachingVoListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private TeachingVoListAdapter.FootViewHolder target;

  public TeachingVoListAdapter$FootViewHolder_ViewBinding(TeachingVoListAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeachingVoListAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoot = null;
    target.llFoot = null;
  }
}
