/*
 * Connects a PalistAdapter.PalistViewHolder to one option item. The constructor looks up the card,
 * the two option-number text views, the content text and the option image by id, requires each to
 * exist with the stated class, and stores them on the holder. unbind nulls those five fields and
 * the target reference.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class PalistAdapter$PalistViewHolder_ViewBinding implements Unbinder {
  private PalistAdapter.PalistViewHolder target;

  @UiThread
  public PalistAdapter$PalistViewHolder_ViewBinding(PalistAdapter.PalistViewHolder target,
      View source) {
    this.target = target;

    target.cvItemPalist = Utils.findRequiredViewAsType(source, R.id.cv_item_palist, "field 'cvItemPalist'", CardView.class);
    target.tvSingleOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_single_option_no, "field 'tvSingleOptionNo'", TextView.class);
    target.tvMultipleOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_multiple_option_no, "field 'tvMultipleOptionNo'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
    target.ivOptionImg = Utils.findRequiredViewAsType(source, R.id.iv_option_img, "field 'ivOptionImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PalistAdapter.PalistViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException because the target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvItemPalist = null;
    target.tvSingleOptionNo = null;
    target.tvMultipleOptionNo = null;
    target.tvOptionContent = null;
    target.ivOptionImg = null;
  }
}
