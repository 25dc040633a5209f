/*
 * Looks up the six class-card views of ClassAdapter.ClassViewHolder inside a card's root view and
 * stores them in the holder's fields, then releases them on unbind. The lookup happens once per
 * holder, at construction. Unbind is single-use and throws if called again.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class ClassAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private ClassAdapter.ClassViewHolder target;

  @UiThread
  public ClassAdapter$ClassViewHolder_ViewBinding(ClassAdapter.ClassViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // from the quoted text. So item_class must define all six ids.
    target.ivClassIcon = Utils.findRequiredViewAsType(source, R.id.iv_class_icon, "field 'ivClassIcon'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_is_open, "field 'tvIsOpen'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'tvClassCode'", TextView.class);
    target.cvClass = Utils.findRequiredViewAsType(source, R.id.cv_class, "field 'cvClass'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAdapter.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above reject a second unbind.
    this.target = null;

    target.ivClassIcon = null;
    target.tvClassName = null;
    target.tvIsOpen = null;
    target.tvSchoolName = null;
    target.tvClassCode = null;
    target.cvClass = null;
  }
}
