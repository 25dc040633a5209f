/*
 * Binds a pharmacy-course fragment to seven views under a given root, including two AdmiraltyView
 * widgets and an MPAndroidChart horizontal bar chart, and clears those fields on unbind. No view
 * gets a listener, so unbind only resets the fragment's fields.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.view.AdmiraltyView;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class PharmacyCourseFragment_ViewBinding implements Unbinder {
    private PharmacyCourseFragment target;

    /**
     * The source view must already contain every id below; the first missing or mistyped one
     * throws and leaves the earlier fields set.
     */
    public PharmacyCourseFragment_ViewBinding(PharmacyCourseFragment target, View source) {
        this.target = target;

        target.tvStoreClassHour = Utils.findRequiredViewAsType(source, R.id.tv_store_class_hour, "field 'tvStoreClassHour'", TextView.class);
        target.tvStoreLearningHours = Utils.findRequiredViewAsType(source, R.id.tv_store_learning_hours, "field 'tvStoreLearningHours'", TextView.class);
        target.tvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'tvAccuracyRate'", TextView.class);
        // The type check accepts AdmiraltyView or a subclass, so the layout must declare one of
        // those at this id.
        target.avLearningCompletionRate = Utils.findRequiredViewAsType(source, R.id.av_learning_completion_rate, "field 'avLearningCompletionRate'", AdmiraltyView.class);
        target.avLearningAccuracy = Utils.findRequiredViewAsType(source, R.id.av_learning_accuracy, "field 'avLearningAccuracy'", AdmiraltyView.class);
        target.tvLearningCoverage = Utils.findRequiredViewAsType(source, R.id.tv_learning_coverage, "field 'tvLearningCoverage'", TextView.class);
        target.hbcLearningStatistical = Utils.findRequiredViewAsType(source, R.id.hbc_learning_statistical, "field 'hbcLearningStatistical'", HorizontalBarChart.class);
    }

    @Override
    public void unbind() {
        PharmacyCourseFragment target = this.target;
        // A second unbind throws here because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreClassHour = null;
        target.tvStoreLearningHours = null;
        target.tvAccuracyRate = null;
        target.avLearningCompletionRate = null;
        target.avLearningAccuracy = null;
        target.tvLearningCoverage = null;
        target.hbcLearningStatistical = null;
    }
}
