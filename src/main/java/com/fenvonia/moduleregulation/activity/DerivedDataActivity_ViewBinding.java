/*
 * Binds the export screen: a toolbar, start and end time rows, course selection widgets, a course
 * list with its empty-state layout, and mailbox and export controls are found by id under source
 * and stored in the target activity. The two time rows and the mailbox-settings and confirm-export
 * text views receive debounced click listeners that call the matching activity handler, and these
 * four views are also kept here. unbind clears the activity's fields and then the listeners, and
 * throws if run a second time. The one-argument constructor reads from the window's decor view, so
 * it must follow setting the content view.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DerivedDataActivity_ViewBinding implements Unbinder {
  private DerivedDataActivity target;

  /**
   * Holds the same view as the activity's rlStartTime so its listener can still be removed after
   * unbind nulls that field.
   */
  private View startTimeView;

  private View endTimeView;

  private View mailboxSettingsView;

  private View confirmExportView;

  public DerivedDataActivity_ViewBinding(DerivedDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DerivedDataActivity_ViewBinding(final DerivedDataActivity target, View source) {
    this.target = target;

    View view;
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The RelativeLayout row carries the click, while tvStartTime above is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onRlStartTimeOnclick'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlStartTimeOnclick();
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onRlEndTimeOnclick'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlEndTimeOnclick();
      }
    });
    target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
    target.llTimeFrame = Utils.findRequiredViewAsType(source, R.id.ll_time_frame, "field 'llTimeFrame'", LinearLayout.class);
    // cbAllElection gets no listener in this binding; unbind only nulls it.
    target.cbAllElection = Utils.findRequiredViewAsType(source, R.id.cb_all_election, "field 'cbAllElection'", CheckBox.class);
    target.rlCourseSelection = Utils.findRequiredViewAsType(source, R.id.rl_course_selection, "field 'rlCourseSelection'", RelativeLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.llSearchClassNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_class_no_data, "field 'llSearchClassNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mailbox_settings, "field 'tvMailboxSettings' and method 'onTvMailboxSettingsOnclick'");
    target.tvMailboxSettings = Utils.castView(view, R.id.tv_mailbox_settings, "field 'tvMailboxSettings'", TextView.class);
    mailboxSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMailboxSettingsOnclick();
      }
    });
    // If tv_confirm_export is absent or not a TextView, binding throws IllegalStateException
    // naming tvConfirmExport and the handler in the description.
    view = Utils.findRequiredView(source, R.id.tv_confirm_export, "field 'tvConfirmExport' and method 'onTvConfirmExportOnclick'");
    target.tvConfirmExport = Utils.castView(view, R.id.tv_confirm_export, "field 'tvConfirmExport'", TextView.class);
    confirmExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvConfirmExportOnclick();
      }
    });
    target.llMailboxSettings = Utils.findRequiredViewAsType(source, R.id.ll_mailbox_settings, "field 'llMailboxSettings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DerivedDataActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitle = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.tvCourseNumber = null;
    target.llTimeFrame = null;
    target.cbAllElection = null;
    target.rlCourseSelection = null;
    target.rvCourse = null;
    target.llSearchClassNoData = null;
    target.tvMailboxSettings = null;
    target.tvConfirmExport = null;
    target.llMailboxSettings = null;

    // Each listener captures the final target parameter, so detaching it drops the views' path
    // back to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    mailboxSettingsView.setOnClickListener(null);
    mailboxSettingsView = null;
    confirmExportView.setOnClickListener(null);
    confirmExportView = null;
  }
}
