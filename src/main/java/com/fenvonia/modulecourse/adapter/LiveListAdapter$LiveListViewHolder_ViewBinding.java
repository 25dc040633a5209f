/*
 * Connects a LiveListAdapter.LiveListViewHolder to the views of one live-course item. The
 * constructor looks up four required views in the source view and stores them in the holder's
 * fields, and unbind later clears those same fields.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class LiveListAdapter$LiveListViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.LiveListViewHolder target;

  @UiThread
  public LiveListAdapter$LiveListViewHolder_ViewBinding(LiveListAdapter.LiveListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the source view
    // or the view is not of the given class.
    target.ivLiveCourse = Utils.findRequiredViewAsType(source, R.id.iv_live_course, "field 'ivLiveCourse'", ImageView.class);
    target.tvLiveCourseType = Utils.findRequiredViewAsType(source, R.id.tv_live_course_type, "field 'tvLiveCourseType'", TextView.class);
    target.tvLiveCourseName = Utils.findRequiredViewAsType(source, R.id.tv_live_course_name, "field 'tvLiveCourseName'", TextView.class);
    target.tvLiveCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_live_course_time, "field 'tvLiveCourseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.LiveListViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiveCourse = null;
    target.tvLiveCourseType = null;
    target.tvLiveCourseName = null;
    target.tvLiveCourseTime = null;
  }
}
