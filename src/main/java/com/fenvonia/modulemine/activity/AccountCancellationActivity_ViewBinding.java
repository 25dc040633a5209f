/*
 * Finds the toolbar and phone text views, stores them in the activity's fields, and routes clicks
 * on the phone text to the activity's click method. unbind clears the fields and detaches the
 * listener, and may run only once.
 */
package com.fenvonia.modulemine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemine.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
    private AccountCancellationActivity target;

    private View tvPhoneView;

    public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
        // With no view given, the window's decor view is searched, so setContentView must run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target, View source) {
        this.target = target;

        View view;
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onTvPhoneClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The view is kept so that unbind can detach its listener after the field is cleared.
        tvPhoneView = view;
        // The debouncing listener drops clicks that come too close together, so a quick double tap
        // opens the dialer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPhoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccountCancellationActivity target = this.target;
        // A second unbind call fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.tvPhone = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
    }
}
