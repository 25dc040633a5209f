/*
 * Binds the WebView and toolbar fields of SystemNoticeActivity to its layout and clears them on
 * unbind, in ButterKnife's generated form. Both lookups are required and fail with the field named
 * if the view is absent.
 */
package com.fenvonia.modulemessage.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
    private SystemNoticeActivity target;

    public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public SystemNoticeActivity_ViewBinding(SystemNoticeActivity activity, View source) {
        this.target = activity;

        activity.wvSystemNotice = Utils.findRequiredViewAsType(source, R.id.wv_system_notice, "field 'wvSystemNotice'", WebView.class);
        activity.tbSystemNotice = Utils.findRequiredViewAsType(source, R.id.tb_system_notice, "field 'tbSystemNotice'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SystemNoticeActivity target = this.target;
        if (target == null) {
            // unbind works only once: it nulls target, so a second call throws
            // IllegalStateException.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvSystemNotice = null;
        target.tbSystemNotice = null;
    }
}
