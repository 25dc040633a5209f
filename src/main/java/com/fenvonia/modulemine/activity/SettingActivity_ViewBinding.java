/*
 * Connects a SettingActivity to its layout. The constructor looks up each required view by id
 * inside a root view, casts it to the expected widget type and stores it in the activity's fields.
 * For eight of those views it also installs a debounced click listener that forwards to a matching
 * handler method on the activity. Those eight views are kept here so that unbind, which may run at
 * most once, can detach the listeners and null every view field.
 */
package com.fenvonia.modulemine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null first, and that null is what makes a second
   * unbind call throw.
   */
  private SettingActivity target;

  /**
   * This field and the seven below hold the views that received click listeners, so unbind can
   * remove those listeners without looking the views up again.
   */
  private View clearCacheView;

  private View updateAppView;

  private View updatePasswordView;

  private View updatePhoneView;

  private View accountCancellationView;

  private View logoutView;

  private View contactView;

  private View privacyView;

  /**
   * Uses the window's decor view as the search root, so ids resolve against the whole window
   * content; the content view must already be set or the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws when the id is absent from source, and
   * castView throws when the view is not of the given class. A layout change to these ids or
   * widget types therefore fails here, at bind time.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tbSetting = Utils.findRequiredViewAsType(source, R.id.tb_setting, "field 'tbSetting'", Toolbar.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // A view that is both a field and a click target is found once, cast separately, and kept for
    // unbind; the description string names both field and handler for error messages.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onLlClearCacheClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    clearCacheView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlClearCacheClicked();
      }
    });
    target.tvAppVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_app_version_code, "field 'tvAppVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update_app, "field 'rlUpdateApp' and method 'onRlUpdateAppClicked'");
    target.rlUpdateApp = Utils.castView(view, R.id.rl_update_app, "field 'rlUpdateApp'", RelativeLayout.class);
    updateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlUpdateAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_password, "field 'llUpdatePassword' and method 'onLlUpdatePasswordClicked'");
    target.llUpdatePassword = Utils.castView(view, R.id.ll_update_password, "field 'llUpdatePassword'", LinearLayout.class);
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlUpdatePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_phone, "field 'llUpdatePhone' and method 'onLlUpdatePhoneClicked'");
    target.llUpdatePhone = Utils.castView(view, R.id.ll_update_phone, "field 'llUpdatePhone'", LinearLayout.class);
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlUpdatePhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_cancellation, "field 'llAccountCancellation' and method 'onLlAccountCancellationClicked'");
    target.llAccountCancellation = Utils.castView(view, R.id.ll_account_cancellation, "field 'llAccountCancellation'", LinearLayout.class);
    accountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlAccountCancellationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onTvLogoutClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onLlContactClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlContactClicked();
      }
    });
    target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onLlPrivacyClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlPrivacyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSetting = null;
    target.tvCacheSize = null;
    target.llClearCache = null;
    target.tvAppVersionCode = null;
    target.rlUpdateApp = null;
    target.llUpdatePassword = null;
    target.llUpdatePhone = null;
    target.llAccountCancellation = null;
    target.tvLogout = null;
    target.llContact = null;
    target.tvUpdateStatus = null;
    target.llPrivacy = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable after unbind.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateAppView.setOnClickListener(null);
    updateAppView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    accountCancellationView.setOnClickListener(null);
    accountCancellationView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
