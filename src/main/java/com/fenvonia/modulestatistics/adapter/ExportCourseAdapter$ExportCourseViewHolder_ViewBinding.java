/*
 * Fills an export-course row holder's image, course name, class name, update time and check box
 * from its row view, and nulls all five on unbind. The holder and the row view to search are
 * passed in explicitly.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class ExportCourseAdapter$ExportCourseViewHolder_ViewBinding implements Unbinder {
  private ExportCourseAdapter.ExportCourseViewHolder target;

  @UiThread
  public ExportCourseAdapter$ExportCourseViewHolder_ViewBinding(
      ExportCourseAdapter.ExportCourseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_export_course lacks the id or the view has a different type; the
    // quoted field name is used in that error message.
    target.ivTeachingImg = Utils.findRequiredViewAsType(source, R.id.iv_teaching_img, "field 'ivTeachingImg'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // The check box is bound like the other views, so its checked state can be set on each bind.
    target.cbSign = Utils.findRequiredViewAsType(source, R.id.cb_sign, "field 'cbSign'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ExportCourseAdapter.ExportCourseViewHolder target = this.target;
    // Once target is null, any later unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeachingImg = null;
    target.tvCourseName = null;
    target.tvClassName = null;
    target.tvUpdateTime = null;
    target.cbSign = null;
  }
}
