/*
 * Connects the DerivedDataActivity layout to the activity's view fields and sends clicks on four
 * views to its handler methods: the start-time row, the end-time row, the mailbox-settings text
 * and the confirm-export text. The constructor looks up each view by id under the source view,
 * casts it to the field's type and stores it on the target. The four clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners. unbind may run only once
 * per binding; it clears every field it set and then removes the listeners.
 */
package com.fenvonia.modulestatistics.activity;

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

import com.fenvonia.modulestatistics.R;

public class DerivedDataActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; a null value means the bindings were already
     * cleared.
     */
    private DerivedDataActivity target;

    /**
     * These references let unbind detach the listeners after the target's own fields have been
     * nulled.
     */
    private View rlStartTimeView;
    private View rlEndTimeView;
    private View tvMailboxSettingsView;
    private View tvConfirmExportView;

    public DerivedDataActivity_ViewBinding(DerivedDataActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DerivedDataActivity_ViewBinding(final DerivedDataActivity target, View source) {
        this.target = target;

        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View view;
        // The description string only appears in the error raised when the id is missing, and
        // names both the field and the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onRlStartTimeOnclick'");
        target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        rlStartTimeView = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap on the row
        // calls onRlStartTimeOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlStartTimeOnclick();
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onRlEndTimeOnclick'");
        target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
        rlEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlEndTimeOnclick();
            }
        });
        target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
        target.llTimeFrame = Utils.findRequiredViewAsType(source, R.id.ll_time_frame, "field 'llTimeFrame'", LinearLayout.class);
        target.cbAllElection = Utils.findRequiredViewAsType(source, R.id.cb_all_election, "field 'cbAllElection'", CheckBox.class);
        target.rlCourseSelection = Utils.findRequiredViewAsType(source, R.id.rl_course_selection, "field 'rlCourseSelection'", RelativeLayout.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        target.llSearchClassNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_class_no_data, "field 'llSearchClassNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_mailbox_settings, "field 'tvMailboxSettings' and method 'onTvMailboxSettingsOnclick'");
        target.tvMailboxSettings = Utils.castView(view, R.id.tv_mailbox_settings, "field 'tvMailboxSettings'", TextView.class);
        tvMailboxSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvMailboxSettingsOnclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_export, "field 'tvConfirmExport' and method 'onTvConfirmExportOnclick'");
        target.tvConfirmExport = Utils.castView(view, R.id.tv_confirm_export, "field 'tvConfirmExport'", TextView.class);
        tvConfirmExportView = view;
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
        // A second unbind fails loudly here instead of touching fields that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's reference is dropped first so it no longer keeps the activity reachable.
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

        // Each listener is an anonymous class that captures target, so removing it stops the view
        // from keeping the activity reachable after unbind.
        rlStartTimeView.setOnClickListener(null);
        rlStartTimeView = null;
        rlEndTimeView.setOnClickListener(null);
        rlEndTimeView = null;
        tvMailboxSettingsView.setOnClickListener(null);
        tvMailboxSettingsView = null;
        tvConfirmExportView.setOnClickListener(null);
        tvConfirmExportView = null;
    }
}
