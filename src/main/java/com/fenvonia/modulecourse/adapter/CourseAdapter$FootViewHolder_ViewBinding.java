/*
 * Finds the footer row's progress bar and load-more text by id, stores them in the footer holder,
 * and nulls them on unbind. A second unbind throws because the stored holder reference is already
 * null.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CourseAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.FootViewHolder target;

  public CourseAdapter$FootViewHolder_ViewBinding(CourseAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the inflated footer layout with exactly these types, or binding
    // fails here.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
