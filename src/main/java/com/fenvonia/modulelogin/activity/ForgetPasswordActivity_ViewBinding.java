/*
 * Binds ForgetPasswordActivity's annotated fields and click handlers. The constructor looks up
 * each required view by id under a root view and casts it into the activity's field. For the three
 * clickable views it also keeps the view and attaches a debouncing listener that calls the
 * matching activity method. unbind reverses this by clearing the fields and listeners, and a
 * second call throws.
 */
package com.fenvonia.modulelogin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulelogin.R;
import com.google.android.material.textfield.TextInputLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View getCodesView;

  private View submitView;

  private View pictureCodesView;

  /**
   * Uses the window's decor view as the root, so the lookups only work after setContentView, as in
   * onCreate.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCodes = Utils.findRequiredViewAsType(source, R.id.et_codes, "field 'etCodes'", EditText.class);
    View view;
    // The description string names the field and method for the exception thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_get_codes, "field 'tvGetCodes' and method 'onTvGetCodesClicked'");
    target.tvGetCodes = Utils.castView(view, R.id.tv_get_codes, "field 'tvGetCodes'", TextView.class);
    // The raw view is kept so unbind can remove its listener after the field is cleared.
    getCodesView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // send-code chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvGetCodesClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSubmitClicked();
      }
    });
    target.etPictureCodes = Utils.findRequiredViewAsType(source, R.id.et_picture_codes, "field 'etPictureCodes'", EditText.class);
    target.tilPictureCodes = Utils.findRequiredViewAsType(source, R.id.til_picture_codes, "field 'tilPictureCodes'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture_codes, "field 'ivPictureCodes' and method 'onIvPictureCodesClicked'");
    target.ivPictureCodes = Utils.castView(view, R.id.iv_picture_codes, "field 'ivPictureCodes'", ImageView.class);
    pictureCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPictureCodesClicked();
      }
    });
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.tilRepassword = Utils.findRequiredViewAsType(source, R.id.til_repassword, "field 'tilRepassword'", TextInputLayout.class);
    target.tilCodes = Utils.findRequiredViewAsType(source, R.id.til_codes, "field 'tilCodes'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Nulling target marks the binding as released; calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCodes = null;
    target.tvGetCodes = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.tvSubmit = null;
    target.etPictureCodes = null;
    target.tilPictureCodes = null;
    target.ivPictureCodes = null;
    target.tilPassword = null;
    target.tilRepassword = null;
    target.tilCodes = null;

    // Removing the listeners stops the views from calling back into the released activity.
    getCodesView.setOnClickListener(null);
    getCodesView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    pictureCodesView.setOnClickListener(null);
    pictureCodesView = null;
  }
}
