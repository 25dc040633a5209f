/*
 * Fills the footer holder's progress bar and load-more text from the footer row's root view, and
 * nulls both again on unbind. A second unbind throws, because the stored target is cleared first.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class PlantformCourseAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private PlantformCourseAdapter.FootViewHolder target;

  @UiThread
  public PlantformCourseAdapter$FootViewHolder_ViewBinding(
      PlantformCourseAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PlantformCourseAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes any later unbind hit the exception
    // above.
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
