/*
 * Fills a StudentAdapter member row holder with its avatar, name, id text and private-message
 * views from an inflated item_teacher row, and nulls them out on unbind.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private StudentAdapter.StudentViewHolder target;

  public StudentAdapter$StudentViewHolder_ViewBinding(StudentAdapter.StudentViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView; any other view type under this id throws here rather
    // than later in onBindViewHolder.
    target.cirTeacher = Utils.findRequiredViewAsType(source, R.id.cir_teacher, "field 'cirTeacher'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherId = Utils.findRequiredViewAsType(source, R.id.tv_teacher_id, "field 'tvTeacherId'", TextView.class);
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentAdapter.StudentViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirTeacher = null;
    target.tvTeacherName = null;
    target.tvTeacherId = null;
    target.llPrivateLetter = null;
  }
}
