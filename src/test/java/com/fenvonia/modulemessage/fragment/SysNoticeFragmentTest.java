/*
 * Opens MessageActivity, whose system message list is rv_fragment_sys_notice, and drives that list
 * with taps, long presses and scrolls. Each test calls open() itself, after adding any rows to the
 * stub, so the first load already includes them. tap() touches the row showing the given content
 * and returns the intent that tap started. Deletion is checked through the toast, the row and the
 * stub's record. Paging is checked through the adapter count, which includes one footer row.
 */
package com.fenvonia.modulemessage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.modulemessage.ChatMsgTestSupport;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.activity.MessageActivity;
import com.fenvonia.modulemessage.activity.SysNoticeActivity;
import com.fenvonia.modulemessage.activity.SystemNoticeActivity;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** System messages in the message centre: opening by type, deleting on a long press, and paging. */
@RunWith(RobolectricTestRunner.class)
public class SysNoticeFragmentTest {

    /**
     * Set by the login in setUp. Tests add rows to its sysNotices table.
     */
    private BackendStub backend;
    /**
     * Both this and list are set by open() and stay null until it runs.
     */
    private MessageActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend = ChatMsgTestSupport.login("13800000001", "123456");
    }

    private void open() {
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_fragment_sys_notice);
    }

    /**
     * Reads the next started intent after each tap, so calls made one after another return their
     * intents in order.
     */
    private Intent tap(String content) {
        ChatMsgTestSupport.touch(list, ChatMsgTestSupport.row(list, content), false);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheWebDetailOnlyForSystemTypeOtherThan12To14() {
        open();
        // 81001 must open the web detail. The message with a link, 81002, and the homework message
        // must open the native SysNoticeActivity.
        Intent web = tap("平台将于本周六凌晨2点至4点进行维护。");
        assertEquals(SystemNoticeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("81001", web.getStringExtra("sysNoticeId"));
        Intent native12 = tap("新学期推荐课程已上线 https://www.campus-portal.example/campus/course.html");
        assertEquals(SysNoticeActivity.class.getName(), native12.getComponent().getClassName());
        assertEquals("81002", native12.getStringExtra("sysNoticeId"));
        Intent homework = tap("《认识植物》课后作业已布置，请按时完成。");
        assertEquals(SysNoticeActivity.class.getName(), homework.getComponent().getClassName());
    }

    @Test
    public void deletesOnALongPress() {
        JsonObject row = new JsonObject();
        row.addProperty("sysNoticeId", "81901");
        row.addProperty("memberId", "10001");
        row.addProperty("noticeType", "3");
        row.addProperty("contentType", "3");
        row.addProperty("sender", "系统管理员");
        row.addProperty("noticeContent", "一条要删除的消息");
        row.addProperty("createTime", "2030-01-01 08:00:00");
        row.addProperty("readStatus", "1");
        backend.table("sysNotices").add(row);
        open();

        // longPress true holds the finger for one second of looper time before lifting. The sheet
        // with tv_delete_sys is then the latest dialog shown.
        ChatMsgTestSupport.touch(list, ChatMsgTestSupport.row(list, "一条要删除的消息"), true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ChatMsgTestSupport.click(sheet.findViewById(R.id.tv_delete_sys));
        AppTestSupport.waitUntil("the toast", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.waitUntil("the row gone", () -> ChatMsgTestSupport.text(list, "一条要删除的消息") == null);
        // The record is gone from the stub as well, which shows the delete request reached the
        // backend and not just the list.
        assertNull(backend.find("sysNotices", "sysNoticeId", "81901"));
    }

    @Test
    public void loadsTheNextPageOnAScrollAfterAnOfflineOne() {
        // Adds 25 rows with ids 81910 to 81934 on top of the stock messages, so there is more than
        // the 20 that the first page holds.
        for (int i = 0; i < 25; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("sysNoticeId", String.valueOf(81910 + i));
            row.addProperty("memberId", "10001");
            row.addProperty("noticeType", "3");
            row.addProperty("contentType", "3");
            row.addProperty("sender", "系统管理员");
            row.addProperty("noticeContent", "分页消息" + i);
            row.addProperty("createTime", "2024-01-01 08:00:00");
            row.addProperty("readStatus", "1");
            backend.table("sysNotices").add(row);
        }
        open();
        // 20 messages and the footer row
        AppTestSupport.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 21);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the next page request gives the offline toast instead of loading
        // more rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Scrolling far past the end brings the footer into view, which asks for the next page.
        list.scrollBy(0, 100_000);
        AppTestSupport.waitUntil("the offline toast", () -> "哎呀！网络出了点问题".equals(ShadowToast.getTextOfLatestToast()));

        // Once the network is restored, the list scrolls up a little and then to the end again, so
        // reaching the end counts afresh and the load is retried.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100_000);
        // Counted as for the first page, with messages plus one footer, 29 means the second page
        // added 8 messages.
        AppTestSupport.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 29);
    }
}
