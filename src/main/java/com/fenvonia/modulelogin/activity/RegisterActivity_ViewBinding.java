/*
 * Wires RegisterActivity to its layout: each bound field is looked up by id in a view tree, and
 * four of the views also get click listeners that call the activity's handler methods. References
 * to those four views are kept here so unbind can detach their listeners after the activity's
 * fields are nulled. The one-argument constructor uses the activity window's decor view as the
 * tree.
 */
package com.fenvonia.modulelogin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulelogin.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held apart from the target's fields because unbind nulls those first and still needs these
   * views to remove listeners.
   */
  private View tvRegisterGetCodesView;

  private View tvGoRegisterView;

  private View tvRegisterLoginView;

  private View ivPictureCodesView;

  /**
   * Binds straight against the activity's whole window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout missing any bound id fails at bind time.
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", EditText.class);
    target.etRegisterCodes = Utils.findRequiredViewAsType(source, R.id.et_register_codes, "field 'etRegisterCodes'", EditText.class);
    View view;
    // Clickable views are fetched once, then cast for the field and kept for the listener; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_register_get_codes, "field 'tvRegisterGetCodes' and method 'onTvRegisterGetCodesClicked'");
    target.tvRegisterGetCodes = Utils.castView(view, R.id.tv_register_get_codes, "field 'tvRegisterGetCodes'", TextView.class);
    tvRegisterGetCodesView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterGetCodesClicked();
      }
    });
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.etRegisterRepassword = Utils.findRequiredViewAsType(source, R.id.et_register_repassword, "field 'etRegisterRepassword'", EditText.class);
    target.etRegisterUsername = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'etRegisterUsername'", EditText.class);
    // The radio button and group are bound but get no listener.
    target.rbRegisterSexStudent = Utils.findRequiredViewAsType(source, R.id.rb_register_sex_student, "field 'rbRegisterSexStudent'", RadioButton.class);
    target.rgRegisterRole = Utils.findRequiredViewAsType(source, R.id.rg_register_role, "field 'rgRegisterRole'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'tvGoRegister' and method 'onTvGoRegisterClicked'");
    target.tvGoRegister = Utils.castView(view, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
    tvGoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGoRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onTvRegisterLoginClicked'");
    target.tvRegisterLogin = Utils.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'", TextView.class);
    tvRegisterLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterLoginClicked();
      }
    });
    target.etPictureCodes = Utils.findRequiredViewAsType(source, R.id.et_picture_codes, "field 'etPictureCodes'", EditText.class);
    target.tilPictureCodes = Utils.findRequiredViewAsType(source, R.id.til_picture_codes, "field 'tilPictureCodes'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture_codes, "field 'ivPictureCodes' and method 'onIvPictureCodesClicked'");
    target.ivPictureCodes = Utils.castView(view, R.id.iv_picture_codes, "field 'ivPictureCodes'", ImageView.class);
    ivPictureCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPictureCodesClicked();
      }
    });
    // These layouts are where attemptRegister puts the SMS code and password errors.
    target.tilRegisterPassword = Utils.findRequiredViewAsType(source, R.id.til_register_password, "field 'tilRegisterPassword'", TextInputLayout.class);
    target.tilRegisterRepassword = Utils.findRequiredViewAsType(source, R.id.til_register_repassword, "field 'tilRegisterRepassword'", TextInputLayout.class);
    target.tilRegisterCodes = Utils.findRequiredViewAsType(source, R.id.til_register_codes, "field 'tilRegisterCodes'", TextInputLayout.class);
  }

  /**
   * Works only once: the first call nulls target and a second throws.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterMobile = null;
    target.etRegisterCodes = null;
    target.tvRegisterGetCodes = null;
    target.etRegisterPassword = null;
    target.etRegisterRepassword = null;
    target.etRegisterUsername = null;
    target.rbRegisterSexStudent = null;
    target.rgRegisterRole = null;
    target.tvGoRegister = null;
    target.tvRegisterLogin = null;
    target.etPictureCodes = null;
    target.tilPictureCodes = null;
    target.ivPictureCodes = null;
    target.tilRegisterPassword = null;
    target.tilRegisterRepassword = null;
    target.tilRegisterCodes = null;

    // Removing the listeners drops their captured reference to the activity, and nulling these
    // fields lets the views go as well.
    tvRegisterGetCodesView.setOnClickListener(null);
    tvRegisterGetCodesView = null;
    tvGoRegisterView.setOnClickListener(null);
    tvGoRegisterView = null;
    tvRegisterLoginView.setOnClickListener(null);
    tvRegisterLoginView = null;
    ivPictureCodesView.setOnClickListener(null);
    ivPictureCodesView = null;
  }
}
