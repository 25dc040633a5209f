/*
 * Connects StreetApplyRecordActivity's toolbar, list and empty-state views to its fields through
 * ButterKnife lookups. The binding sets no click handlers. unbind clears the fields and may be
 * called only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class StreetApplyRecordActivity_ViewBinding implements Unbinder {
  private StreetApplyRecordActivity target;

  public StreetApplyRecordActivity_ViewBinding(StreetApplyRecordActivity target) {
    // The decor view root requires the content view to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StreetApplyRecordActivity_ViewBinding(StreetApplyRecordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if the id is absent or the view is
    // not a Toolbar.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    target.rvApplyRecord = Utils.findRequiredViewAsType(source, R.id.rv_apply_record, "field 'rvApplyRecord'", RecyclerView.class);
    target.llApplyNoData = Utils.findRequiredViewAsType(source, R.id.ll_apply_no_data, "field 'llApplyNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StreetApplyRecordActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitle = null;
    target.rvApplyRecord = null;
    target.llApplyNoData = null;
  }
}
