/*
 * ButterKnife binding for the main-page resource fragment. Construction finds the title, the
 * download button and the content container in the given root view, assigning each to the fragment
 * and throwing if one is missing or of another type. It also routes clicks on the download button
 * to onTvMyDownloadClicked. Unbind nulls the three fields and removes that click listener, and it
 * may run only once.
 */
package com.fenvonia.moduleresource.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class ResourceAtMainFragment_ViewBinding implements Unbinder {
  private ResourceAtMainFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's field is
   * nulled.
   */
  private View tvMyDownloadView;

  @UiThread
  public ResourceAtMainFragment_ViewBinding(final ResourceAtMainFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The error message names both the field and the click method, because both depend on this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_my_download, "field 'tvMyDownload' and method 'onTvMyDownloadClicked'");
    target.tvMyDownload = Utils.castView(view, R.id.tv_my_download, "field 'tvMyDownload'", TextView.class);
    tvMyDownloadView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMyDownloadClicked();
      }
    });
    target.idResourceContent = Utils.findRequiredViewAsType(source, R.id.id_resource_content, "field 'idResourceContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAtMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMyDownload = null;
    target.idResourceContent = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvMyDownloadView.setOnClickListener(null);
    tvMyDownloadView = null;
  }
}
