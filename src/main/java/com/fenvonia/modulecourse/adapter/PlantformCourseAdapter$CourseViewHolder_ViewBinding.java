/*
 * Looks up the three course-row views inside a row's root view and stores them into a
 * PlantformCourseAdapter.CourseViewHolder, then sets those fields back to null on unbind. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class PlantformCourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private PlantformCourseAdapter.CourseViewHolder target;

  @UiThread
  public PlantformCourseAdapter$CourseViewHolder_ViewBinding(
      PlantformCourseAdapter.CourseViewHolder target, View source) {
    this.target = target;

    // If the id is absent from the inflated layout, or its view is not of the given class, the
    // lookup fails with an error that names the quoted field.
    target.ivTeachingGatherImg = Utils.findRequiredViewAsType(source, R.id.iv_teaching_gather_img, "field 'ivTeachingGatherImg'", ImageView.class);
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.tvIsCollected = Utils.findRequiredViewAsType(source, R.id.tv_is_collected, "field 'tvIsCollected'", TextView.class);
  }

  @Override
  public void unbind() {
    PlantformCourseAdapter.CourseViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeachingGatherImg = null;
    target.tvTeachingGatherName = null;
    target.tvIsCollected = null;
  }
}
