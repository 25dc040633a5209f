/*
 * Hosts ChatFragment in the content frame of a plain BaseActivity, then taps a recent dialog row
 * and checks the chat intent that follows. The dialog row and its ids come from the backend stub's
 * stock data. The intent must carry dialogId and receiverMemberId to ChatActivity.
 */
package com.fenvonia.modulemessage.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulechat.activity.ChatActivity;
import com.fenvonia.modulemessage.ChatMsgTestSupport;
import com.fenvonia.modulemessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recent chats (a fragment nothing hosts yet): a dialog's row opens the chat by its route. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Test
    public void aRecentDialogOpensItsChat() {
        ChatMsgTestSupport.login("13800000001", "123456");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list can be found through the host
        // straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_fragment_chat);
        ChatMsgTestSupport.touch(list, ChatMsgTestSupport.row(list, "李小红"), false);
        // The started intent is read from the application's shadow, not from the host activity's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("80001", chat.getStringExtra("dialogId"));
        assertEquals("10002", chat.getStringExtra("receiverMemberId"));
    }
}
