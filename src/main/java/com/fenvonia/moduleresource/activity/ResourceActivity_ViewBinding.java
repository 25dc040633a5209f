/*
 * Binds ResourceActivity's toolbar and content frame to their fields by id and nulls them on
 * unbind.
 */
package com.fenvonia.moduleresource.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class ResourceActivity_ViewBinding implements Unbinder {
  private ResourceActivity target;

  public ResourceActivity_ViewBinding(ResourceActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResourceActivity_ViewBinding(ResourceActivity target, View source) {
    this.target = target;

    target.tbResource = Utils.findRequiredViewAsType(source, R.id.tb_resource, "field 'tbResource'", Toolbar.class);
    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResourceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbResource = null;
    target.idContent = null;
  }
}
