/*
 * Connects UnfinishedCourseActivity's toolbar and list fields to its layout using ButterKnife's
 * typed lookups. No clicks are wired. unbind nulls both fields and works only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnfinishedCourseActivity_ViewBinding implements Unbinder {
  private UnfinishedCourseActivity target;

  public UnfinishedCourseActivity_ViewBinding(UnfinishedCourseActivity target) {
    // Must run after the content view is set, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnfinishedCourseActivity_ViewBinding(UnfinishedCourseActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name when the id is missing or is not a
    // Toolbar.
    target.tbUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.tb_unfinished_course, "field 'tbUnfinishedCourse'", Toolbar.class);
    target.rvUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.rv_unfinished_course, "field 'rvUnfinishedCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnfinishedCourseActivity target = this.target;
    // Repeating unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbUnfinishedCourse = null;
    target.rvUnfinishedCourse = null;
  }
}
