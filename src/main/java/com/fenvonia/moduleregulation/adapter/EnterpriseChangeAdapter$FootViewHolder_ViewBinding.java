package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of EnterpriseChangeAdapter.FootViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class EnterpriseChangeAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private EnterpriseChangeAdapter.FootViewHolder target;

  public EnterpriseChangeAdapter$FootViewHolder_ViewBinding(EnterpriseChangeAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnterpriseChangeAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadMore = null;
    target.pbLoadMore = null;
  }
}
