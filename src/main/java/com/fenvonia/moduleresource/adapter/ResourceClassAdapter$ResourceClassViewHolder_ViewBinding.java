/*
 * Connects a class row's holder to its image and name views. The constructor finds both by id in
 * the row view, checks their types and stores them on the holder, failing at once if either is
 * missing. unbind() clears both fields and the target, and it may run only once; a second call
 * throws.
 */
package com.fenvonia.moduleresource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class ResourceClassAdapter$ResourceClassViewHolder_ViewBinding implements Unbinder {
  private ResourceClassAdapter.ResourceClassViewHolder target;

  @UiThread
  public ResourceClassAdapter$ResourceClassViewHolder_ViewBinding(
      ResourceClassAdapter.ResourceClassViewHolder target, View source) {
    this.target = target;

    target.ivClassImg = Utils.findRequiredViewAsType(source, R.id.iv_class_img, "field 'ivClassImg'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceClassAdapter.ResourceClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassImg = null;
    target.tvClassName = null;
  }
}
