/*
 * Binds the personnel-change and enterprise-change tabs, a change-record container, two
 * RecyclerViews and a no-data layout onto a StoreChangeFragment. It also routes taps on the two
 * tabs to the fragment's click handlers through DebouncingOnClickListener, which collapses rapid
 * repeat taps into one handler call. unbind nulls the fragment fields and then detaches both
 * listeners, and it can succeed only once.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class StoreChangeFragment_ViewBinding implements Unbinder {
  private StoreChangeFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View personnelChangeClickView;

  private View enterpriseChangeClickView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public StoreChangeFragment_ViewBinding(final StoreChangeFragment target, View source) {
    this.target = target;

    View view;
    // Presence is checked first and the cast is a separate step, so the same View object can both
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_personnel_change, "field 'tvPersonnelChange' and method 'onTvPersonnelChangeClicked'");
    target.tvPersonnelChange = Utils.castView(view, R.id.tv_personnel_change, "field 'tvPersonnelChange'", TextView.class);
    personnelChangeClickView = view;
    // The listener holds the fragment, so the view keeps the fragment reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPersonnelChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise_change, "field 'tvEnterpriseChange' and method 'onTvEnterpriseChangeClicked'");
    target.tvEnterpriseChange = Utils.castView(view, R.id.tv_enterprise_change, "field 'tvEnterpriseChange'", TextView.class);
    enterpriseChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvEnterpriseChangeClicked();
      }
    });
    target.llChangeRecord = Utils.findRequiredViewAsType(source, R.id.ll_change_record, "field 'llChangeRecord'", LinearLayout.class);
    // Bound as a plain View, so no class check is applied to this id.
    target.viewChangeRecord = Utils.findRequiredView(source, R.id.view_change_record, "field 'viewChangeRecord'");
    target.rvPersonnelChange = Utils.findRequiredViewAsType(source, R.id.rv_personnel_change, "field 'rvPersonnelChange'", RecyclerView.class);
    target.rvEnterpriseChange = Utils.findRequiredViewAsType(source, R.id.rv_enterprise_change, "field 'rvEnterpriseChange'", RecyclerView.class);
    target.llUnitDynamicUnitNoData = Utils.findRequiredViewAsType(source, R.id.ll_unit_dynamic_unit_no_data, "field 'llUnitDynamicUnitNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonnelChange = null;
    target.tvEnterpriseChange = null;
    target.llChangeRecord = null;
    target.viewChangeRecord = null;
    target.rvPersonnelChange = null;
    target.rvEnterpriseChange = null;
    target.llUnitDynamicUnitNoData = null;

    // This works after the nulling above because the captured views live in this object, not in
    // the fragment.
    personnelChangeClickView.setOnClickListener(null);
    personnelChangeClickView = null;
    enterpriseChangeClickView.setOnClickListener(null);
    enterpriseChangeClickView = null;
  }
}
