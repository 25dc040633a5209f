/*
 * Binds the mailbox-settings screen: the constructor looks up each view by resource id under a
 * source view, casts it and stores it in a field of the target activity, and attaches click
 * listeners that forward to the activity's delete, add and send handlers. The clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after the activity's
 * fields are nulled. unbind may run only once; a second call throws. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set or the
 * lookups fail.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class AreaMailboxSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private AreaMailboxSettingsActivity target;

  private View deleteFirstView;

  private View deleteSecondView;

  private View addCustomEmailView;

  private View sendView;

  public AreaMailboxSettingsActivity_ViewBinding(AreaMailboxSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaMailboxSettingsActivity_ViewBinding(final AreaMailboxSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException carrying the quoted description if the id
    // is missing under source or the view is not of the given type. A layout lacking one of these
    // ids therefore fails here instead of on first use.
    target.tbWeekStats = Utils.findRequiredViewAsType(source, R.id.tb_week_stats, "field 'tbWeekStats'", Toolbar.class);
    target.tvCustomSendEmails = Utils.findRequiredViewAsType(source, R.id.tv_custom_send_emails, "field 'tvCustomSendEmails'", TextView.class);
    target.etCustomEmailFirst = Utils.findRequiredViewAsType(source, R.id.et_custom_email_first, "field 'etCustomEmailFirst'", EditText.class);
    // Fetched untyped first so the same View can be cast into the activity's field and also kept
    // in deleteFirstView for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_delete_first, "field 'tvDeleteFirst' and method 'onTvDeleteFirstClicked'");
    target.tvDeleteFirst = Utils.castView(view, R.id.tv_delete_first, "field 'tvDeleteFirst'", TextView.class);
    deleteFirstView = view;
    // The debouncing listener swallows a second click that arrives before it re-enables, so a
    // quick double tap calls onTvDeleteFirstClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDeleteFirstClicked();
      }
    });
    target.llCustomEmailFirst = Utils.findRequiredViewAsType(source, R.id.ll_custom_email_first, "field 'llCustomEmailFirst'", LinearLayout.class);
    target.etCustomEmailSecond = Utils.findRequiredViewAsType(source, R.id.et_custom_email_second, "field 'etCustomEmailSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_second, "field 'tvDeleteSecond' and method 'onTvDeleteSecondClicked'");
    target.tvDeleteSecond = Utils.castView(view, R.id.tv_delete_second, "field 'tvDeleteSecond'", TextView.class);
    deleteSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDeleteSecondClicked();
      }
    });
    target.llCustomEmailSecond = Utils.findRequiredViewAsType(source, R.id.ll_custom_email_second, "field 'llCustomEmailSecond'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_custom_email, "field 'tvAddCustomEmail' and method 'onTvAddCustomEmailClicked'");
    target.tvAddCustomEmail = Utils.castView(view, R.id.tv_add_custom_email, "field 'tvAddCustomEmail'", TextView.class);
    addCustomEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddCustomEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AreaMailboxSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbWeekStats = null;
    target.tvCustomSendEmails = null;
    target.etCustomEmailFirst = null;
    target.tvDeleteFirst = null;
    target.llCustomEmailFirst = null;
    target.etCustomEmailSecond = null;
    target.tvDeleteSecond = null;
    target.llCustomEmailSecond = null;
    target.tvAddCustomEmail = null;
    target.tvSend = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable through the view.
    deleteFirstView.setOnClickListener(null);
    deleteFirstView = null;
    deleteSecondView.setOnClickListener(null);
    deleteSecondView = null;
    addCustomEmailView.setOnClickListener(null);
    addCustomEmailView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
