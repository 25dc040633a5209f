/*
 * Binds and clears the single PhotoView field of PhotoViewDialog, found in the window's decor
 * view. A missing or mistyped view throws, and a second unbind call throws too.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewDialog_ViewBinding implements Unbinder {
  private PhotoViewDialog target;

  public PhotoViewDialog_ViewBinding(PhotoViewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewDialog_ViewBinding(PhotoViewDialog target, View source) {
    this.target = target;

    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv = null;
  }
}
