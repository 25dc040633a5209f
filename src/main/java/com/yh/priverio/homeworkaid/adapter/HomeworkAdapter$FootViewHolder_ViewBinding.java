/*
 * Binds the load-more footer's text view and progress bar into HomeworkAdapter.FootViewHolder and
 * releases them. The constructor fails if either view is missing or of the wrong type. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class HomeworkAdapter$FootViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it first so that a repeated call is detected.
     */
    private HomeworkAdapter.FootViewHolder target;

    @UiThread
    public HomeworkAdapter$FootViewHolder_ViewBinding(HomeworkAdapter.FootViewHolder target, View source) {
        this.target = target;

        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkAdapter.FootViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoadMore = null;
        target.pbLoadMore = null;
    }
}
