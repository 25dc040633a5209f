/*
 * Connects PasswordUpdateActivity's toolbar, three password fields and submit button to the
 * layout, and sends taps on the submit button to tvSubmitOnClick. The constructor does all lookups
 * at once, and unbind reverses them, once only.
 */
package com.fenvonia.modulemine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemine.R;

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  private PasswordUpdateActivity target;

  private View viewTvSubmit;

  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tbPasswordUpdate = Utils.findRequiredViewAsType(source, R.id.tb_password_update, "field 'tbPasswordUpdate'", Toolbar.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etReNewPassword = Utils.findRequiredViewAsType(source, R.id.et_re_new_password, "field 'etReNewPassword'", EditText.class);
    // Looked up once as a plain View, so the tvSubmit field and the click source are the same
    // object.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'tvSubmitOnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Drops a second tap that arrives before the first is handled, which keeps a double tap from
    // starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordUpdateActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPasswordUpdate = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etReNewPassword = null;
    target.tvSubmit = null;

    // The listener captures target, so it is removed to keep the button from holding on to the
    // activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
