/*
 * Binds an AnswerAreaViewHolder's option label and option content text views from its item view,
 * throwing if either id is missing or is not a TextView. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class AnswerAreaAdapter$AnswerAreaViewHolder_ViewBinding implements Unbinder {
  private AnswerAreaAdapter.AnswerAreaViewHolder target;

  public AnswerAreaAdapter$AnswerAreaViewHolder_ViewBinding(
      AnswerAreaAdapter.AnswerAreaViewHolder target, View source) {
    this.target = target;

    // The source is the holder's item view, so both lookups stay within a single row.
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerAreaAdapter.AnswerAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionNo = null;
    target.tvOptionContent = null;
  }
}
