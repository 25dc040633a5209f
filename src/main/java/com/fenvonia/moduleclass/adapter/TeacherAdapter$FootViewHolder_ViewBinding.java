/*
 * Binds the footer holder's progress bar and label from its item view, and later releases them.
 * Each binding can be unbound only once, because a second call finds the target already cleared
 * and throws.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class TeacherAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.FootViewHolder target;

  @UiThread
  public TeacherAdapter$FootViewHolder_ViewBinding(TeacherAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail fast instead of
    // touching a released holder.
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
