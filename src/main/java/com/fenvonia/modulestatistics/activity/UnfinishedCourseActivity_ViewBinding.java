/*
 * Looks up the activity's toolbar and list views in a view tree, assigns them to its fields, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * tree.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class UnfinishedCourseActivity_ViewBinding implements Unbinder {
  private UnfinishedCourseActivity target;

  @UiThread
  public UnfinishedCourseActivity_ViewBinding(UnfinishedCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnfinishedCourseActivity_ViewBinding(UnfinishedCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.tbUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.tb_unfinished_course, "field 'tbUnfinishedCourse'", Toolbar.class);
    target.rvUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.rv_unfinished_course, "field 'rvUnfinishedCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnfinishedCourseActivity target = this.target;
    // Each binding can be cleared once: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbUnfinishedCourse = null;
    target.rvUnfinishedCourse = null;
  }
}
