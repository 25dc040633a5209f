/*
 * Wires the footer holder's progress bar and text view to the views found by id under source, and
 * clears them again on unbind. Each lookup fails if its view is missing or of another type, and a
 * second unbind throws because target is already null.
 */
package com.fenvonia.modulemessage.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class NoticeListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.FootViewHolder target;

  public NoticeListAdapter$FootViewHolder_ViewBinding(NoticeListAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
