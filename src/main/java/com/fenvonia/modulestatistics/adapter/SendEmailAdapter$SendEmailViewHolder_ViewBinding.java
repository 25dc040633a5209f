/*
 * Finds the email text view by id in a send-email item view and stores it in a
 * SendEmailAdapter.SendEmailViewHolder. unbind sets that field back to null.
 */
package com.fenvonia.modulestatistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class SendEmailAdapter$SendEmailViewHolder_ViewBinding implements Unbinder {
  private SendEmailAdapter.SendEmailViewHolder target;

  public SendEmailAdapter$SendEmailViewHolder_ViewBinding(SendEmailAdapter.SendEmailViewHolder target,
      View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    SendEmailAdapter.SendEmailViewHolder target = this.target;
    // Because target is cleared here, a repeated unbind throws IllegalStateException instead of
    // running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
  }
}
