/*
 * Binds the activity's vpPhotoView field to the required view pager with id vp_photo_view found in
 * a given view tree, by default the window's decor view, and clears the field again on unbind.
 */
package com.fenvonia.modulebbs.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddBBSPhotoViewActivity_ViewBinding implements Unbinder {
  private AddBBSPhotoViewActivity target;

  public AddBBSPhotoViewActivity_ViewBinding(AddBBSPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBBSPhotoViewActivity_ViewBinding(AddBBSPhotoViewActivity target, View source) {
    this.target = target;

    target.vpPhotoView = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'vpPhotoView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddBBSPhotoViewActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotoView = null;
  }
}
