/*
 * Binds the list, empty-state, refresh and tab views of a HomeworkFragment layout to its fields,
 * and routes clicks on the two tab labels to onTvHomeworkNewClicked and onTvHomeworkOldClicked.
 * The constructor fills the fields and sets the listeners; unbind, allowed only once, nulls the
 * fields and detaches both listeners.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View tvHomeworkNewView;

  private View tvHomeworkOldView;

  /**
   * Each required lookup throws if the id is absent or the view is of another type, and the quoted
   * text names the field and method in the message.
   */
  @UiThread
  public HomeworkFragment_ViewBinding(final HomeworkFragment target, View source) {
    this.target = target;

    View view;
    target.rvFragmentHomework = Utils.findRequiredViewAsType(source, R.id.rv_fragment_homework, "field 'rvFragmentHomework'", RecyclerView.class);
    target.llFragmentHomeworkNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_homework_no_data, "field 'llFragmentHomeworkNoData'", LinearLayout.class);
    target.srlFragmentHomework = Utils.findRequiredViewAsType(source, R.id.srl_fragment_homework, "field 'srlFragmentHomework'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_homework_new, "field 'tvHomeworkNew' and method 'onTvHomeworkNewClicked'");
    target.tvHomeworkNew = Utils.castView(view, R.id.tv_homework_new, "field 'tvHomeworkNew'", TextView.class);
    tvHomeworkNewView = view;
    // The listener captures target, so this view keeps the fragment reachable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHomeworkNewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homework_old, "field 'tvHomeworkOld' and method 'onTvHomeworkOldClicked'");
    target.tvHomeworkOld = Utils.castView(view, R.id.tv_homework_old, "field 'tvHomeworkOld'", TextView.class);
    tvHomeworkOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHomeworkOldClicked();
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.rvFragmentHomework = null;
    target.llFragmentHomeworkNoData = null;
    target.srlFragmentHomework = null;
    target.tvHomeworkNew = null;
    target.tvHomeworkOld = null;
    target.rlTab = null;

    // Removing the listeners releases the captured fragment from views that may outlive the
    // binding.
    tvHomeworkNewView.setOnClickListener(null);
    tvHomeworkNewView = null;
    tvHomeworkOldView.setOnClickListener(null);
    tvHomeworkOldView = null;
  }
}
