/*
 * Binds SelectRegionActivity's views by looking up each required id under a source view and
 * storing the result in the activity's fields. It also wires the tv_return and tv_shanghai clicks
 * to onTvReturnClicked and onTvShanghaiClicked through debounced listeners. All binding happens in
 * the constructor. unbind clears the fields and detaches both listeners, and may run only once per
 * binding.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private SelectRegionActivity target;

  /**
   * Stored separately from the activity field so that unbind can detach the listener from the
   * exact view it was set on.
   */
  private View tvReturnView;

  private View tvShanghaiView;

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRegionActivity_ViewBinding(final SelectRegionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onTvReturnClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    // The debounced listener drops a second click arriving before the main thread resets its
    // shared flag, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvReturnClicked();
      }
    });
    target.tvSelectedArea = Utils.findRequiredViewAsType(source, R.id.tv_selected_area, "field 'tvSelectedArea'", TextView.class);
    target.tvShanghaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_shanghai_title, "field 'tvShanghaiTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shanghai, "field 'tvShanghai' and method 'onTvShanghaiClicked'");
    target.tvShanghai = Utils.castView(view, R.id.tv_shanghai, "field 'tvShanghai'", TextView.class);
    tvShanghaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShanghaiClicked();
      }
    });
    target.llShanghai = Utils.findRequiredViewAsType(source, R.id.ll_shanghai, "field 'llShanghai'", LinearLayout.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.rvSelectArea = Utils.findRequiredViewAsType(source, R.id.rv_select_area, "field 'rvSelectArea'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind hits the throw above instead of clearing again.
    this.target = null;

    target.tvReturn = null;
    target.tvSelectedArea = null;
    target.tvShanghaiTitle = null;
    target.tvShanghai = null;
    target.llShanghai = null;
    target.tvSelectArea = null;
    target.rvSelectArea = null;

    // Listeners are removed through the stored views, since the matching activity fields were
    // already nulled above.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvShanghaiView.setOnClickListener(null);
    tvShanghaiView = null;
  }
}
