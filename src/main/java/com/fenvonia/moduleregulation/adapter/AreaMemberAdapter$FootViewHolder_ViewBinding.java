/*
 * Looks up the load-more footer's progress bar and text in the row view and assigns them to the
 * FootViewHolder; unbind drops both references.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class AreaMemberAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private AreaMemberAdapter.FootViewHolder target;

  @UiThread
  public AreaMemberAdapter$FootViewHolder_ViewBinding(AreaMemberAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Throws if the footer layout lacks this id or holds another view type there.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaMemberAdapter.FootViewHolder target = this.target;
    // A second unbind call fails here, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
