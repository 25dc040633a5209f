/*
 * Binds the label TextView of a homework label row to its holder field on construction and nulls
 * it on unbind. Calling unbind a second time throws.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class HomeworkDetailLabelAdapter$HomeworkDetailLabelViewHolder_ViewBinding implements Unbinder {
  private HomeworkDetailLabelAdapter.HomeworkDetailLabelViewHolder target;

  @UiThread
  public HomeworkDetailLabelAdapter$HomeworkDetailLabelViewHolder_ViewBinding(
      HomeworkDetailLabelAdapter.HomeworkDetailLabelViewHolder target, View source) {
    this.target = target;

    // Fails immediately if the inflated row lacks tv_hw_label or it is not a TextView.
    target.tvHwLabel = Utils.findRequiredViewAsType(source, R.id.tv_hw_label, "field 'tvHwLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDetailLabelAdapter.HomeworkDetailLabelViewHolder target = this.target;
    // target is nulled on the first unbind, so this guard rejects any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHwLabel = null;
  }
}
