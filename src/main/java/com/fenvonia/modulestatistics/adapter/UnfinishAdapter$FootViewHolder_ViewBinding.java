/*
 * Looks up the progress bar and the text view of the footer row by id, stores them in an
 * UnfinishAdapter.FootViewHolder, and clears both fields when unbound.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class UnfinishAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private UnfinishAdapter.FootViewHolder target;

  public UnfinishAdapter$FootViewHolder_ViewBinding(UnfinishAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    UnfinishAdapter.FootViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
