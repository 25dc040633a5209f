/*
 * Looks up the dialog's four text views by id and stores them in its fields, then clears those
 * fields again on unbind so the dialog no longer holds its views.
 */
package com.fenvonia.moduleregulation.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class ReviewTipsDialog_ViewBinding implements Unbinder {
    private ReviewTipsDialog target;

    public ReviewTipsDialog_ViewBinding(ReviewTipsDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set; a
        // missing id or a view of another type makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public ReviewTipsDialog_ViewBinding(ReviewTipsDialog target, View source) {
        this.target = target;

        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        ReviewTipsDialog target = this.target;
        // Clearing target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTips = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;
    }
}
