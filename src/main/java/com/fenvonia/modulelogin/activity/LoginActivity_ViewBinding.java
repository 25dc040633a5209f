/*
 * Connects LoginActivity to its layout. The constructor finds each required view by id, casts it,
 * assigns it to the activity's field and attaches click handlers to the four clickable views,
 * keeping references to them. unbind reverses this by nulling the activity's fields and removing
 * those click listeners, and it may run only once.
 */
package com.fenvonia.modulelogin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulelogin.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null target marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can detach the click listeners set on them.
   */
  private View tvLoginView;
  private View tvRegisterView;
  private View tvForgetPasswordView;
  private View ivShowPopupwindowView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which limits
    // duplicate login requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onTvForgetPasswordClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPasswordClicked();
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_popupwindow, "field 'ivShowPopupwindow' and method 'onIvShowPopupwindowClicked'");
    target.ivShowPopupwindow = Utils.castView(view, R.id.iv_show_popupwindow, "field 'ivShowPopupwindow'", ImageView.class);
    ivShowPopupwindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShowPopupwindowClicked();
      }
    });
    target.ivMaintain = Utils.findRequiredViewAsType(source, R.id.iv_maintain, "field 'ivMaintain'", ImageView.class);
    target.tilLoginUsername = Utils.findRequiredViewAsType(source, R.id.til_login_username, "field 'tilLoginUsername'", TextInputLayout.class);
    target.tilLoginPassword = Utils.findRequiredViewAsType(source, R.id.til_login_password, "field 'tilLoginPassword'", TextInputLayout.class);
    target.clSplash = Utils.findRequiredViewAsType(source, R.id.cl_splash, "field 'clSplash'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.llLogin = null;
    target.ivShowPopupwindow = null;
    target.ivMaintain = null;
    target.tilLoginUsername = null;
    target.tilLoginPassword = null;
    target.clSplash = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    ivShowPopupwindowView.setOnClickListener(null);
    ivShowPopupwindowView = null;
  }
}
