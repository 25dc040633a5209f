/*
 * Fills the five view fields of a StorePeopleViewHolder from one row view: a CircleImageView for
 * the portrait, three TextViews and a LinearLayout. The constructor does every lookup. Unbind
 * nulls every field and may be called only once per binding.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of StorePeopleAdapter.StorePeopleViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class StorePeopleAdapter$StorePeopleViewHolder_ViewBinding implements Unbinder {
  private StorePeopleAdapter.StorePeopleViewHolder target;

  public StorePeopleAdapter$StorePeopleViewHolder_ViewBinding(StorePeopleAdapter.StorePeopleViewHolder target, View source) {
    this.target = target;

    // CircleImageView comes from the hdodenhof circleimageview library. The view with this id in
    // the layout must be that class or a subclass, or the cast fails when the holder is created.
    target.civPersonalPortrait = Utils.findRequiredViewAsType(source, R.id.civPersonalPortrait, "field 'civPersonalPortrait'", CircleImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    // The ids mix camelCase and snake_case, so a rename in the layout must match each exact id
    // used here.
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'tvClassHour'", TextView.class);
    target.llUnlearned = Utils.findRequiredViewAsType(source, R.id.ll_unlearned, "field 'llUnlearned'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StorePeopleAdapter.StorePeopleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPersonalPortrait = null;
    target.tvFullName = null;
    target.tvPosition = null;
    target.tvClassHour = null;
    target.llUnlearned = null;
  }
}
