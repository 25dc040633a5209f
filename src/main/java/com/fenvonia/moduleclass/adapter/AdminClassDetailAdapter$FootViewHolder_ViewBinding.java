/*
 * Fills the footer holder's progress bar and text fields from the footer row view, throwing
 * through Utils.findRequiredViewAsType if either id is missing or has another type. unbind nulls
 * both fields and the target, and a second call throws IllegalStateException.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class AdminClassDetailAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private AdminClassDetailAdapter.FootViewHolder target;

  public AdminClassDetailAdapter$FootViewHolder_ViewBinding(AdminClassDetailAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminClassDetailAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
