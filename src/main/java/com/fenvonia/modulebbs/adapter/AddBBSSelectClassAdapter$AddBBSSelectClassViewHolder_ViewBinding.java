/*
 * Binds the class-name text view of an AddBBSSelectClassAdapter row holder and clears it on
 * unbind.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddBBSSelectClassAdapter$AddBBSSelectClassViewHolder_ViewBinding implements Unbinder {
  private AddBBSSelectClassAdapter.AddBBSSelectClassViewHolder target;

  public AddBBSSelectClassAdapter$AddBBSSelectClassViewHolder_ViewBinding(AddBBSSelectClassAdapter.AddBBSSelectClassViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_class_name is absent from the row or is not a TextView.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBBSSelectClassAdapter.AddBBSSelectClassViewHolder target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
  }
}
