/*
 * Logs in as a second user, opens the message centre, and checks the unread badges and a system
 * message row. It then switches to the notices tab and taps a class group. The badge counts, the
 * message text and the group come from the backend stub's stock data for that user. The tap is
 * checked through the intent it starts, which must target NoticeActivity with the group's id.
 */
package com.fenvonia.modulemessage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulemessage.ChatMsgTestSupport;
import com.fenvonia.modulemessage.R;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message centre: unread badges, the system messages tab, the notices tab and its groups. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void showsBadgesAndBothTabs() {
        ChatMsgTestSupport.login("13800000002", "abc12345");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView messageNum = activity.findViewById(R.id.tv_message_num);
        TextView noticeNum = activity.findViewById(R.id.tv_notice_num);
        // The badges are filled in after the requests reply, so waitUntil polls until both are
        // shown before their text is read.
        AppTestSupport.waitUntil("the badges", () -> messageNum.isShown() && noticeNum.isShown());
        assertEquals("1", messageNum.getText().toString());
        assertEquals("2", noticeNum.getText().toString());
        ChatMsgTestSupport.row(activity.findViewById(R.id.rv_fragment_sys_notice), "你已加入三年级一班。");

        // tv_notice switches to the notices tab. row() then waits until the group row appears, and
        // that row's unread count must be 2.
        ChatMsgTestSupport.click(activity.findViewById(R.id.tv_notice));
        RecyclerView groups = activity.findViewById(R.id.rv_fragment_notice);
        View group = ChatMsgTestSupport.row(groups, "三年级一班");
        assertEquals("2", ((TextView) group.findViewById(R.id.tv_recent_no_read)).getText().toString());
        // A plain tap, with no hold. The intent it starts must target NoticeActivity with groupId
        // 20001.
        ChatMsgTestSupport.touch(groups, group, false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getStringExtra("groupId"));
    }
}
