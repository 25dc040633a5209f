/*
 * Wires BBSMenuDeleteDialog's two TextView fields to views found by id and later clears them. The
 * one-argument constructor searches the dialog window's decor view. unbind drops the target
 * reference first, so a second unbind throws IllegalStateException instead of clearing again.
 */
package com.fenvonia.modulebbs.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class BBSMenuDeleteDialog_ViewBinding implements Unbinder {
    private BBSMenuDeleteDialog targetDialog;

    @UiThread
    public BBSMenuDeleteDialog_ViewBinding(BBSMenuDeleteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BBSMenuDeleteDialog_ViewBinding(BBSMenuDeleteDialog target, View source) {
        this.targetDialog = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the
        // layout must contain both ids.
        target.tvDeleteBbs = Utils.findRequiredViewAsType(source, R.id.tv_delete_bbs, "field 'tvDeleteBbs'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BBSMenuDeleteDialog target = this.targetDialog;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.targetDialog = null;
            target.tvDeleteBbs = null;
            target.tvCancel = null;
        }
    }
}
