/*
 * Ties CitywideAnalysisActivity to its layout through ButterKnife. The constructor finds every
 * required view by id, checks its type and assigns it to the activity's field. For the back
 * button, the area row, the year label and the derived-data button, it also stores the view and
 * sets a debounced listener that calls the matching activity method. unbind reverses this by
 * nulling the activity's fields and detaching those four listeners, and it may be called only
 * once.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class CitywideAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value signals that the bindings are already gone.
   */
  private CitywideAnalysisActivity target;

  /**
   * Holds the view whose listener unbind must remove; the other three view fields below serve the
   * same purpose for their views.
   */
  private View view2960;

  private View view2672;

  private View view3014;

  private View view2973;

  public CitywideAnalysisActivity_ViewBinding(CitywideAnalysisActivity target) {
    // Without an explicit root, the search covers the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CitywideAnalysisActivity_ViewBinding(final CitywideAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_back is missing from source; the description string names both
    // the field and the click method, so the error message points to both uses.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2960 = view;
    // The listener holds the final target captured from the constructor, and
    // DebouncingOnClickListener lets only the first of several rapid taps reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBackClicked();
      }
    });
    // Views without a click handler are found and type-checked in a single call and are not kept
    // in this object.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onLlAreaClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view2672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAreaClicked();
      }
    });
    target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onTvYearClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    view3014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_derived_data, "field 'tvDerivedData' and method 'onTvDerivedDataClicked'");
    target.tvDerivedData = Utils.castView(view, R.id.tv_derived_data, "field 'tvDerivedData'", TextView.class);
    view2973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDerivedDataClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CitywideAnalysisActivity target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves the views unreachable through it once unbinding is
    // done.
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

    // The listeners are detached as well, because each anonymous listener still holds the activity
    // even after the fields are cleared.
    view2960.setOnClickListener(null);
    view2960 = null;
    view2672.setOnClickListener(null);
    view2672 = null;
    view3014.setOnClickListener(null);
    view3014 = null;
    view2973.setOnClickListener(null);
    view2973 = null;
  }
}
