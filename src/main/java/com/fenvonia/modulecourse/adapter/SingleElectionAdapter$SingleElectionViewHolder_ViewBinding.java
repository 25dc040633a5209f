/*
 * Binds the option number and option content text views of a SingleElectionAdapter holder from its
 * row view, and clears them on unbind. Unbinding twice throws, because target is nulled on the
 * first call.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class SingleElectionAdapter$SingleElectionViewHolder_ViewBinding implements Unbinder {
  private SingleElectionAdapter.SingleElectionViewHolder target;

  @UiThread
  public SingleElectionAdapter$SingleElectionViewHolder_ViewBinding(
      SingleElectionAdapter.SingleElectionViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when tv_option_no is missing or is not a
    // TextView.
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleElectionAdapter.SingleElectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionNo = null;
    target.tvOptionContent = null;
  }
}
