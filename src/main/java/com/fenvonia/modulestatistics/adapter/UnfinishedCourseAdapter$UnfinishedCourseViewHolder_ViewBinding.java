/*
 * Connects a course row's view holder to its views. The constructor looks up the course-name text
 * and the nested lesson list inside the row and stores them on the holder. unbind later sets them
 * to null so the holder no longer references those views.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class UnfinishedCourseAdapter$UnfinishedCourseViewHolder_ViewBinding implements Unbinder {
  private UnfinishedCourseAdapter.UnfinishedCourseViewHolder target;

  @UiThread
  public UnfinishedCourseAdapter$UnfinishedCourseViewHolder_ViewBinding(
      UnfinishedCourseAdapter.UnfinishedCourseViewHolder target, View source) {
    this.target = target;

    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.rvTeachingVolist = Utils.findRequiredViewAsType(source, R.id.rv_teaching_volist, "field 'rvTeachingVolist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedCourseAdapter.UnfinishedCourseViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeachingGatherName = null;
    target.rvTeachingVolist = null;
  }
}
