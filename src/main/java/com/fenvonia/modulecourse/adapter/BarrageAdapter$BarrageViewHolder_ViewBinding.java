/*
 * Connects the barrage row holder's two text fields to views inside a row layout and later
 * releases them. The constructor looks each view up by id and expected type. unbind clears both
 * fields so the holder no longer references those views.
 */
package com.fenvonia.modulecourse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class BarrageAdapter$BarrageViewHolder_ViewBinding implements Unbinder {
  private BarrageAdapter.BarrageViewHolder target;

  public BarrageAdapter$BarrageViewHolder_ViewBinding(BarrageAdapter.BarrageViewHolder target,
      View source) {
    this.target = target;

    target.tvRoomRule = Utils.findRequiredViewAsType(source, R.id.tv_roomRule, "field 'tvRoomRule'", TextView.class);
    target.tvBarrageContent = Utils.findRequiredViewAsType(source, R.id.tv_barrage_content, "field 'tvBarrageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BarrageAdapter.BarrageViewHolder target = this.target;
    // A second unbind on the same binder fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomRule = null;
    target.tvBarrageContent = null;
  }
}
