/*
 * Fills a FootViewHolder's progress bar and text view from its item view, and clears them again
 * later. The constructor looks up each view by id and type and stores it on the holder. unbind
 * nulls both fields and works only once; a second call throws IllegalStateException.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class PersonOrClassBBSAdapter$FootViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; afterwards it is null, which marks the binding as cleared.
   */
  private PersonOrClassBBSAdapter.FootViewHolder target;

  @UiThread
  public PersonOrClassBBSAdapter$FootViewHolder_ViewBinding(PersonOrClassBBSAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonOrClassBBSAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
