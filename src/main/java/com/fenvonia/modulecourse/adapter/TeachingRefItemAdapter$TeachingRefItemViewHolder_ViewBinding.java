/*
 * Binds the seven view fields of a TeachingRefItemViewHolder to views found by id in its item
 * layout, and clears them again on unbind. The constructor fills each field through Butter Knife's
 * findRequiredViewAsType, which fails if a view with that id is absent or of another type; the
 * quoted field name only labels that failure. unbind nulls every field and can run once.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class TeachingRefItemAdapter$TeachingRefItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TeachingRefItemAdapter.TeachingRefItemViewHolder target;

  @UiThread
  public TeachingRefItemAdapter$TeachingRefItemViewHolder_ViewBinding(
      TeachingRefItemAdapter.TeachingRefItemViewHolder target, View source) {
    this.target = target;

    target.rvPilist = Utils.findRequiredViewAsType(source, R.id.rv_pilist, "field 'rvPilist'", RecyclerView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.rlHasUserAnswer = Utils.findRequiredViewAsType(source, R.id.rl_has_user_answer, "field 'rlHasUserAnswer'", RelativeLayout.class);
    target.tvHasUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_has_user_answer, "field 'tvHasUserAnswer'", TextView.class);
    target.ivRightOrWrong = Utils.findRequiredViewAsType(source, R.id.iv_right_or_wrong, "field 'ivRightOrWrong'", ImageView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvShowPalist = Utils.findRequiredViewAsType(source, R.id.tv_show_palist, "field 'tvShowPalist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingRefItemAdapter.TeachingRefItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPilist = null;
    target.tvItemType = null;
    target.rlHasUserAnswer = null;
    target.tvHasUserAnswer = null;
    target.ivRightOrWrong = null;
    target.tvItemContent = null;
    target.tvShowPalist = null;
  }
}
