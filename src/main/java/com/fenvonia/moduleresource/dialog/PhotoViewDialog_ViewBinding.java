/*
 * ButterKnife binding for the single-image dialog. It finds the PhotoView by id in the window
 * decor view, or in a given root view, and stores it in the dialog's pv field. Unbind clears the
 * field once.
 */
package com.fenvonia.moduleresource.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewDialog_ViewBinding implements Unbinder {
  private PhotoViewDialog target;

  @UiThread
  public PhotoViewDialog_ViewBinding(PhotoViewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewDialog_ViewBinding(PhotoViewDialog target, View source) {
    this.target = target;

    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewDialog target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv = null;
  }
}
