/*
 * Binds and releases the single text view of an AreaAdapter row holder: the constructor fills the
 * holder's field from the row view, and unbind clears it.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class AreaAdapter$AreaAdapterViewHolder_ViewBinding implements Unbinder {
  private AreaAdapter.AreaAdapterViewHolder target;

  @UiThread
  public AreaAdapter$AreaAdapterViewHolder_ViewBinding(
      AreaAdapter.AreaAdapterViewHolder target, View source) {
    this.target = target;

    // Throws at once if the row layout lacks this id or the view there is not a TextView.
    target.tvAreaItem = Utils.findRequiredViewAsType(source, R.id.tv_area_item, "field 'tvAreaItem'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaAdapter.AreaAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaItem = null;
  }
}
