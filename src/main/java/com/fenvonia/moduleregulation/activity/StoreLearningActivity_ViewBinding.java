/*
 * Connects StoreLearningActivity's fields to the views of its layout, using ButterKnife's lookup
 * and cast helpers. No click handlers are wired, so the binding holds only the target.
 * Construction assigns every field in order. unbind nulls them all and may be called once.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.view.AdmiraltyView;
import com.github.mikephil.charting.charts.PieChart;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreLearningActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the binding as
   * released.
   */
  private StoreLearningActivity target;

  public StoreLearningActivity_ViewBinding(StoreLearningActivity target) {
    // The decor view root only works after the activity has set its content view; before that the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is not final here, since no listener class needs to capture it.
   */
  public StoreLearningActivity_ViewBinding(StoreLearningActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field, and no fields after it are assigned.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    // The lookup checks the view against the CircleImageView class from its image library.
    target.civUnitPersonnelHead = Utils.findRequiredViewAsType(source, R.id.civ_unit_personnel_head, "field 'civUnitPersonnelHead'", CircleImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvPeoplePosition = Utils.findRequiredViewAsType(source, R.id.tv_people_position, "field 'tvPeoplePosition'", TextView.class);
    target.tvPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_people_phone, "field 'tvPeoplePhone'", TextView.class);
    // The lookup requires a PieChart from the MPAndroidChart library; other chart types fail the
    // cast.
    target.pcPersonalLearning = Utils.findRequiredViewAsType(source, R.id.pc_personal_learning, "field 'pcPersonalLearning'", PieChart.class);
    target.tvCompletedLearning = Utils.findRequiredViewAsType(source, R.id.tv_completed_learning, "field 'tvCompletedLearning'", TextView.class);
    target.tvStoreClassHour = Utils.findRequiredViewAsType(source, R.id.tv_store_class_hour, "field 'tvStoreClassHour'", TextView.class);
    target.tvStoreLearningHours = Utils.findRequiredViewAsType(source, R.id.tv_store_learning_hours, "field 'tvStoreLearningHours'", TextView.class);
    target.tvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'tvAccuracyRate'", TextView.class);
    // Both rate views must be instances of the module's AdmiraltyView class.
    target.avCompletionRate = Utils.findRequiredViewAsType(source, R.id.av_completion_rate, "field 'avCompletionRate'", AdmiraltyView.class);
    target.avAccuracyRate = Utils.findRequiredViewAsType(source, R.id.av_accuracy_rate, "field 'avAccuracyRate'", AdmiraltyView.class);
    target.tvUnfinishedClassCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_class_count, "field 'tvUnfinishedClassCount'", TextView.class);
    target.rvUnfinishedClass = Utils.findRequiredViewAsType(source, R.id.rv_unfinished_class, "field 'rvUnfinishedClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreLearningActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from referring to views after release.
    target.tlTitle = null;
    target.civUnitPersonnelHead = null;
    target.tvPeopleName = null;
    target.tvPeoplePosition = null;
    target.tvPeoplePhone = null;
    target.pcPersonalLearning = null;
    target.tvCompletedLearning = null;
    target.tvStoreClassHour = null;
    target.tvStoreLearningHours = null;
    target.tvAccuracyRate = null;
    target.avCompletionRate = null;
    target.avAccuracyRate = null;
    target.tvUnfinishedClassCount = null;
    target.rvUnfinishedClass = null;
  }
}
