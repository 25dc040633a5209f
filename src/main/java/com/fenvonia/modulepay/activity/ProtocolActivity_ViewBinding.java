/*
 * Looks up ProtocolActivity's toolbar and agreement text by id and stores them in the activity's
 * fields; unbind clears them. Neither view has a click handler, so unlike the other bindings it
 * keeps no extra view fields and attaches no listeners.
 */
package com.fenvonia.modulepay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulepay.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // The decor view is the window's root, so both ids in activity_protocol can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or has the wrong view type.
    target.tbProtocol = Utils.findRequiredViewAsType(source, R.id.tb_protocol, "field 'tbProtocol'", Toolbar.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbProtocol = null;
    target.tvProtocol = null;
  }
}
