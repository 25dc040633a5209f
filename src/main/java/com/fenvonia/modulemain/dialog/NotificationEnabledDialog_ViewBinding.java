/*
 * Fills and clears the dialog's six view fields. ButterKnife.bind on the dialog uses the
 * one-argument constructor, which searches the dialog window's decor view, so the content view
 * must already be set. unbind nulls each field and throws if called twice.
 */
package com.fenvonia.modulemain.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemain.R;

public class NotificationEnabledDialog_ViewBinding implements Unbinder {
  private NotificationEnabledDialog target;

  @UiThread
  public NotificationEnabledDialog_ViewBinding(NotificationEnabledDialog target) {
    // The decor view is the root of the window, so the search covers everything set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationEnabledDialog_ViewBinding(NotificationEnabledDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the field from the quoted text.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvNavigator = Utils.findRequiredViewAsType(source, R.id.tv_navigator, "field 'tvNavigator'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationEnabledDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used up before the fields are released.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvNavigator = null;
    target.tvCancel = null;
    target.iv = null;
  }
}
