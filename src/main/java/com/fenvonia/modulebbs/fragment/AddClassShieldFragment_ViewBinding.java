/*
 * Connects the three view fields of AddClassShieldFragment to views in the inflated layout, and
 * clears them again. The constructor looks up each id under the source view and assigns the view
 * with its expected type. unbind nulls the same fields and forgets the target.
 */
package com.fenvonia.modulebbs.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddClassShieldFragment_ViewBinding implements Unbinder {
  private AddClassShieldFragment target;

  @UiThread
  public AddClassShieldFragment_ViewBinding(AddClassShieldFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.rvAddClassShield = Utils.findRequiredViewAsType(source, R.id.rv_add_class_shield, "field 'rvAddClassShield'", RecyclerView.class);
    target.srlAddClassShield = Utils.findRequiredViewAsType(source, R.id.srl_add_class_shield, "field 'srlAddClassShield'", SwipeRefreshLayout.class);
    target.llFragmentAddClassShieldNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_add_class_shield_no_data, "field 'llFragmentAddClassShieldNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassShieldFragment target = this.target;
    // A second unbind call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.rvAddClassShield = null;
    target.srlAddClassShield = null;
    target.llFragmentAddClassShieldNoData = null;
  }
}
