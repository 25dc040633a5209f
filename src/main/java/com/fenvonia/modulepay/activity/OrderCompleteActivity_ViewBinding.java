/*
 * Connects OrderCompleteActivity's injected fields to views in its layout and sends clicks on the
 * return text to onTvReturnClicked; unbind undoes both. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given root view. Clicks go through
 * ButterKnife's debouncing listener, which ignores rapid repeat clicks.
 */
package com.fenvonia.modulepay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulepay.R;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
  private OrderCompleteActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's tvReturn field has
   * been cleared.
   */
  private View tvReturnView;

  public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCompleteActivity_ViewBinding(final OrderCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.tbOrderComplete = Utils.findRequiredViewAsType(source, R.id.tb_order_complete, "field 'tbOrderComplete'", Toolbar.class);
    // The description string only appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onTvReturnClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCompleteActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOrderComplete = null;
    target.tvReturn = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
