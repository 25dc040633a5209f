/*
 * Binds PlantformCourseFragment's no-data layout, list and refresh layout to the views with
 * matching ids in the inflated layout when ButterKnife.bind runs, throwing if any of them is
 * missing or has the wrong type. unbind nulls those three fields and the stored target.
 */
package com.fenvonia.modulecourse.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class PlantformCourseFragment_ViewBinding implements Unbinder {
  private PlantformCourseFragment target;

  public PlantformCourseFragment_ViewBinding(PlantformCourseFragment target, View source) {
    this.target = target;

    target.llFragmentPlantfromCourseNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_plantfrom_course_no_data, "field 'llFragmentPlantfromCourseNoData'", LinearLayout.class);
    target.rvFragmentPlantfromCourse = Utils.findRequiredViewAsType(source, R.id.rv_fragment_plantfrom_course, "field 'rvFragmentPlantfromCourse'", RecyclerView.class);
    target.srlFragmentPlantfromCourse = Utils.findRequiredViewAsType(source, R.id.srl_fragment_plantfrom_course, "field 'srlFragmentPlantfromCourse'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlantformCourseFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFragmentPlantfromCourseNoData = null;
    target.rvFragmentPlantfromCourse = null;
    target.srlFragmentPlantfromCourse = null;
  }
}
