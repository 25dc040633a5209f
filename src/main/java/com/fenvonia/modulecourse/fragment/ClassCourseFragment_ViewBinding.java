/*
 * Binds the views of ClassCourseFragment's layout to its fields and wires three click handlers,
 * following ButterKnife's Unbinder contract. The constructor looks up each id in the inflated
 * source view, checks its type and writes it into the target. The filter label, search button and
 * live-course image also get click listeners that call the target's handler methods. Those three
 * views are kept in fields so that unbind can detach their listeners later. unbind nulls every
 * field the constructor set, so the constructor runs first and unbind runs once.
 */
package com.fenvonia.modulecourse.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class ClassCourseFragment_ViewBinding implements Unbinder {
  private ClassCourseFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the two View fields below serve the
   * same purpose.
   */
  private View courseFilterView;

  private View searchBtnView;

  private View liveCourseView;

  public ClassCourseFragment_ViewBinding(final ClassCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or its view has another type, and
    // the quoted text names the field in that error.
    target.llFragmentClassCourseNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_class_course_no_data, "field 'llFragmentClassCourseNoData'", LinearLayout.class);
    target.rvFragmentClassCourse = Utils.findRequiredViewAsType(source, R.id.rv_fragment_class_course, "field 'rvFragmentClassCourse'", RecyclerView.class);
    target.srlFragmentClassCourse = Utils.findRequiredViewAsType(source, R.id.srl_fragment_class_course, "field 'srlFragmentClassCourse'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Looked up untyped first so that one View reference serves the cast field, the saved field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_course_filter, "field 'tvCourseFilter' and method 'onTvCourseFilterClicked'");
    target.tvCourseFilter = Utils.castView(view, R.id.tv_course_filter, "field 'tvCourseFilter'", TextView.class);
    courseFilterView = view;
    // Repeated quick taps are debounced before the target's handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCourseFilterClicked();
      }
    });
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearchBtnClicked();
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_live_course, "field 'ivLiveCourse' and method 'onIvLiveCourseClicked'");
    target.ivLiveCourse = Utils.castView(view, R.id.iv_live_course, "field 'ivLiveCourse'", ImageView.class);
    liveCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLiveCourseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCourseFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFragmentClassCourseNoData = null;
    target.rvFragmentClassCourse = null;
    target.srlFragmentClassCourse = null;
    target.etSearch = null;
    target.tvCourseFilter = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.tvSearchBtn = null;
    target.rlSearch = null;
    target.ivLiveCourse = null;

    // Listeners are removed before the saved references are dropped, because after that nothing
    // here can reach those views.
    courseFilterView.setOnClickListener(null);
    courseFilterView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    liveCourseView.setOnClickListener(null);
    liveCourseView = null;
  }
}
