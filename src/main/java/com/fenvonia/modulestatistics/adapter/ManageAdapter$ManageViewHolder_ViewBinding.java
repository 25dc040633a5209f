/*
 * Fills a ManageAdapter.ManageViewHolder's icon and name fields with the views that have those ids
 * in the given item view, and sets both fields back to null on unbind.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class ManageAdapter$ManageViewHolder_ViewBinding implements Unbinder {
  private ManageAdapter.ManageViewHolder target;

  public ManageAdapter$ManageViewHolder_ViewBinding(ManageAdapter.ManageViewHolder target,
      View source) {
    this.target = target;

    target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageAdapter.ManageViewHolder target = this.target;
    // unbind works only once: the first call clears target, so a second call finds null here and
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdminIcon = null;
    target.tvAdmin = null;
  }
}
