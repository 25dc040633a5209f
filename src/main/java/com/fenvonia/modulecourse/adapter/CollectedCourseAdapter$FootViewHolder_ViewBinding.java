/*
 * Connects the load-more footer's progress bar and text view to the row view and releases them on
 * unbind. Both views must exist in the footer layout with these types, or construction throws.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CollectedCourseAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private CollectedCourseAdapter.FootViewHolder target;

  public CollectedCourseAdapter$FootViewHolder_ViewBinding(
      CollectedCourseAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectedCourseAdapter.FootViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
