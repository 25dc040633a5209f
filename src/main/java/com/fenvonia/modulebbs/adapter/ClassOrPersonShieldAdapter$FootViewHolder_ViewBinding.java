/*
 * Binds a FootViewHolder's progress bar and text view to the views with matching ids inside the
 * footer row, and releases them on unbind. The constructor runs on the UI thread with the holder's
 * root view, and unbind may be called only once.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class ClassOrPersonShieldAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private ClassOrPersonShieldAdapter.FootViewHolder target;

  @UiThread
  public ClassOrPersonShieldAdapter$FootViewHolder_ViewBinding(
      ClassOrPersonShieldAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassOrPersonShieldAdapter.FootViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
