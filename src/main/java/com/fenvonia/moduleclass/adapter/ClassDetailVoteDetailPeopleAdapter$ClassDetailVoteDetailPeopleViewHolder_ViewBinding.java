/*
 * Finds the single label TextView of a vote option row in the inflated view and stores it on the
 * holder, then nulls it on unbind. unbind throws if the bindings were already cleared.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class ClassDetailVoteDetailPeopleAdapter$ClassDetailVoteDetailPeopleViewHolder_ViewBinding implements Unbinder {
  private ClassDetailVoteDetailPeopleAdapter.ClassDetailVoteDetailPeopleViewHolder target;

  @UiThread
  public ClassDetailVoteDetailPeopleAdapter$ClassDetailVoteDetailPeopleViewHolder_ViewBinding(
      ClassDetailVoteDetailPeopleAdapter.ClassDetailVoteDetailPeopleViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if tv_hw_label is absent from the row or is not a TextView.
    target.tvHwLabel = Utils.findRequiredViewAsType(source, R.id.tv_hw_label, "field 'tvHwLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailVoteDetailPeopleAdapter.ClassDetailVoteDetailPeopleViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHwLabel = null;
  }
}
