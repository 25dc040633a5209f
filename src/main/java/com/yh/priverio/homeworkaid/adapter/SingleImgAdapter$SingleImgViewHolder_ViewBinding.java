/*
 * Binds the image view of a SingleImgViewHolder and later releases it. The constructor finds the
 * view in the row and assigns it, and unbind clears that field and the stored target.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class SingleImgAdapter$SingleImgViewHolder_ViewBinding implements Unbinder {
  private SingleImgAdapter.SingleImgViewHolder target;

  public SingleImgAdapter$SingleImgViewHolder_ViewBinding(SingleImgAdapter.SingleImgViewHolder target,
      View source) {
    this.target = target;

    target.ivSingleImg = Utils.findRequiredViewAsType(source, R.id.iv_single_img, "field 'ivSingleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleImgAdapter.SingleImgViewHolder target = this.target;
    // Clearing target makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSingleImg = null;
  }
}
