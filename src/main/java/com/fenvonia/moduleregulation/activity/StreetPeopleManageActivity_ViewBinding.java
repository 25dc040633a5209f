/*
 * Connects StreetPeopleManageActivity's fields to its layout, and sends clicks on the add-staff
 * view to the activity's onRvAddStaffClicked. That view is wired only for the click and gets no
 * field in the activity. It is kept in this binding so unbind can remove its listener. The
 * instance is used once and released with unbind.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class StreetPeopleManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses the null value to reject a second call.
   */
  private StreetPeopleManageActivity target;

  /**
   * The only reference to the add-staff view, since the activity has no field for it; unbind needs
   * it to detach the listener.
   */
  private View rvAddStaffView;

  public StreetPeopleManageActivity_ViewBinding(StreetPeopleManageActivity target) {
    // Requires the activity's content view to be set, because lookups run under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StreetPeopleManageActivity_ViewBinding(final StreetPeopleManageActivity target, View source) {
    this.target = target;

    View view;
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    target.etSearchPersonnel = Utils.findRequiredViewAsType(source, R.id.et_search_personnel, "field 'etSearchPersonnel'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvPersonnelTotal = Utils.findRequiredViewAsType(source, R.id.tv_personnel_total, "field 'tvPersonnelTotal'", TextView.class);
    target.rvStreetPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_street_personnel, "field 'rvStreetPersonnel'", RecyclerView.class);
    // The description mentions only the method, so a missing view reports the handler that needed
    // it. The view is never cast, so any View type works.
    view = Utils.findRequiredView(source, R.id.rv_add_staff, "method 'onRvAddStaffClicked'");
    rvAddStaffView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs again. It captures
    // target, keeping the activity reachable until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRvAddStaffClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StreetPeopleManageActivity target = this.target;
    // Called twice, unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitle = null;
    target.etSearchPersonnel = null;
    target.ivSearch = null;
    target.tvPersonnelTotal = null;
    target.rvStreetPersonnel = null;

    // Removing the listener drops the captured activity; the saved view is then released.
    rvAddStaffView.setOnClickListener(null);
    rvAddStaffView = null;
  }
}
