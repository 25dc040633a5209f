/*
 * Binds the time, avatar and content views of a ChatAdapter.OtherViewHolder, using the same three
 * ids as the mine row, and releases them on unbind.
 */
package com.fenvonia.modulechat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatAdapter$OtherViewHolder_ViewBinding implements Unbinder
{
    private ChatAdapter.OtherViewHolder target;

    @UiThread
    public ChatAdapter$OtherViewHolder_ViewBinding(ChatAdapter.OtherViewHolder target, View source)
    {
        this.target = target;

        // Lookups run against the row view passed in by the holder; a missing or differently typed
        // view stops binding with an error naming the field.
        target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
        target.civChatMemberHead = Utils.findRequiredViewAsType(source, R.id.civ_chat_member_head, "field 'civChatMemberHead'", CircleImageView.class);
        target.tvChatContent = Utils.findRequiredViewAsType(source, R.id.tv_chat_content, "field 'tvChatContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChatAdapter.OtherViewHolder target = this.target;
        // Only the first unbind finds a target, because the reference is nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChatTime = null;
        target.civChatMemberHead = null;
        target.tvChatContent = null;
    }
}
