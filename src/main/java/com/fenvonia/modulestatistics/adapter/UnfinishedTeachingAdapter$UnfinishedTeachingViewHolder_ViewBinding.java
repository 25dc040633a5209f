/*
 * Gives a lesson row's holder its plan-name label, taken from the inflated row view. On unbind it
 * drops that reference; the label is the holder's only bound view.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class UnfinishedTeachingAdapter$UnfinishedTeachingViewHolder_ViewBinding implements Unbinder {
  private UnfinishedTeachingAdapter.UnfinishedTeachingViewHolder target;

  @UiThread
  public UnfinishedTeachingAdapter$UnfinishedTeachingViewHolder_ViewBinding(
      UnfinishedTeachingAdapter.UnfinishedTeachingViewHolder target, View source) {
    this.target = target;

    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedTeachingAdapter.UnfinishedTeachingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call throws instead of touching a
    // released holder.
    this.target = null;

    target.tvPlanName = null;
  }
}
