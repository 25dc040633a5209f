/*
 * Wires an area-analysis fragment to its layout. The constructor looks up seventeen views under
 * the given root and assigns them to the fragment's fields. It also attaches click listeners to
 * five of them, each calling the matching fragment handler. unbind reverses this by clearing the
 * fragment's fields and then detaching the five listeners. The constructor needs a source that
 * already holds every id, and unbind may run only once per binding.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class AreaAnalysisFragment_ViewBinding implements Unbinder {
    private AreaAnalysisFragment target;

    /**
     * Each clickable view is kept here as well as in the fragment, because unbind nulls the
     * fragment fields before it detaches the listeners and needs its own reference to reach them.
     */
    private View tvBackView;
    private View llAreaView;
    private View tvYearView;
    private View rlUnfinishedView;
    private View rlTotalView;

    /**
     * Every lookup is required. If an id is absent under source, or the found view is not the
     * stated type, the library throws with the quoted field description in its message, and views
     * found before the failure stay assigned.
     */
    public AreaAnalysisFragment_ViewBinding(final AreaAnalysisFragment target, View source) {
        this.target = target;

        // Holds the raw view between the lookup, the cast and the listener setup for each
        // clickable view.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
        // The type check runs after the lookup, so one found view serves both the field and the
        // click handler.
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes it. The debouncing base drops clicks that arrive before it re-enables
        // itself on the main thread, so a quick double tap runs onTvBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvBackClicked();
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // Same pattern as tvBack: the area row both fills llArea and routes taps to
        // onLlAreaClicked.
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onLlAreaClicked'");
        target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        llAreaView = view;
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
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvYearClicked();
            }
        });
        target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
        // rlUnfinished and rlTotal are bound like the other clickable views, while
        // tvCountUnfinished and tvRegulationCount beside them get no listener.
        view = Utils.findRequiredView(source, R.id.rl_unfinished, "field 'rlUnfinished' and method 'onRlUnfinishedClicked'");
        target.rlUnfinished = Utils.castView(view, R.id.rl_unfinished, "field 'rlUnfinished'", RelativeLayout.class);
        rlUnfinishedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlUnfinishedClicked();
            }
        });
        target.tvRegulationCount = Utils.findRequiredViewAsType(source, R.id.tv_regulation_count, "field 'tvRegulationCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onRlTotalClicked'");
        target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
        rlTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlTotalClicked();
            }
        });
        target.tvStatsYearHomework = Utils.findRequiredViewAsType(source, R.id.tv_stats_year_homework, "field 'tvStatsYearHomework'", TextView.class);
        target.tvCertMemberHomework = Utils.findRequiredViewAsType(source, R.id.tv_cert_member_homework, "field 'tvCertMemberHomework'", TextView.class);
        target.tvCountLearningHomework = Utils.findRequiredViewAsType(source, R.id.tv_count_learning_homework, "field 'tvCountLearningHomework'", TextView.class);
        target.tvTotalLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_total_learning_times_homework, "field 'tvTotalLearningTimesHomework'", TextView.class);
        target.tvLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_learning_times_homework, "field 'tvLearningTimesHomework'", TextView.class);
        target.tvPercentageHomework = Utils.findRequiredViewAsType(source, R.id.tv_percentage_homework, "field 'tvPercentageHomework'", TextView.class);
        target.llUnfinished = Utils.findRequiredViewAsType(source, R.id.ll_unfinished, "field 'llUnfinished'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AreaAnalysisFragment target = this.target;
        // Reading and clearing target first makes a repeat call fail here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvArea = null;
        target.llArea = null;
        target.ivAdminIcon = null;
        target.tvAdmin = null;
        target.tvYear = null;
        target.tvCountUnfinished = null;
        target.rlUnfinished = null;
        target.tvRegulationCount = null;
        target.rlTotal = null;
        target.tvStatsYearHomework = null;
        target.tvCertMemberHomework = null;
        target.tvCountLearningHomework = null;
        target.tvTotalLearningTimesHomework = null;
        target.tvLearningTimesHomework = null;
        target.tvPercentageHomework = null;
        target.llUnfinished = null;

        // Detaching the listeners drops each view's hold on the fragment and stops a late tap from
        // calling a handler on an unbound fragment.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        llAreaView.setOnClickListener(null);
        llAreaView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
        rlUnfinishedView.setOnClickListener(null);
        rlUnfinishedView = null;
        rlTotalView.setOnClickListener(null);
        rlTotalView = null;
    }
}
