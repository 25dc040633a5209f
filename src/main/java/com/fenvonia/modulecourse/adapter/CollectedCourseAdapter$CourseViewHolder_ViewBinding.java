/*
 * Connects the collected-course holder's cover image, name and update-time views to a row view,
 * and clears them on unbind. A missing or wrongly typed view makes the constructor throw. Calling
 * unbind a second time throws because target is already null.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CollectedCourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CollectedCourseAdapter.CourseViewHolder target;

  /**
   * teachingGatherId is not a view field, so it is neither bound nor cleared here.
   */
  public CollectedCourseAdapter$CourseViewHolder_ViewBinding(
      CollectedCourseAdapter.CourseViewHolder target, View source) {
    this.target = target;

    target.ivTeachingGatherImg = Utils.findRequiredViewAsType(source, R.id.iv_teaching_gather_img, "field 'ivTeachingGatherImg'", ImageView.class);
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectedCourseAdapter.CourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeachingGatherImg = null;
    target.tvTeachingGatherName = null;
    target.tvUpdateTime = null;
  }
}
