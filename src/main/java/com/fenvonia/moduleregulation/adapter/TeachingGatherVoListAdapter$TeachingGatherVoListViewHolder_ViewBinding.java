/*
 * Binds a TeachingGatherVoListViewHolder row: a TextView for the gather name and a nested
 * RecyclerView, both found by id in the row view. Unbind drops both references and throws if the
 * binding was already cleared.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class TeachingGatherVoListAdapter$TeachingGatherVoListViewHolder_ViewBinding implements Unbinder {
  private TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder target;

  public TeachingGatherVoListAdapter$TeachingGatherVoListViewHolder_ViewBinding(TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder target, View source) {
    this.target = target;

    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    // Only the RecyclerView reference is stored here. Its adapter and layout manager are not set
    // by this class.
    target.rvTeachingVolist = Utils.findRequiredViewAsType(source, R.id.rv_teaching_volist, "field 'rvTeachingVolist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's fields no longer keep the row views reachable.
    target.tvTeachingGatherName = null;
    target.rvTeachingVolist = null;
  }
}
