/*
 * Connects AreaAnalysisActivity's fields to the views of its layout and routes taps on six of them
 * to the activity's handler methods. The constructor looks up each view by id and casts it to the
 * field's type. For clickable views it installs a debouncing listener that calls the matching
 * handler. unbind later clears the fields and detaches those listeners. The constructor must run
 * after the activity's content view is set, since every lookup is required.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class AreaAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AreaAnalysisActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * activity's fields have been nulled.
   */
  private View viewTvBack;

  private View viewLlArea;

  private View viewRlUnfinished;

  private View viewRlTotal;

  private View viewTvYear;

  private View viewTvExportData;

  public AreaAnalysisActivity_ViewBinding(AreaAnalysisActivity target) {
    // Uses the window's decor view as the root for lookups, so views anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public AreaAnalysisActivity_ViewBinding(final AreaAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // clicking after the current one, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBackClicked();
      }
    });
    // Views without a handler are only looked up and cast to the field's declared type.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onLlAreaClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewLlArea = view;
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
    viewTvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvYearClicked();
      }
    });
    target.tvStatsYearHomework = Utils.findRequiredViewAsType(source, R.id.tv_stats_year_homework, "field 'tvStatsYearHomework'", TextView.class);
    target.tvCertMemberHomework = Utils.findRequiredViewAsType(source, R.id.tv_cert_member_homework, "field 'tvCertMemberHomework'", TextView.class);
    target.tvCountLearningHomework = Utils.findRequiredViewAsType(source, R.id.tv_count_learning_homework, "field 'tvCountLearningHomework'", TextView.class);
    target.tvTotalLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_total_learning_times_homework, "field 'tvTotalLearningTimesHomework'", TextView.class);
    target.tvLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_learning_times_homework, "field 'tvLearningTimesHomework'", TextView.class);
    target.tvPercentageHomework = Utils.findRequiredViewAsType(source, R.id.tv_percentage_homework, "field 'tvPercentageHomework'", TextView.class);
    target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
    target.llUnfinished = Utils.findRequiredViewAsType(source, R.id.ll_unfinished, "field 'llUnfinished'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_unfinished, "field 'rlUnfinished' and method 'onRlUnfinishedClicked'");
    target.rlUnfinished = Utils.castView(view, R.id.rl_unfinished, "field 'rlUnfinished'", RelativeLayout.class);
    viewRlUnfinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlUnfinishedClicked();
      }
    });
    target.tvRegulationCount = Utils.findRequiredViewAsType(source, R.id.tv_regulation_count, "field 'tvRegulationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onRlTotalClicked'");
    target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    viewRlTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlTotalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export_data, "field 'tvExportData' and method 'onTvExportDataClicked'");
    target.tvExportData = Utils.castView(view, R.id.tv_export_data, "field 'tvExportData'", TextView.class);
    viewTvExportData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExportDataClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AreaAnalysisActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first; the fields below are nulled so the activity no longer
    // references its views.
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
    target.llUnfinished = null;
    target.rlUnfinished = null;
    target.tvRegulationCount = null;
    target.rlTotal = null;
    target.tvExportData = null;

    // Listeners are removed from the kept views so the views stop calling back into the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewRlUnfinished.setOnClickListener(null);
    viewRlUnfinished = null;
    viewRlTotal.setOnClickListener(null);
    viewRlTotal = null;
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewTvExportData.setOnClickListener(null);
    viewTvExportData = null;
  }
}
