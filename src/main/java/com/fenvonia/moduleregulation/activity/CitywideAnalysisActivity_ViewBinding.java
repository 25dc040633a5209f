/*
 * Binds the citywide-analysis screen: area, year and admin widgets, a column of statistics text
 * views, and back and derived-data controls are located by id under source and written into the
 * target activity's fields. Four of them (the back text, the area row, the year text and the
 * derived-data text) get debounced click listeners forwarding to the activity's handlers, and
 * those four views are kept here for later listener removal. unbind nulls every bound field on the
 * activity, then detaches the four listeners; calling it twice throws. Lookups fail with
 * IllegalStateException if any id is missing, so bind only after the layout containing all of them
 * is set.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class CitywideAnalysisActivity_ViewBinding implements Unbinder {
  private CitywideAnalysisActivity target;

  /**
   * Kept alongside the activity's tvBack because unbind nulls that field before it removes this
   * view's listener.
   */
  private View backView;

  private View areaView;

  private View yearView;

  private View derivedDataView;

  public CitywideAnalysisActivity_ViewBinding(CitywideAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitywideAnalysisActivity_ViewBinding(final CitywideAnalysisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBackClicked();
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The clickable view for area selection is the LinearLayout llArea, not tvArea, which is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onLlAreaClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlAreaClicked();
      }
    });
    target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onTvYearClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvYearClicked();
      }
    });
    // These statistics text views are bound only for display; none gets a listener, so unbind just
    // nulls them.
    target.tvStatsYearHomework = Utils.findRequiredViewAsType(source, R.id.tv_stats_year_homework, "field 'tvStatsYearHomework'", TextView.class);
    target.tvCertMemberHomework = Utils.findRequiredViewAsType(source, R.id.tv_cert_member_homework, "field 'tvCertMemberHomework'", TextView.class);
    target.tvCountLearningHomework = Utils.findRequiredViewAsType(source, R.id.tv_count_learning_homework, "field 'tvCountLearningHomework'", TextView.class);
    target.tvTotalLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_total_learning_times_homework, "field 'tvTotalLearningTimesHomework'", TextView.class);
    target.tvLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_learning_times_homework, "field 'tvLearningTimesHomework'", TextView.class);
    target.tvPercentageHomework = Utils.findRequiredViewAsType(source, R.id.tv_percentage_homework, "field 'tvPercentageHomework'", TextView.class);
    target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_derived_data, "field 'tvDerivedData' and method 'onTvDerivedDataClicked'");
    target.tvDerivedData = Utils.castView(view, R.id.tv_derived_data, "field 'tvDerivedData'", TextView.class);
    derivedDataView = view;
    // Like the other three, this listener ignores a repeated click that lands before it
    // re-enables, so a double tap triggers onTvDerivedDataClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDerivedDataClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CitywideAnalysisActivity target = this.target;
    // Guards against a double unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvArea = null;
    target.llArea = null;
    target.ivAdminIcon = null;
    target.tvAdmin = null;
    target.tvYear = null;
    target.tvStatsYearHomework = null;
    target.tvCertMemberHomework = null;
    target.tvCountLearningHomework = null;
    target.tvTotalLearningTimesHomework = null;
    target.tvLearningTimesHomework = null;
    target.tvPercentageHomework = null;
    target.tvCountUnfinished = null;
    target.tvDerivedData = null;

    // These references are separate from the nulled fields, so the listeners must be removed here.
    // Skipping this would leave listeners on the views that still capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    derivedDataView.setOnClickListener(null);
    derivedDataView = null;
  }
}
