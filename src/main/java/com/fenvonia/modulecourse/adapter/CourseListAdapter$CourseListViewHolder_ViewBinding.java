/*
 * Finds the lesson row's name, unfinished marker and number text views by id and stores them in
 * the lesson holder; unbind nulls them and the holder reference. A second unbind throws because
 * that reference is already null.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CourseListAdapter$CourseListViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.CourseListViewHolder target;

  public CourseListAdapter$CourseListViewHolder_ViewBinding(
      CourseListAdapter.CourseListViewHolder target, View source) {
    this.target = target;

    // Each of these ids must exist in the row layout as a TextView, or binding fails with a
    // message naming the field.
    target.tvCourseListName = Utils.findRequiredViewAsType(source, R.id.tv_course_list_name, "field 'tvCourseListName'", TextView.class);
    target.tvUnfinish = Utils.findRequiredViewAsType(source, R.id.tv_unfinish, "field 'tvUnfinish'", TextView.class);
    target.tvCourseListNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_list_number, "field 'tvCourseListNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.CourseListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseListName = null;
    target.tvUnfinish = null;
    target.tvCourseListNumber = null;
  }
}
