/*
 * Finds the activity's WebView by id and stores it in wvTeachingRef, and unbind clears that field
 * again. The one-argument form searches the window's decor view, so the content view must be set
 * first.
 */
package com.fenvonia.modulecourse.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class TeachingRefActivity_ViewBinding implements Unbinder {
  private TeachingRefActivity target;

  public TeachingRefActivity_ViewBinding(TeachingRefActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachingRefActivity_ViewBinding(TeachingRefActivity target, View source) {
    this.target = target;

    target.wvTeachingRef = Utils.findRequiredViewAsType(source, R.id.wv_teaching_ref, "field 'wvTeachingRef'", WebView.class);
  }

  @Override
  public void unbind() {
    TeachingRefActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTeachingRef = null;
  }
}
