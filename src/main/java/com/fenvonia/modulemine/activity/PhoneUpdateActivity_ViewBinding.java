/*
 * Connects PhoneUpdateActivity to its layout. The constructor finds each view by id under the
 * source view, stores it in the activity's package-visible field, and attaches debouncing
 * listeners that call onTvGetCodesClicked and onTvSubmitClicked. The two clickable views are also
 * kept here, so unbind can null the activity's fields and still detach their listeners.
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

public class PhoneUpdateActivity_ViewBinding implements Unbinder {
  private PhoneUpdateActivity target;

  private View tvGetCodesView;

  private View tvSubmitView;

  public PhoneUpdateActivity_ViewBinding(PhoneUpdateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneUpdateActivity_ViewBinding(final PhoneUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view has another type; the quoted text names the field in
    // that failure message.
    target.tbPhoneUpdate = Utils.findRequiredViewAsType(source, R.id.tb_phone_update, "field 'tbPhoneUpdate'", Toolbar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNewMobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'etNewMobile'", EditText.class);
    target.etCodes = Utils.findRequiredViewAsType(source, R.id.et_codes, "field 'etCodes'", EditText.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_get_codes, "field 'tvGetCodes' and method 'onTvGetCodesClicked'");
    target.tvGetCodes = Utils.castView(view, R.id.tv_get_codes, "field 'tvGetCodes'", TextView.class);
    tvGetCodesView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling into the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvGetCodesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneUpdateActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPhoneUpdate = null;
    target.etPassword = null;
    target.etNewMobile = null;
    target.etCodes = null;
    target.tvGetCodes = null;
    target.tvSubmit = null;

    // Listeners are detached so these views no longer call into an unbound activity.
    tvGetCodesView.setOnClickListener(null);
    tvGetCodesView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
