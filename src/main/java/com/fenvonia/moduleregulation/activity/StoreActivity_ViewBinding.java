/*
 * Connects StoreActivity's view fields to its layout, and wires three text views to the activity's
 * click handlers through ButterKnife. Most views are only looked up and cast. The three clickable
 * ones are also stored in this binding so their listeners can be removed later. Construct once the
 * content view is set, and call unbind exactly once when the views are no longer needed.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it before touching any field, so a
   * repeated call is rejected.
   */
  private StoreActivity target;

  /**
   * This and the next two fields hold the clicked views themselves, because target's fields are
   * nulled in unbind before the listeners are removed.
   */
  private View tvBasicSurveyView;

  private View tvPersonnelManagementView;

  private View tvChangeRecordView;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // Uses the decor view as the search root, so every id below must be present in the activity's
    // current content view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException with the quoted field
    // description if the id is missing or the view has another type. Binding stops at the first
    // such failure, leaving later fields unassigned.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    target.ivUnitFigure = Utils.findRequiredViewAsType(source, R.id.iv_unit_figure, "field 'ivUnitFigure'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", TextView.class);
    target.tvAffiliatedEnterprises = Utils.findRequiredViewAsType(source, R.id.tv_affiliated_enterprises, "field 'tvAffiliatedEnterprises'", TextView.class);
    target.tvUnitAddress = Utils.findRequiredViewAsType(source, R.id.tv_unit_address, "field 'tvUnitAddress'", TextView.class);
    target.tvStreetTown = Utils.findRequiredViewAsType(source, R.id.tv_street_town, "field 'tvStreetTown'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // missing view reports which member needed it.
    view = Utils.findRequiredView(source, R.id.tv_basic_survey, "field 'tvBasicSurvey' and method 'onTvBasicSurveyClicked'");
    target.tvBasicSurvey = Utils.castView(view, R.id.tv_basic_survey, "field 'tvBasicSurvey'", TextView.class);
    tvBasicSurveyView = view;
    // Each debouncing listener forwards to one handler on target. The listener captures target, so
    // the view keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBasicSurveyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_management, "field 'tvPersonnelManagement' and method 'onTvPersonnelManagementClicked'");
    target.tvPersonnelManagement = Utils.castView(view, R.id.tv_personnel_management, "field 'tvPersonnelManagement'", TextView.class);
    tvPersonnelManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPersonnelManagementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_record, "field 'tvChangeRecord' and method 'onTvChangeRecordClicked'");
    target.tvChangeRecord = Utils.castView(view, R.id.tv_change_record, "field 'tvChangeRecord'", TextView.class);
    tvChangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvChangeRecordClicked();
      }
    });
    // Bound last, with no click handling; only looked up and cast to FrameLayout.
    target.flStore = Utils.findRequiredViewAsType(source, R.id.fl_store, "field 'flStore'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // Calling unbind a second time fails here, since target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitle = null;
    target.ivUnitFigure = null;
    target.tvStoreName = null;
    target.tvLicenseNumber = null;
    target.tvAffiliatedEnterprises = null;
    target.tvUnitAddress = null;
    target.tvStreetTown = null;
    target.tvBasicSurvey = null;
    target.tvPersonnelManagement = null;
    target.tvChangeRecord = null;
    target.flStore = null;

    // Listeners are removed only after the field references are cleared. The locally saved views
    // are what make this possible, and they are then dropped too.
    tvBasicSurveyView.setOnClickListener(null);
    tvBasicSurveyView = null;
    tvPersonnelManagementView.setOnClickListener(null);
    tvPersonnelManagementView = null;
    tvChangeRecordView.setOnClickListener(null);
    tvChangeRecordView = null;
  }
}
