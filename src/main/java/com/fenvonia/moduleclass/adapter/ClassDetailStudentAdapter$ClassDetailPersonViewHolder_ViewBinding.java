/*
 * Binds the four views of a class-detail member row to the fields of a student adapter holder, and
 * clears them on unbind. The constructor looks up each view by id in the inflated row and casts it
 * to the field's type. unbind drops the holder reference and nulls every field, and it can run
 * only once.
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

public class ClassDetailStudentAdapter$ClassDetailPersonViewHolder_ViewBinding implements Unbinder {
  private ClassDetailStudentAdapter.ClassDetailPersonViewHolder target;

  @UiThread
  public ClassDetailStudentAdapter$ClassDetailPersonViewHolder_ViewBinding(
      ClassDetailStudentAdapter.ClassDetailPersonViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there is not the expected
    // class, so a layout change surfaces here at bind time rather than as a null later.
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.civClassDetailPersonIcon = Utils.findRequiredViewAsType(source, R.id.civ_class_detail_person_icon, "field 'civClassDetailPersonIcon'", CircleImageView.class);
    target.tvClassDetailPersonName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_name, "field 'tvClassDetailPersonName'", TextView.class);
    target.tvClassDetailPersonId = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_id, "field 'tvClassDetailPersonId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailStudentAdapter.ClassDetailPersonViewHolder target = this.target;
    // A second unbind reaches this check with target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPerson = null;
    target.civClassDetailPersonIcon = null;
    target.tvClassDetailPersonName = null;
    target.tvClassDetailPersonId = null;
  }
}
