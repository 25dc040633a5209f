/*
 * Connects a download-list row's holder to its name label. The constructor looks up the label in
 * the row view and stores it on the holder, and unbind() later clears that reference. unbind() may
 * run only once: the target is nulled first, so a second call throws.
 */
package com.fenvonia.moduleresource.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class MyDownloadContentAdapter$MyDownloadContentViewHolder_ViewBinding implements Unbinder {
  private MyDownloadContentAdapter.MyDownloadContentViewHolder target;

  @UiThread
  public MyDownloadContentAdapter$MyDownloadContentViewHolder_ViewBinding(
      MyDownloadContentAdapter.MyDownloadContentViewHolder target, View source) {
    this.target = target;

    target.tvMyDownloadContent = Utils.findRequiredViewAsType(source, R.id.tv_my_download_content, "field 'tvMyDownloadContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadContentAdapter.MyDownloadContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyDownloadContent = null;
  }
}
