/*
 * Looks up the footer holder's progress bar and text view by id in its item view and stores them
 * in the holder; unbind nulls both and throws if the bindings were already cleared.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class PersonShieldAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private PersonShieldAdapter.FootViewHolder target;

  public PersonShieldAdapter$FootViewHolder_ViewBinding(PersonShieldAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found has another type.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonShieldAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
