/*
 * Connects a MultipleElectionAdapter.MultipleElectionViewHolder to its item view. The constructor
 * finds the option-number and option-content text views, which must exist with those types, and
 * stores them in the holder. unbind clears both fields and detaches the target.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class MultipleElectionAdapter$MultipleElectionViewHolder_ViewBinding implements Unbinder {
  private MultipleElectionAdapter.MultipleElectionViewHolder target;

  @UiThread
  public MultipleElectionAdapter$MultipleElectionViewHolder_ViewBinding(MultipleElectionAdapter.MultipleElectionViewHolder target,
      View source) {
    this.target = target;

    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleElectionAdapter.MultipleElectionViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionNo = null;
    target.tvOptionContent = null;
  }
}
