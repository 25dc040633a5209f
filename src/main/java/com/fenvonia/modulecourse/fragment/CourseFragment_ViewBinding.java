/*
 * Binds CourseFragment's tab bar and content container to its fields, throwing if either id is
 * missing or has the wrong type, and nulls both on unbind, which may run only once.
 */
package com.fenvonia.modulecourse.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;
import com.google.android.material.tabs.TabLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.tlCourse = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tlCourse'", TabLayout.class);
    target.idCourseContent = Utils.findRequiredViewAsType(source, R.id.id_course_content, "field 'idCourseContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the check above.
    this.target = null;

    target.tlCourse = null;
    target.idCourseContent = null;
  }
}
