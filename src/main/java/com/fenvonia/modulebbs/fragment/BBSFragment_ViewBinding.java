/*
 * Binds BBSFragment's view fields by looking up each id in the inflated layout, and clears them
 * again on unbind.
 */
package com.fenvonia.modulebbs.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class BBSFragment_ViewBinding implements Unbinder {
  private BBSFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws with the field name when the id is
   * missing or the view has another type. A layout change must therefore keep all seven ids.
   */
  public BBSFragment_ViewBinding(BBSFragment target, View source) {
    this.target = target;

    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.tvBbsSetting = Utils.findRequiredViewAsType(source, R.id.tv_bbs_setting, "field 'tvBbsSetting'", TextView.class);
    target.tvAddBbs = Utils.findRequiredViewAsType(source, R.id.tv_add_bbs, "field 'tvAddBbs'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
  }

  /**
   * The target is cleared before the fields, so a second unbind throws IllegalStateException;
   * after the first, every bound field of the fragment is null.
   */
  @Override
  public void unbind() {
    BBSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idContent = null;
    target.tvBbsSetting = null;
    target.tvAddBbs = null;
    target.etComment = null;
    target.tvSend = null;
    target.llComment = null;
    target.rlComment = null;
  }
}
