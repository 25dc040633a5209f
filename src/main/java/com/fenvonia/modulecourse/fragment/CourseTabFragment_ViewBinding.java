/*
 * Binds CourseTabFragment's tab bar and content frame to the views with matching ids when
 * ButterKnife.bind runs, throwing if either is missing or of another type, and clears both fields
 * on unbind.
 */
package com.fenvonia.modulecourse.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;
import com.google.android.material.tabs.TabLayout;

public class CourseTabFragment_ViewBinding implements Unbinder {
  private CourseTabFragment target;

  public CourseTabFragment_ViewBinding(CourseTabFragment target, View source) {
    this.target = target;

    target.tlCourse2 = Utils.findRequiredViewAsType(source, R.id.tl_course2, "field 'tlCourse2'", TabLayout.class);
    target.idCourseListContent = Utils.findRequiredViewAsType(source, R.id.id_course_list_content, "field 'idCourseListContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseTabFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCourse2 = null;
    target.idCourseListContent = null;
  }
}
