/*
 * Binds the empty view, list and refresh layout of CollectedCourseFragment's layout to its fields
 * and clears them again on unbind. Each lookup throws if an id is absent or has the wrong type. No
 * listeners are attached, so unbind only resets the three fields, and it throws if called a second
 * time.
 */
package com.fenvonia.modulecourse.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class CollectedCourseFragment_ViewBinding implements Unbinder {
  private CollectedCourseFragment target;

  public CollectedCourseFragment_ViewBinding(CollectedCourseFragment target, View source) {
    this.target = target;

    target.llFragmentCollectedCourseNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_collected_course_no_data, "field 'llFragmentCollectedCourseNoData'", LinearLayout.class);
    target.rvFragmentCollectedCourse = Utils.findRequiredViewAsType(source, R.id.rv_fragment_collected_course, "field 'rvFragmentCollectedCourse'", RecyclerView.class);
    target.srlFragmentCollectedCourse = Utils.findRequiredViewAsType(source, R.id.srl_fragment_collected_course, "field 'srlFragmentCollectedCourse'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectedCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.llFragmentCollectedCourseNoData = null;
    target.rvFragmentCollectedCourse = null;
    target.srlFragmentCollectedCourse = null;
  }
}
