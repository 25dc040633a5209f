/*
 * Binds the four views of ClassDetailPersonAdapter.ClassDetailPersonViewHolder from a row's root
 * view, including its circular avatar image, and nulls them on unbind. Binding happens from the
 * holder's constructor. Unbind throws IllegalStateException if it has already run.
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

public class ClassDetailPersonAdapter$ClassDetailPersonViewHolder_ViewBinding implements Unbinder {
  private ClassDetailPersonAdapter.ClassDetailPersonViewHolder target;

  @UiThread
  public ClassDetailPersonAdapter$ClassDetailPersonViewHolder_ViewBinding(
      ClassDetailPersonAdapter.ClassDetailPersonViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the stated class. So
    // the row layout must hold all four ids, with the avatar as a CircleImageView.
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.civClassDetailPersonIcon = Utils.findRequiredViewAsType(source, R.id.civ_class_detail_person_icon, "field 'civClassDetailPersonIcon'", CircleImageView.class);
    target.tvClassDetailPersonName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_name, "field 'tvClassDetailPersonName'", TextView.class);
    target.tvClassDetailPersonId = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_person_id, "field 'tvClassDetailPersonId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailPersonAdapter.ClassDetailPersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail the check above.
    this.target = null;

    target.rlPerson = null;
    target.civClassDetailPersonIcon = null;
    target.tvClassDetailPersonName = null;
    target.tvClassDetailPersonId = null;
  }
}
