/*
 * Connects a ChatAdapter.FootViewHolder to its progress bar and text view when ButterKnife.bind
 * runs in the holder's constructor, and clears both fields again on unbind.
 */
package com.fenvonia.modulechat.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulechat.R;

public class ChatAdapter$FootViewHolder_ViewBinding implements Unbinder
{
    private ChatAdapter.FootViewHolder target;

    @UiThread
    public ChatAdapter$FootViewHolder_ViewBinding(ChatAdapter.FootViewHolder target, View source)
    {
        this.target = target;

        // Each lookup searches the source view by id and casts the result to the given type; the
        // quoted field name only labels the error raised when a required view is missing.
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChatAdapter.FootViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoadMore = null;
        target.tvLoadMore = null;
    }
}
