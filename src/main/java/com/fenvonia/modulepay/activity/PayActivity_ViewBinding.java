/*
 * Binds PayActivity's fourteen view fields to layout ids and wires four clickable views (pay
 * button, Alipay row, agreement text and agreement row) to their handler methods through
 * debouncing listeners. Lookups use ButterKnife's required-view helpers, so a missing id or a
 * wrong view type throws at bind time and never leaves a null field. Each clickable view is also
 * kept in a field of its own, so unbind can detach its listener after the activity's fields are
 * cleared.
 */
package com.fenvonia.modulepay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulepay.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners; they are
   * independent of the activity's own fields.
   */
  private View tvPayV2View;

  private View rlAlipayView;

  private View tvProtocolView;

  private View llProtocolView;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the root of the whole window, so it contains every id in activity_pay.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: it is cast to the field's type for the activity and also kept
    // for unbind.
    View view;
    target.tbPay = Utils.findRequiredViewAsType(source, R.id.tb_pay, "field 'tbPay'", Toolbar.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    // Both the field and the handler are named in the description string, which appears in the
    // error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_payV2, "field 'tvPayV2' and method 'onTvPayV2Clicked'");
    // castView checks that the view found is a TextView and throws with the id and description if
    // it is not.
    target.tvPayV2 = Utils.castView(view, R.id.tv_payV2, "field 'tvPayV2'", TextView.class);
    tvPayV2View = view;
    // The listener captures the final target parameter, not the field, so clearing this.target in
    // unbind does not affect it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPayV2Clicked();
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    // The Alipay row is both a field and a click target, so it goes through the same find, cast,
    // store and listen steps.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onRlAlipayClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAlipayClicked();
      }
    });
    // tvProtocolSelector has no click handler, so it needs only a typed lookup; the row around it
    // takes the clicks.
    target.tvProtocolSelector = Utils.findRequiredViewAsType(source, R.id.tv_protocol_selector, "field 'tvProtocolSelector'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onTvProtocolClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvProtocolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol' and method 'onLlProtocolClicked'");
    target.llProtocol = Utils.castView(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlProtocolClicked();
      }
    });
    // llPay is bound only as a field and serves as the snackbar anchor when the agreement is not
    // accepted.
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every PayActivity view field is null, so code that still touches
    // them would fail.
    target.tbPay = null;
    target.ivProduct = null;
    target.tvClassName = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvPayV2 = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.tvProtocolSelector = null;
    target.tvProtocol = null;
    target.llProtocol = null;
    target.llPay = null;

    // Each listener is removed before its field is cleared, so no view keeps the activity
    // reachable through an anonymous listener.
    tvPayV2View.setOnClickListener(null);
    tvPayV2View = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
  }
}
