/*
 * Puts the mailbox settings screen's views into the activity's fields and sends taps on four of
 * them to the activity's handlers. The constructor looks up each required view under the given
 * root and assigns it to the activity. For the two delete buttons, the add button and the send
 * button, it also installs a debounced click listener that calls the matching activity method.
 * Those four views are also kept in this object, so that unbind can detach their listeners after
 * it has nulled the activity's fields. A second call to unbind throws instead of clearing
 * anything.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class MailboxSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private MailboxSettingsActivity target;

    /**
     * The four clickable views are kept here so that unbind can remove their listeners. Each one
     * is the same object that was assigned to the matching activity field.
     */
    private View viewTvDeleteFirst;
    private View viewTvDeleteSecond;
    private View viewTvAddCustomEmail;
    private View viewTvSend;

    public MailboxSettingsActivity_ViewBinding(MailboxSettingsActivity target) {
        // Searches from the window's decor view, so the activity must already have set its content
        // view. If it has not, the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public MailboxSettingsActivity_ViewBinding(final MailboxSettingsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing from the layout
        // or the view is not of the stated class. The quoted text names the field in that error.
        target.tbWeekStats = Utils.findRequiredViewAsType(source, R.id.tb_week_stats, "field 'tbWeekStats'", Toolbar.class);
        target.tvSendEmails = Utils.findRequiredViewAsType(source, R.id.tv_send_emails, "field 'tvSendEmails'", TextView.class);
        target.rvSendEmails = Utils.findRequiredViewAsType(source, R.id.rv_send_emails, "field 'rvSendEmails'", RecyclerView.class);
        target.tvCustomSendEmails = Utils.findRequiredViewAsType(source, R.id.tv_custom_send_emails, "field 'tvCustomSendEmails'", TextView.class);
        target.etCustomEmailFirst = Utils.findRequiredViewAsType(source, R.id.et_custom_email_first, "field 'etCustomEmailFirst'", EditText.class);
        // A single lookup serves both the field and the click handler. The description names both,
        // so a failure reports everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.tv_delete_first, "field 'tvDeleteFirst' and method 'onTvDeleteFirstClicked'");
        target.tvDeleteFirst = Utils.castView(view, R.id.tv_delete_first, "field 'tvDeleteFirst'", TextView.class);
        viewTvDeleteFirst = view;
        // The debounced listener keeps a quick repeated tap from running the handler twice. It
        // calls the target captured in the constructor, so the view holds a reference to the
        // activity until unbind removes the listener.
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
        viewTvDeleteSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvDeleteSecondClicked();
            }
        });
        target.llCustomEmailSecond = Utils.findRequiredViewAsType(source, R.id.ll_custom_email_second, "field 'llCustomEmailSecond'", LinearLayout.class);
        // The add button is looked up after the second email row. An earlier missing id stops the
        // constructor before this point, so the first missing id in this order is the one
        // reported.
        view = Utils.findRequiredView(source, R.id.tv_add_custom_email, "field 'tvAddCustomEmail' and method 'onTvAddCustomEmailClicked'");
        target.tvAddCustomEmail = Utils.castView(view, R.id.tv_add_custom_email, "field 'tvAddCustomEmail'", TextView.class);
        viewTvAddCustomEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAddCustomEmailClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MailboxSettingsActivity target = this.target;
        // Reading the field into a local first lets the guard and the clearing use the same
        // reference. Calling unbind again on an instance that is already cleared ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call, even if the
        // clearing below is interrupted.
        this.target = null;

        target.tbWeekStats = null;
        target.tvSendEmails = null;
        target.rvSendEmails = null;
        target.tvCustomSendEmails = null;
        target.etCustomEmailFirst = null;
        target.tvDeleteFirst = null;
        target.llCustomEmailFirst = null;
        target.etCustomEmailSecond = null;
        target.tvDeleteSecond = null;
        target.llCustomEmailSecond = null;
        target.tvAddCustomEmail = null;
        target.tvSend = null;

        // Each listener captures the activity, so detaching it drops the view's path back to the
        // activity. This must go through the kept views, because the activity's own fields are
        // already null at this point.
        viewTvDeleteFirst.setOnClickListener(null);
        viewTvDeleteFirst = null;
        viewTvDeleteSecond.setOnClickListener(null);
        viewTvDeleteSecond = null;
        viewTvAddCustomEmail.setOnClickListener(null);
        viewTvAddCustomEmail = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}
