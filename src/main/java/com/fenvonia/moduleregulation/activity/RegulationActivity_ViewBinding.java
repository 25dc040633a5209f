/*
 * Connects RegulationActivity's view fields to the views in its layout, and routes clicks on the
 * back and search-button views to the activity's handler methods, using ButterKnife's helper
 * classes. A binding is built once for a target and later released with unbind. After unbind the
 * instance cannot be used again.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class RegulationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null here is how a second
   * unbind call is detected.
   */
  private RegulationActivity target;

  /**
   * Kept separately from target.tvBack because unbind clears that field before it detaches this
   * view's listener.
   */
  private View tvBackView;

  private View tvSearchBtnView;

  public RegulationActivity_ViewBinding(RegulationActivity target) {
    // Looks up views under the window's decor view, which only holds the layout after the activity
    // has set its content view; binding earlier makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegulationActivity_ViewBinding(final RegulationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when source has no
    // view with the id, and castView throws when the view is not a TextView, so a layout mismatch
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread runs again.
    // It captures target, so the view keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBackClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    tvSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSearchBtnClicked();
      }
    });
    target.rvAdmin = Utils.findRequiredViewAsType(source, R.id.rv_admin, "field 'rvAdmin'", RecyclerView.class);
    target.llSearchRegulationNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_regulation_no_data, "field 'llSearchRegulationNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegulationActivity target = this.target;
    // Calling unbind twice throws here instead of failing on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.tvSearchBtn = null;
    target.rvAdmin = null;
    target.llSearchRegulationNoData = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;
  }
}
