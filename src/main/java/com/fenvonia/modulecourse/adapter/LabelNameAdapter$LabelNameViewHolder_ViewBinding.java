package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

/**
 * Binds the label text view. It throws if the view is missing or is not a TextView.
 */
public class LabelNameAdapter$LabelNameViewHolder_ViewBinding implements Unbinder {
  private LabelNameAdapter.LabelNameViewHolder target;

  public LabelNameAdapter$LabelNameViewHolder_ViewBinding(
      LabelNameAdapter.LabelNameViewHolder target, View source) {
    this.target = target;

    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelNameAdapter.LabelNameViewHolder target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelName = null;
  }
}
