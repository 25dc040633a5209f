/*
 * Connects a resource row's holder to its six child views. The constructor finds each one by id in
 * the row view, checks its type and stores it on the matching holder field, so a row layout
 * missing any of these ids fails at construction. unbind() clears all six fields and the target,
 * and it may run only once, since a second call finds target null and throws.
 */
package com.fenvonia.moduleresource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class ResourceAdapter$ResourceViewHolder_ViewBinding implements Unbinder {
  private ResourceAdapter.ResourceViewHolder target;

  @UiThread
  public ResourceAdapter$ResourceViewHolder_ViewBinding(ResourceAdapter.ResourceViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is absent or has the
    // wrong type.
    target.ivResourceImg = Utils.findRequiredViewAsType(source, R.id.iv_resource_img, "field 'ivResourceImg'", ImageView.class);
    target.tvResourceFileName = Utils.findRequiredViewAsType(source, R.id.tv_resource_file_name, "field 'tvResourceFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvResourceDownload = Utils.findRequiredViewAsType(source, R.id.tv_resource_download, "field 'tvResourceDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAdapter.ResourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResourceImg = null;
    target.tvResourceFileName = null;
    target.tvFileSize = null;
    target.tvPeopleName = null;
    target.tvSendTime = null;
    target.tvResourceDownload = null;
  }
}
