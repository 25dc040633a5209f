/*
 * Binds a Shanghai analysis fragment to fourteen views under a root view. Four of them (back, area
 * row, year and derived data) are wired to the fragment's matching click handlers. It shares the
 * area-analysis binding's ids and wiring for the header and statistics block, but has no
 * rlUnfinished, rlTotal, tvRegulationCount or llUnfinished, and adds the tv_derived_data button.
 * unbind clears all fourteen fields and then detaches the four listeners; a second call throws.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class ShanghaiAnalysisFragment_ViewBinding implements Unbinder {
    private ShanghaiAnalysisFragment target;

    /**
     * Each clickable view is held here too, because unbind needs these after the fragment's fields
     * are nulled.
     */
    private View tvBackView;
    private View llAreaView;
    private View tvYearView;
    private View tvDerivedDataView;

    /**
     * Lookups run in order and stop at the first missing id or type mismatch, which throws and
     * leaves the earlier fields assigned.
     */
    public ShanghaiAnalysisFragment_ViewBinding(final ShanghaiAnalysisFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The listener captures target and debounces, so only one tap in a quick burst reaches
        // onTvBackClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvBackClicked();
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // The area row is both a field and a click source, so it is found once and then cast,
        // rather than looked up twice.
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
        // These statistics views are display-only and get no listener.
        target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
        target.tvStatsYearHomework = Utils.findRequiredViewAsType(source, R.id.tv_stats_year_homework, "field 'tvStatsYearHomework'", TextView.class);
        target.tvCertMemberHomework = Utils.findRequiredViewAsType(source, R.id.tv_cert_member_homework, "field 'tvCertMemberHomework'", TextView.class);
        target.tvCountLearningHomework = Utils.findRequiredViewAsType(source, R.id.tv_count_learning_homework, "field 'tvCountLearningHomework'", TextView.class);
        target.tvTotalLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_total_learning_times_homework, "field 'tvTotalLearningTimesHomework'", TextView.class);
        target.tvLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_learning_times_homework, "field 'tvLearningTimesHomework'", TextView.class);
        target.tvPercentageHomework = Utils.findRequiredViewAsType(source, R.id.tv_percentage_homework, "field 'tvPercentageHomework'", TextView.class);
        // Bound last, so a missing tv_derived_data id fails only after all the views above are
        // already assigned.
        view = Utils.findRequiredView(source, R.id.tv_derived_data, "field 'tvDerivedData' and method 'onTvDerivedDataClicked'");
        target.tvDerivedData = Utils.castView(view, R.id.tv_derived_data, "field 'tvDerivedData'", TextView.class);
        tvDerivedDataView = view;
        // Taps call onTvDerivedDataClicked on the fragment, guarded by the same debounce as the
        // other buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvDerivedDataClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShanghaiAnalysisFragment target = this.target;
        // Throws if unbind already ran, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvArea = null;
        target.llArea = null;
        target.ivAdminIcon = null;
        target.tvAdmin = null;
        target.tvYear = null;
        target.tvCountUnfinished = null;
        target.tvStatsYearHomework = null;
        target.tvCertMemberHomework = null;
        target.tvCountLearningHomework = null;
        target.tvTotalLearningTimesHomework = null;
        target.tvLearningTimesHomework = null;
        target.tvPercentageHomework = null;
        target.tvDerivedData = null;

        // The four listeners are removed through the saved views; skipping this would let the
        // views keep the unbound fragment reachable and deliver taps to it.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        llAreaView.setOnClickListener(null);
        llAreaView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
        tvDerivedDataView.setOnClickListener(null);
        tvDerivedDataView = null;
    }
}
