/*
 * Connects a PiListAdapter.PiListViewHolder to its item view by finding the required ImageView by
 * id and storing it on the holder. unbind clears that field and the target, and throws if called
 * again.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class PiListAdapter$PiListViewHolder_ViewBinding implements Unbinder {
  private PiListAdapter.PiListViewHolder target;

  @UiThread
  public PiListAdapter$PiListViewHolder_ViewBinding(PiListAdapter.PiListViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent or the view is not an ImageView.
    target.ivPilist = Utils.findRequiredViewAsType(source, R.id.iv_pilist, "field 'ivPilist'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PiListAdapter.PiListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPilist = null;
  }
}
