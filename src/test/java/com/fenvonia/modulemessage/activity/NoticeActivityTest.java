/*
 * Seeds a notice for group 20002 together with a read member record, then opens that group's
 * notice list. The test follows the row through its read mark, opening it, and deleting it by
 * swiping. ReadEvents is registered before the activity starts, so events posted while the list
 * loads are counted too. Deletion is checked three ways: the toast, the row leaving the list, and
 * the member record gone from the stub's table.
 */
package com.fenvonia.modulemessage.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.librarycommon.view.SwipeLayout;
import com.fenvonia.modulemessage.ChatMsgTestSupport;
import com.fenvonia.modulemessage.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The notices of a group: read marks, opening one, and deleting one by swiping its row. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void listsOpensAndSwipeDeletesNotices() {
        // The returned stub is the backend the app calls, so rows added to its tables here are
        // served to the activity.
        BackendStub backend = ChatMsgTestSupport.login("13800000001", "123456");
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeId", "82901");
        notice.addProperty("groupId", "20002");
        notice.addProperty("noticeTitle", "一条要删除的通知");
        notice.addProperty("sender", "王老师");
        notice.addProperty("createTime", "1900000000000");
        backend.table("notices").add(notice);
        JsonObject member = new JsonObject();
        member.addProperty("noticeMemberId", "83901");
        member.addProperty("noticeId", "82901");
        member.addProperty("memberId", "10001");
        // readStatus 1 marks this notice as read, so its read mark must be INVISIBLE. The stock
        // unread notice checked below shows its mark VISIBLE.
        member.addProperty("readStatus", "1");
        backend.table("noticeMembers").add(member);
        ChatMsgTestSupport.ReadEvents events = new ChatMsgTestSupport.ReadEvents().register();

        Intent intent = new Intent().putExtra("groupId", "20002").putExtra("imageId", "");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        View unread = ChatMsgTestSupport.row(list, "科学小组活动");
        assertEquals(View.VISIBLE, unread.findViewById(R.id.tv_read_status).getVisibility());
        View row = ChatMsgTestSupport.row(list, "一条要删除的通知");
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_read_status).getVisibility());

        // Opening the row must pass noticeMemberId 83901, which is the member record's id and not
        // the noticeId 82901.
        row.findViewById(R.id.rl_notice).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("83901", detail.getStringExtra("noticeMemberId"));

        ((SwipeLayout) row.findViewById(R.id.sl_delete)).open();
        row.findViewById(R.id.tv_notice_delete).performClick();
        AppTestSupport.waitUntil("the toast", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.waitUntil("the row gone", () -> ChatMsgTestSupport.text(list, "一条要删除的通知") == null);
        assertNull(backend.find("noticeMembers", "noticeMemberId", "83901"));
        // From register up to here, exactly one NoticeReadEvent and one MessageReadEvent must have
        // been posted.
        assertEquals(1, events.noticeRead);
        assertEquals(1, events.messageRead);
        events.unregister();
    }
}
