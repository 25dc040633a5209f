/*
 * Binds the store-learning pie chart, four text views and two AdmiraltyView widgets from an
 * inflated layout onto a StoreBasicFragment, and clears those fields again on unbind. The
 * constructor fills every field, and unbind can succeed only once per binding object.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.view.AdmiraltyView;
import com.github.mikephil.charting.charts.PieChart;

public class StoreBasicFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; nulling it on unbind also serves as the marker
   * that the bindings are gone.
   */
  private StoreBasicFragment target;

  public StoreBasicFragment_ViewBinding(StoreBasicFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source or the view has another class, so a layout change fails here rather than as a later
    // null.
    target.pcStoreLearning = Utils.findRequiredViewAsType(source, R.id.pc_store_learning, "field 'pcStoreLearning'", PieChart.class);
    target.tvCompletedLearning = Utils.findRequiredViewAsType(source, R.id.tv_completed_learning, "field 'tvCompletedLearning'", TextView.class);
    target.tvStoreClassHour = Utils.findRequiredViewAsType(source, R.id.tv_store_class_hour, "field 'tvStoreClassHour'", TextView.class);
    target.tvStoreLearningHours = Utils.findRequiredViewAsType(source, R.id.tv_store_learning_hours, "field 'tvStoreLearningHours'", TextView.class);
    target.tvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'tvAccuracyRate'", TextView.class);
    target.avCompletionRate = Utils.findRequiredViewAsType(source, R.id.av_completion_rate, "field 'avCompletionRate'", AdmiraltyView.class);
    target.avAccuracyRate = Utils.findRequiredViewAsType(source, R.id.av_accuracy_rate, "field 'avAccuracyRate'", AdmiraltyView.class);
  }

  @Override
  public void unbind() {
    StoreBasicFragment target = this.target;
    // A second unbind call lands here, because the first one already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected while the fragment object itself may
    // still be alive.
    target.pcStoreLearning = null;
    target.tvCompletedLearning = null;
    target.tvStoreClassHour = null;
    target.tvStoreLearningHours = null;
    target.tvAccuracyRate = null;
    target.avCompletionRate = null;
    target.avAccuracyRate = null;
  }
}
