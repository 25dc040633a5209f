/*
 * Finds the teacher row's avatar, name label, ID label and private-letter layout in the row view,
 * stores them on the holder, and nulls them again in unbind. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is constructed. A second unbind throws because
 * the target is already cleared.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.TeacherViewHolder target;

  @UiThread
  public TeacherAdapter$TeacherViewHolder_ViewBinding(TeacherAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error that is raised when the view is absent or has
    // another type.
    target.cirTeacher = Utils.findRequiredViewAsType(source, R.id.cir_teacher, "field 'cirTeacher'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherId = Utils.findRequiredViewAsType(source, R.id.tv_teacher_id, "field 'tvTeacherId'", TextView.class);
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.TeacherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirTeacher = null;
    target.tvTeacherName = null;
    target.tvTeacherId = null;
    target.llPrivateLetter = null;
  }
}
