/*
 * Resolves DeleteCommentDialog's delete-comment and cancel views by id, stores them in its fields
 * and releases them on unbind. Both constructors are marked for the UI thread, and the one without
 * a view uses the dialog window's decor view as its search root.
 */
package com.fenvonia.modulebbs.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class DeleteCommentDialog_ViewBinding implements Unbinder {
    private DeleteCommentDialog targetDialog;

    @UiThread
    public DeleteCommentDialog_ViewBinding(DeleteCommentDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteCommentDialog_ViewBinding(DeleteCommentDialog target, View source) {
        this.targetDialog = target;

        // The quoted field name only labels the exception thrown when the view is missing or of
        // the wrong type.
        target.tvDeleteComment = Utils.findRequiredViewAsType(source, R.id.tv_delete_comment, "field 'tvDeleteComment'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteCommentDialog target = this.targetDialog;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.targetDialog = null;
            target.tvDeleteComment = null;
            target.tvCancel = null;
        }
    }
}
