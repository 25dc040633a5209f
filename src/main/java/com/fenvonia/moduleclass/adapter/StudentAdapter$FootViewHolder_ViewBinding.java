/*
 * Attaches a StudentAdapter footer holder to the progress bar and text view in its row, and
 * detaches them on unbind.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class StudentAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private StudentAdapter.FootViewHolder target;

  public StudentAdapter$FootViewHolder_ViewBinding(StudentAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row lacks the id or holds a view of a different type there.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentAdapter.FootViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
