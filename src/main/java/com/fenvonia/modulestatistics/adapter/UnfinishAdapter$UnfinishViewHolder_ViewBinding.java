/*
 * Finds the icon, name and unfinished-count views of one row by id and stores them in an
 * UnfinishAdapter.UnfinishViewHolder. unbind sets all three fields to null and can be called only
 * once.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class UnfinishAdapter$UnfinishViewHolder_ViewBinding implements Unbinder {
  private UnfinishAdapter.UnfinishViewHolder target;

  public UnfinishAdapter$UnfinishViewHolder_ViewBinding(UnfinishAdapter.UnfinishViewHolder target,
      View source) {
    this.target = target;

    target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    // This is the only field that differs from the ManageViewHolder binding; it holds the row's
    // count text.
    target.tvUnfinishCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinish_count, "field 'tvUnfinishCount'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishAdapter.UnfinishViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdminIcon = null;
    target.tvAdmin = null;
    target.tvUnfinishCount = null;
  }
}
