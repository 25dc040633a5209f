/*
 * Binds the people-management screen: required views are looked up by id under source and stored
 * in the activity's fields, and four text views get debounced click listeners that call the
 * matching handler on the activity. The clickable views are also held here so unbind, which must
 * be called only once, can null the activity's fields and then detach those listeners. The
 * one-argument form resolves views from the window's decor view, so the layout must already be in
 * the window.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class AreaPeopleManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws IllegalStateException.
   */
  private AreaPeopleManageActivity target;

  private View allView;

  private View addView;

  private View logOutView;

  private View changeView;

  public AreaPeopleManageActivity_ViewBinding(AreaPeopleManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaPeopleManageActivity_ViewBinding(final AreaPeopleManageActivity target, View source) {
    this.target = target;

    View view;
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    // A layout without tv_all, or with a non-TextView under that id, makes the lookup or the cast
    // throw IllegalStateException naming tvAll.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onTvAllClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onTvAddClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onTvLogOutClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLogOutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onTvChangeClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvChangeClicked();
      }
    });
    target.llAuditNoData = Utils.findRequiredViewAsType(source, R.id.ll_audit_no_data, "field 'llAuditNoData'", LinearLayout.class);
    // The list and the no-data layout get no listeners here, so unbind only nulls their fields.
    target.rvAuditRecords = Utils.findRequiredViewAsType(source, R.id.rv_audit_records, "field 'rvAuditRecords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaPeopleManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder no longer holds the activity and any repeat call fails the check
    // above.
    this.target = null;

    target.tlTitle = null;
    target.tvAll = null;
    target.tvAdd = null;
    target.tvLogOut = null;
    target.tvChange = null;
    target.llAuditNoData = null;
    target.rvAuditRecords = null;

    // Removing the listener matters because it holds the activity through its captured target.
    allView.setOnClickListener(null);
    allView = null;
    addView.setOnClickListener(null);
    addView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
