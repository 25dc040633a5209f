/*
 * Connects the six views of an option row to the fields of MultipleOptionViewHolder and later
 * severs them. The constructor finds each id inside the row's root view, checks its type and
 * assigns it to a field. unbind nulls the same six fields and then its own target, so it can
 * succeed only once per binding.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class MultipleOptionAdapter$MultipleOptionViewHolder_ViewBinding implements Unbinder {
  private MultipleOptionAdapter.MultipleOptionViewHolder target;

  public MultipleOptionAdapter$MultipleOptionViewHolder_ViewBinding(
      MultipleOptionAdapter.MultipleOptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and names the quoted field in the message. A layout edit that drops one of these views
    // therefore fails when the holder is created.
    target.cvMultipleOption = Utils.findRequiredViewAsType(source, R.id.cv_multiple_option, "field 'cvMultipleOption'", CardView.class);
    target.tvMultipleOption = Utils.findRequiredViewAsType(source, R.id.tv_multiple_option, "field 'tvMultipleOption'", TextView.class);
    target.tvMultipleOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_multiple_option_content, "field 'tvMultipleOptionContent'", TextView.class);
    target.ivMultipleOptionImg = Utils.findRequiredViewAsType(source, R.id.iv_multiple_option_img, "field 'ivMultipleOptionImg'", ImageView.class);
    target.rlMultipleOptionContent = Utils.findRequiredViewAsType(source, R.id.rl_multiple_option_content, "field 'rlMultipleOptionContent'", RelativeLayout.class);
    target.ivMultipleOptionImage = Utils.findRequiredViewAsType(source, R.id.iv_multiple_option_image, "field 'ivMultipleOptionImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleOptionAdapter.MultipleOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated call hits the null check above.
    this.target = null;

    target.cvMultipleOption = null;
    target.tvMultipleOption = null;
    target.tvMultipleOptionContent = null;
    target.ivMultipleOptionImg = null;
    target.rlMultipleOptionContent = null;
    target.ivMultipleOptionImage = null;
  }
}
