/*
 * Fills and clears the single text field of a subject filter row. The view holder's constructor
 * calls ButterKnife.bind on the row view, which leads here. The lookup throws if the row layout
 * lacks that id, and unbinding twice throws as well.
 */
package com.fenvonia.modulemain.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemain.R;

public class SubjectFilterAdapter$ItemFilterViewHolder_ViewBinding implements Unbinder {
  private SubjectFilterAdapter.ItemFilterViewHolder target;

  @UiThread
  public SubjectFilterAdapter$ItemFilterViewHolder_ViewBinding(
      SubjectFilterAdapter.ItemFilterViewHolder target, View source) {
    this.target = target;

    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFilterAdapter.ItemFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
  }
}
