/*
 * Binds the toolbar, empty-state layout and class list of AddBBSSelectClassActivity to their views
 * when constructed, and clears those fields on unbind. The one-argument constructor searches the
 * activity's whole window, and unbind may run only once.
 */
package com.fenvonia.modulebbs.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddBBSSelectClassActivity_ViewBinding implements Unbinder {
  private AddBBSSelectClassActivity target;

  public AddBBSSelectClassActivity_ViewBinding(AddBBSSelectClassActivity target) {
    // Looks up views from the window's decor view, so setContentView must already have run, or
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddBBSSelectClassActivity_ViewBinding(AddBBSSelectClassActivity target, View source) {
    this.target = target;

    target.tbSelectClass = Utils.findRequiredViewAsType(source, R.id.tb_select_class, "field 'tbSelectClass'", Toolbar.class);
    target.llSelectClassNoData = Utils.findRequiredViewAsType(source, R.id.ll_select_class_no_data, "field 'llSelectClassNoData'", LinearLayout.class);
    target.rvSelectClass = Utils.findRequiredViewAsType(source, R.id.rv_select_class, "field 'rvSelectClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddBBSSelectClassActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSelectClass = null;
    target.llSelectClassNoData = null;
    target.rvSelectClass = null;
  }
}
