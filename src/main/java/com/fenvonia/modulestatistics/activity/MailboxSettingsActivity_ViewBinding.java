/*
 * Connects the twelve view fields of MailboxSettingsActivity to its layout and routes clicks on
 * the two delete texts, the add text and the send text to the matching handler methods. Each
 * lookup searches under the source view by id and casts the result to the field's declared type.
 * The clickable views are kept in local fields as well so that unbind can remove their listeners.
 * unbind nulls the activity's fields and then detaches the listeners, and a second call fails.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class MailboxSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and the null check in unbind uses it to detect a repeated call.
     */
    private MailboxSettingsActivity target;

    /**
     * These are kept separately because the matching target fields are nulled before the listeners
     * are removed.
     */
    private View tvDeleteFirstView;
    private View tvDeleteSecondView;
    private View tvAddCustomEmailView;
    private View tvSendView;

    public MailboxSettingsActivity_ViewBinding(MailboxSettingsActivity target) {
        // Searches from the window's decor view, so this constructor works only after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public MailboxSettingsActivity_ViewBinding(final MailboxSettingsActivity target, View source) {
        this.target = target;

        target.tbWeekStats = Utils.findRequiredViewAsType(source, R.id.tb_week_stats, "field 'tbWeekStats'", Toolbar.class);
        target.tvSendEmails = Utils.findRequiredViewAsType(source, R.id.tv_send_emails, "field 'tvSendEmails'", TextView.class);
        target.rvSendEmails = Utils.findRequiredViewAsType(source, R.id.rv_send_emails, "field 'rvSendEmails'", RecyclerView.class);
        target.tvCustomSendEmails = Utils.findRequiredViewAsType(source, R.id.tv_custom_send_emails, "field 'tvCustomSendEmails'", TextView.class);
        target.etCustomEmailFirst = Utils.findRequiredViewAsType(source, R.id.et_custom_email_first, "field 'etCustomEmailFirst'", EditText.class);
        View view;
        // A single lookup serves both the tvDeleteFirst field and its click listener, and the
        // message names both in case the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_delete_first, "field 'tvDeleteFirst' and method 'onTvDeleteFirstClicked'");
        target.tvDeleteFirst = Utils.castView(view, R.id.tv_delete_first, "field 'tvDeleteFirst'", TextView.class);
        tvDeleteFirstView = view;
        // The debouncing listener ignores a quick repeat click, so one tap clears the first row
        // only once.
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
        tvDeleteSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvDeleteSecondClicked();
            }
        });
        target.llCustomEmailSecond = Utils.findRequiredViewAsType(source, R.id.ll_custom_email_second, "field 'llCustomEmailSecond'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_custom_email, "field 'tvAddCustomEmail' and method 'onTvAddCustomEmailClicked'");
        target.tvAddCustomEmail = Utils.castView(view, R.id.tv_add_custom_email, "field 'tvAddCustomEmail'", TextView.class);
        tvAddCustomEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAddCustomEmailClicked();
            }
        });
        // The send text is bound last; its handler finishes the activity, so this is the click
        // that ends the screen.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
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
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Detaching the listeners releases the anonymous classes that capture the activity.
        tvDeleteFirstView.setOnClickListener(null);
        tvDeleteFirstView = null;
        tvDeleteSecondView.setOnClickListener(null);
        tvDeleteSecondView = null;
        tvAddCustomEmailView.setOnClickListener(null);
        tvAddCustomEmailView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
