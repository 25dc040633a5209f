/*
 * Binds the two views inside the course list's header layout to a
 * CourseListActivity.HeadViewHolder, and clears them again in unbind.
 */
package com.fenvonia.modulecourse.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CourseListActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private CourseListActivity.HeadViewHolder target;

  public CourseListActivity$HeadViewHolder_ViewBinding(CourseListActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the header layout or has another
    // view type, so both views must exist in head_course_list.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.llForeCourseList = Utils.findRequiredViewAsType(source, R.id.ll_fore_course_list, "field 'llForeCourseList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseListActivity.HeadViewHolder target = this.target;
    // A second unbind call fails here instead of quietly doing nothing, because target was already
    // set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.llForeCourseList = null;
  }
}
