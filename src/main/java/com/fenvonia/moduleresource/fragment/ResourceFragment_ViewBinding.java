/*
 * Fills ResourceFragment's bound view fields from a root view by resource id and routes clicks on
 * the go-back view to tvFragmentGoBackOnclick. unbind nulls those fields and detaches the
 * listener, and may be called only once.
 */
package com.fenvonia.moduleresource.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class ResourceFragment_ViewBinding implements Unbinder {
  private ResourceFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View tvFragmentGoBackView;

  public ResourceFragment_ViewBinding(final ResourceFragment target, View source) {
    this.target = target;

    target.rvFragmentResourceClass = Utils.findRequiredViewAsType(source, R.id.rv_fragment_resource_class, "field 'rvFragmentResourceClass'", RecyclerView.class);
    target.pbFragmentResource = Utils.findRequiredViewAsType(source, R.id.pb_fragment_resource, "field 'pbFragmentResource'", ProgressBar.class);
    View view;
    // Throws if the id is missing; the description string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_fragment_go_back, "field 'tvFragmentGoBack' and method 'tvFragmentGoBackOnclick'");
    target.tvFragmentGoBack = Utils.castView(view, R.id.tv_fragment_go_back, "field 'tvFragmentGoBack'", TextView.class);
    tvFragmentGoBackView = view;
    // The debouncing listener drops rapid repeated taps, so quick double taps do not pop two
    // folder levels at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFragmentGoBackOnclick();
      }
    });
    target.rvFragmentResourceResource = Utils.findRequiredViewAsType(source, R.id.rv_fragment_resource_resource, "field 'rvFragmentResourceResource'", RecyclerView.class);
    target.llFragmentResourceNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_resource_no_data, "field 'llFragmentResourceNoData'", LinearLayout.class);
    target.srlFragmentResource = Utils.findRequiredViewAsType(source, R.id.srl_fragment_resource, "field 'srlFragmentResource'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResourceFragment target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentResourceClass = null;
    target.pbFragmentResource = null;
    target.tvFragmentGoBack = null;
    target.rvFragmentResourceResource = null;
    target.llFragmentResourceNoData = null;
    target.srlFragmentResource = null;

    tvFragmentGoBackView.setOnClickListener(null);
    tvFragmentGoBackView = null;
  }
}
