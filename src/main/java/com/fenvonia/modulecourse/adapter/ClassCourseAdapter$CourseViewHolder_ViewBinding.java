/*
 * Connects the class-course card holder's seven view fields to views in a course row: cover image,
 * new marker, name, class, update time, open-state label and card. unbind sets them all back to
 * null. The holder's teachingGatherId, classId and haveAuthority fields are not touched here,
 * because the adapter sets them during binding.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class ClassCourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private ClassCourseAdapter.CourseViewHolder target;

  /**
   * Each lookup throws right away if its id is absent or holds another view type, so the row
   * layout must contain all seven views.
   */
  public ClassCourseAdapter$CourseViewHolder_ViewBinding(ClassCourseAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    target.ivTeachingGatherImg = Utils.findRequiredViewAsType(source, R.id.iv_teaching_gather_img, "field 'ivTeachingGatherImg'", ImageView.class);
    target.ivIsnew = Utils.findRequiredViewAsType(source, R.id.iv_isnew, "field 'ivIsnew'", ImageView.class);
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
    target.cvCourse = Utils.findRequiredViewAsType(source, R.id.cv_course, "field 'cvCourse'", CardView.class);
  }

  @Override
  public void unbind() {
    ClassCourseAdapter.CourseViewHolder target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeachingGatherImg = null;
    target.ivIsnew = null;
    target.tvTeachingGatherName = null;
    target.tvClassName = null;
    target.tvUpdateTime = null;
    target.tvIsOpen = null;
    target.cvCourse = null;
  }
}
