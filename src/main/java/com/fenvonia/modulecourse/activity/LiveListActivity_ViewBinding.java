/*
 * Fills the four view fields of LiveListActivity by looking up their ids under a source view and
 * checking each view's type, and clears them again in unbind. Once unbind has run, the target
 * reference is null, so a second unbind call throws.
 */
package com.fenvonia.modulecourse.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;
import com.hjq.bar.TitleBar;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the view is missing or
    // has the wrong type.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.llLiveCourseNoData = Utils.findRequiredViewAsType(source, R.id.ll_live_course_no_data, "field 'llLiveCourseNoData'", LinearLayout.class);
    target.rvLiveCourse = Utils.findRequiredViewAsType(source, R.id.rv_live_course, "field 'rvLiveCourse'", RecyclerView.class);
    target.srlLiveCourse = Utils.findRequiredViewAsType(source, R.id.srl_live_course, "field 'srlLiveCourse'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    // Nulling target below makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.llLiveCourseNoData = null;
    target.rvLiveCourse = null;
    target.srlLiveCourse = null;
  }
}
