/*
 * Connects the four views of a member row to the fields of a teacher adapter holder and releases
 * them on unbind. The constructor finds each view by id in the inflated row and requires it to be
 * present with the field's type. unbind clears the holder reference first, so any later call fails
 * instead of silently doing nothing.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassDetailTeacherAdapter$ClassDetailPersonViewHolder_ViewBinding implements Unbinder {
  private ClassDetailTeacherAdapter.ClassDetailPersonViewHolder target;

  @UiThread
  public ClassDetailTeacherAdapter$ClassDetailPersonViewHolder_ViewBinding(
      ClassDetailTeacherAdapter.ClassDetailPersonViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field when the id is absent or the
    // view has another class, so a mismatched layout fails as soon as the holder is created.
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.civClassDetailPersonIcon = Utils.findRequiredViewAsType(source, R.id.civ_class_detail_person_icon, "field 'civClassDetailPersonIcon'", CircleImageView.class);
    target.tvClassDetailPersonName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_name, "field 'tvClassDetailPersonName'", TextView.class);
    target.tvClassDetailPersonId = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_id, "field 'tvClassDetailPersonId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailTeacherAdapter.ClassDetailPersonViewHolder target = this.target;
    // Because this.target is nulled on the line below, this check is what makes a repeated unbind
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPerson = null;
    target.civClassDetailPersonIcon = null;
    target.tvClassDetailPersonName = null;
    target.tvClassDetailPersonId = null;
  }
}
