/*
 * Connects a SearchClassAdapter footer holder to the progress bar and text view found in its
 * inflated row, and clears those references again on unbind.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class SearchClassAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private SearchClassAdapter.FootViewHolder target;

  public SearchClassAdapter$FootViewHolder_ViewBinding(SearchClassAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view is of another type, so a
    // layout mismatch fails when the holder is built.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchClassAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
