/*
 * Finds the upcoming-lesson row's release time, plan name and number text views by id and stores
 * them in its holder; unbind nulls them again. unbind can run once only: a second call finds the
 * holder reference null and throws.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class ForeCourseListAdapter$ForeCourseListAdapterViewHolder_ViewBinding implements Unbinder {
  private ForeCourseListAdapter.ForeCourseListAdapterViewHolder target;

  public ForeCourseListAdapter$ForeCourseListAdapterViewHolder_ViewBinding(
      ForeCourseListAdapter.ForeCourseListAdapterViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes binding fail, naming the field in the
    // error.
    target.tvForeUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_fore_update_time, "field 'tvForeUpdateTime'", TextView.class);
    target.tvForePlanName = Utils.findRequiredViewAsType(source, R.id.tv_fore_plan_name, "field 'tvForePlanName'", TextView.class);
    target.tvForePlanNumber = Utils.findRequiredViewAsType(source, R.id.tv_fore_plan_number, "field 'tvForePlanNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ForeCourseListAdapter.ForeCourseListAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForeUpdateTime = null;
    target.tvForePlanName = null;
    target.tvForePlanNumber = null;
  }
}
