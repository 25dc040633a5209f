/*
 * Looks up the six child views of a course row by id, checks that each has the expected widget
 * type, and stores them in the row holder's fields. unbind later clears those fields and the
 * holder reference. The constructor must run before unbind, and unbind works only once: a second
 * call finds the reference already null and throws.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.CourseViewHolder target;

  public CourseAdapter$CourseViewHolder_ViewBinding(CourseAdapter.CourseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source view or the view has a
    // different type. The quoted field name goes into that error message.
    target.ivTeachingGatherImg = Utils.findRequiredViewAsType(source, R.id.iv_teaching_gather_img, "field 'ivTeachingGatherImg'", ImageView.class);
    target.ivIsnew = Utils.findRequiredViewAsType(source, R.id.iv_isnew, "field 'ivIsnew'", ImageView.class);
    target.tvTeachingGatherName = Utils.findRequiredViewAsType(source, R.id.tv_teaching_gather_name, "field 'tvTeachingGatherName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAdapter.CourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call hits the null check
    // above.
    this.target = null;

    target.ivTeachingGatherImg = null;
    target.ivIsnew = null;
    target.tvTeachingGatherName = null;
    target.tvClassName = null;
    target.tvUpdateTime = null;
    target.tvIsOpen = null;
  }
}
