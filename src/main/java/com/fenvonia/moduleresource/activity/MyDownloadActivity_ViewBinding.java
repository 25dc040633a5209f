/*
 * Binds MyDownloadActivity's toolbar and recycler view fields to their views by id, and clears
 * them again on unbind.
 */
package com.fenvonia.moduleresource.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class MyDownloadActivity_ViewBinding implements Unbinder {
  private MyDownloadActivity target;

  public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
    // Without a source view, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyDownloadActivity_ViewBinding(MyDownloadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.tbMyDownload = Utils.findRequiredViewAsType(source, R.id.tb_my_download, "field 'tbMyDownload'", Toolbar.class);
    target.rvMyDownloadContent = Utils.findRequiredViewAsType(source, R.id.rv_my_download_content, "field 'rvMyDownloadContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDownloadActivity target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyDownload = null;
    target.rvMyDownloadContent = null;
  }
}
