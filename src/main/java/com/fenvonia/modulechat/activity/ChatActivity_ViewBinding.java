/*
 * Connects ChatActivity's annotated view fields to the views found by resource id in a source
 * view, and routes taps on the send button to onTvSend. unbind clears those fields and removes the
 * click listener. A second call to unbind throws IllegalStateException.
 */
package com.fenvonia.modulechat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulechat.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * The send button is kept here so that unbind can detach its click listener.
     */
    private View tvSendView;

    public ChatActivity_ViewBinding(ChatActivity target) {
        // Without a separate source view, lookups start from the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.tbChat = Utils.findRequiredViewAsType(source, R.id.tb_chat, "field 'tbChat'", Toolbar.class);
        target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
        // A required view that is missing makes the lookup fail at bind time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSend'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        // The debouncing listener drops a tap that comes right after another one, which limits
        // duplicate sends from fast double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSend();
            }
        });
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.tvShieldMessage = Utils.findRequiredViewAsType(source, R.id.tv_shield_message, "field 'tvShieldMessage'", TextView.class);
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        target.llShieldMessage = Utils.findRequiredViewAsType(source, R.id.ll_shield_message, "field 'llShieldMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // target is set to null below, so this guard makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbChat = null;
        target.etChat = null;
        target.tvSend = null;
        target.llChat = null;
        target.tvShieldMessage = null;
        target.rvChat = null;
        target.llShieldMessage = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
