/*
 * Binds the image view of a MultipleImgViewHolder and later releases it. The constructor finds the
 * view in the row and assigns it to the holder's field, and unbind clears both that field and the
 * stored target.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class MultipleImgAdapter$MultipleImgViewHolder_ViewBinding implements Unbinder {
  private MultipleImgAdapter.MultipleImgViewHolder target;

  public MultipleImgAdapter$MultipleImgViewHolder_ViewBinding(MultipleImgAdapter.MultipleImgViewHolder target,
      View source) {
    this.target = target;

    target.ivMultipleImg = Utils.findRequiredViewAsType(source, R.id.iv_multiple_img, "field 'ivMultipleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleImgAdapter.MultipleImgViewHolder target = this.target;
    // After the first unbind the target is null, so a repeated call fails fast here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMultipleImg = null;
  }
}
