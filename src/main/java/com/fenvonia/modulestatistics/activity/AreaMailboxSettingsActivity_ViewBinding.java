/*
 * Ties AreaMailboxSettingsActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity's four handler methods. The clickable
 * views are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears everything it set and may run only once per binding.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class AreaMailboxSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as cleared.
   */
  private AreaMailboxSettingsActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the next three fields do
   * the same for the other clickable views.
   */
  private View view28b7;

  private View view28cb;

  private View view292f;

  private View view2dd2;

  public AreaMailboxSettingsActivity_ViewBinding(AreaMailboxSettingsActivity target) {
    // Binding from the activity alone uses its window's decor view as the search root, so any view
    // in the content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AreaMailboxSettingsActivity_ViewBinding(final AreaMailboxSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, naming the field in the message, so a layout change fails here at bind time.
    target.tbWeekStats = Utils.findRequiredViewAsType(source, R.id.tb_week_stats, "field 'tbWeekStats'", Toolbar.class);
    target.tvCustomSendEmails = Utils.findRequiredViewAsType(source, R.id.tv_custom_send_emails, "field 'tvCustomSendEmails'", TextView.class);
    target.etCustomEmailFirst = Utils.findRequiredViewAsType(source, R.id.et_custom_email_first, "field 'etCustomEmailFirst'", EditText.class);
    // For clickable views the view is found once and then cast, so the field, the listener and the
    // reference saved for unbind all point to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_delete_first, "field 'tvDeleteFirst' and method 'onTvDeleteFirstClicked'");
    target.tvDeleteFirst = Utils.castView(view, R.id.tv_delete_first, "field 'tvDeleteFirst'", TextView.class);
    view28b7 = view;
    // The anonymous listener captures target and runs the handler only when
    // DebouncingOnClickListener lets the click through, which drops repeats that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteFirstClicked();
      }
    });
    target.llCustomEmailFirst = Utils.findRequiredViewAsType(source, R.id.ll_custom_email_first, "field 'llCustomEmailFirst'", LinearLayout.class);
    target.etCustomEmailSecond = Utils.findRequiredViewAsType(source, R.id.et_custom_email_second, "field 'etCustomEmailSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_second, "field 'tvDeleteSecond' and method 'onTvDeleteSecondClicked'");
    target.tvDeleteSecond = Utils.castView(view, R.id.tv_delete_second, "field 'tvDeleteSecond'", TextView.class);
    view28cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteSecondClicked();
      }
    });
    target.llCustomEmailSecond = Utils.findRequiredViewAsType(source, R.id.ll_custom_email_second, "field 'llCustomEmailSecond'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_custom_email, "field 'tvAddCustomEmail' and method 'onTvAddCustomEmailClicked'");
    target.tvAddCustomEmail = Utils.castView(view, R.id.tv_add_custom_email, "field 'tvAddCustomEmail'", TextView.class);
    view292f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddCustomEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2dd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AreaMailboxSettingsActivity target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second call
    // throw instead of clearing twice.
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

    // Clearing the listeners detaches the anonymous listener objects from these views, and each of
    // those objects holds the activity.
    view28b7.setOnClickListener(null);
    view28b7 = null;
    view28cb.setOnClickListener(null);
    view28cb = null;
    view292f.setOnClickListener(null);
    view292f = null;
    view2dd2.setOnClickListener(null);
    view2dd2 = null;
  }
}
