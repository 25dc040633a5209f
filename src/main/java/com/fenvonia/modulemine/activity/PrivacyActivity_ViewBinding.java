/*
 * Connects PrivacyActivity to its layout. The constructor finds the toolbar and the two rows by id
 * under the source view, stores them in the activity's fields, and gives each row a debouncing
 * listener that calls the matching click method. unbind clears those fields, detaches both
 * listeners and drops the held views. It may run only once, because it nulls target and throws
 * when called again.
 */
package com.fenvonia.modulemine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemine.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View rlUserServiceTermsView;

  private View rlPrivacyPolicyView;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // The decor view is the lookup root, so this constructor needs the activity's content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.tbPrivacy = Utils.findRequiredViewAsType(source, R.id.tb_privacy, "field 'tbPrivacy'", Toolbar.class);
    // One lookup serves both the field and the click method, and the quoted description names both
    // in the failure message.
    view = Utils.findRequiredView(source, R.id.rl_user_service_terms, "field 'rlUserServiceTerms' and method 'onRlUserServiceTermsClicked'");
    target.rlUserServiceTerms = Utils.castView(view, R.id.rl_user_service_terms, "field 'rlUserServiceTerms'", RelativeLayout.class);
    rlUserServiceTermsView = view;
    // The debouncing listener filters rapid repeat taps before onRlUserServiceTermsClicked runs,
    // in addition to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlUserServiceTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy' and method 'onRlPrivacyPolicyClicked'");
    target.rlPrivacyPolicy = Utils.castView(view, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    rlPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlPrivacyPolicyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPrivacy = null;
    target.rlUserServiceTerms = null;
    target.rlPrivacyPolicy = null;

    // The rows are kept in this object so their listeners can still be removed after the
    // activity's fields are nulled.
    rlUserServiceTermsView.setOnClickListener(null);
    rlUserServiceTermsView = null;
    rlPrivacyPolicyView.setOnClickListener(null);
    rlPrivacyPolicyView = null;
  }
}
