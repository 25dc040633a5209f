/*
 * Fills a SearchClassAdapter row holder's name, teacher, time and icon views from an inflated
 * item_search_class row, and releases them on unbind so the holder no longer references them.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class SearchClassAdapter$SearchClassViewHolder_ViewBinding implements Unbinder {
  private SearchClassAdapter.SearchClassViewHolder target;

  public SearchClassAdapter$SearchClassViewHolder_ViewBinding(
      SearchClassAdapter.SearchClassViewHolder target, View source) {
    this.target = target;

    // All lookups happen in the constructor; a missing id or a wrong view type throws at once
    // instead of leaving a null field.
    target.tvSearchClassName = Utils.findRequiredViewAsType(source, R.id.tv_search_class_name, "field 'tvSearchClassName'", TextView.class);
    target.tvSearchClassTeacher = Utils.findRequiredViewAsType(source, R.id.tv_search_class_teacher, "field 'tvSearchClassTeacher'", TextView.class);
    target.tvSearchClassTime = Utils.findRequiredViewAsType(source, R.id.tv_search_class_time, "field 'tvSearchClassTime'", TextView.class);
    target.ivSearchClassIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_class_icon, "field 'ivSearchClassIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchClassAdapter.SearchClassViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchClassName = null;
    target.tvSearchClassTeacher = null;
    target.tvSearchClassTime = null;
    target.ivSearchClassIcon = null;
  }
}
