/*
 * Looks up the eight views of a page thumbnail row from its root view and stores them into a
 * TeachFileScanAdapter holder. unbind sets each one back to null and throws if called again.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class TeachFileScanAdapter$TeachFileScanViewHolder_ViewBinding implements Unbinder {
  private TeachFileScanAdapter.TeachFileScanViewHolder target;

  @UiThread
  public TeachFileScanAdapter$TeachFileScanViewHolder_ViewBinding(
      TeachFileScanAdapter.TeachFileScanViewHolder target, View source) {
    this.target = target;

    target.ivContentType = Utils.findRequiredViewAsType(source, R.id.iv_content_type, "field 'ivContentType'", ImageView.class);
    target.rlContentType = Utils.findRequiredViewAsType(source, R.id.rl_content_type, "field 'rlContentType'", RelativeLayout.class);
    target.ivFileUrl = Utils.findRequiredViewAsType(source, R.id.iv_file_url, "field 'ivFileUrl'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.rlFileUrl = Utils.findRequiredViewAsType(source, R.id.rl_file_url, "field 'rlFileUrl'", RelativeLayout.class);
    // vMask is bound as a plain View, so this uses findRequiredView with no type check, unlike the
    // typed lookups around it.
    target.vMask = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask'");
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'tvSerialNo'", TextView.class);
    // This is the layout whose background the adapter colors to mark the current page.
    target.rlItemTeachFileScan = Utils.findRequiredViewAsType(source, R.id.rl_item_teach_file_scan, "field 'rlItemTeachFileScan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeachFileScanAdapter.TeachFileScanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the exception above
    // instead of nulling the fields twice.
    this.target = null;

    target.ivContentType = null;
    target.rlContentType = null;
    target.ivFileUrl = null;
    target.ivQuestion = null;
    target.rlFileUrl = null;
    target.vMask = null;
    target.tvSerialNo = null;
    target.rlItemTeachFileScan = null;
  }
}
