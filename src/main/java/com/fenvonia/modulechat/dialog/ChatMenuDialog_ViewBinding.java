/*
 * Assigns ChatMenuDialog's tvShieldMember and tvCancel from views looked up by id, and nulls them
 * on unbind. The search starts from the given view, or from the dialog window's decor view when
 * none is given. A second unbind throws IllegalStateException because the first one clears the
 * stored target.
 */
package com.fenvonia.modulechat.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulechat.R;

public class ChatMenuDialog_ViewBinding implements Unbinder {
    private ChatMenuDialog targetDialog;

    @UiThread
    public ChatMenuDialog_ViewBinding(ChatMenuDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatMenuDialog_ViewBinding(ChatMenuDialog target, View source) {
        this.targetDialog = target;

        target.tvShieldMember = Utils.findRequiredViewAsType(source, R.id.tv_shield_member, "field 'tvShieldMember'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatMenuDialog target = this.targetDialog;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.targetDialog = null;

            // After this the dialog's setters would dereference null fields.
            target.tvShieldMember = null;
            target.tvCancel = null;
        }
    }
}
