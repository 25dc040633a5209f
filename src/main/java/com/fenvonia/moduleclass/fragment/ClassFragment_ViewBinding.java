/*
 * Fills and clears ClassFragment's three view fields. The constructor looks up each view by id in
 * the inflated layout and casts it, and unbind sets the fields back to null.
 */
package com.fenvonia.moduleclass.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvFragmentClass = Utils.findRequiredViewAsType(source, R.id.rv_fragment_class, "field 'rvFragmentClass'", RecyclerView.class);
    target.llFragmentClassNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_class_no_data, "field 'llFragmentClassNoData'", LinearLayout.class);
    target.srlFragmentClass = Utils.findRequiredViewAsType(source, R.id.srl_fragment_class, "field 'srlFragmentClass'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentClass = null;
    target.llFragmentClassNoData = null;
    target.srlFragmentClass = null;
  }
}
