/*
 * Wires the footer holder of the lesson list to its label and its clickable container by looking
 * both up in the inflated footer view. unbind clears them again and refuses a second call.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class UnfinishedTeachingAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private UnfinishedTeachingAdapter.FootViewHolder target;

  @UiThread
  public UnfinishedTeachingAdapter$FootViewHolder_ViewBinding(
      UnfinishedTeachingAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    // The lookup throws when the layout lacks either view or the view has a different type, so the
    // footer layout must provide both.
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedTeachingAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoot = null;
    target.llFoot = null;
  }
}
