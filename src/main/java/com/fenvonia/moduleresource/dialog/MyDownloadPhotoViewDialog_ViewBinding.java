/*
 * ButterKnife binding for the local photo pager dialog. Construction finds the pager by id and
 * assigns it to the dialog's field, throwing if the view is missing or of another type. Unbind
 * clears that field and may run only once.
 */
package com.fenvonia.moduleresource.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class MyDownloadPhotoViewDialog_ViewBinding implements Unbinder {
  private MyDownloadPhotoViewDialog target;

  @UiThread
  public MyDownloadPhotoViewDialog_ViewBinding(MyDownloadPhotoViewDialog target) {
    // Searches the dialog's whole window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownloadPhotoViewDialog_ViewBinding(MyDownloadPhotoViewDialog target, View source) {
    this.target = target;

    target.vpMyDownloadPhotoView = Utils.findRequiredViewAsType(source, R.id.vp_my_download_photo_view, "field 'vpMyDownloadPhotoView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadPhotoViewDialog target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMyDownloadPhotoView = null;
  }
}
