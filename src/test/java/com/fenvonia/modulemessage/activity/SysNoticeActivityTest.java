/*
 * Logs in and registers ReadEvents before each test and unregisters it in tearDown, so each test
 * counts only its own events. open() starts SysNoticeActivity for an id and waits until the
 * content text has arrived. The native test seeds an unread message with a link and an image. It
 * checks the rendered detail, and that the first open posts one read event of each kind while a
 * second open posts none. The web test checks that SystemNoticeActivity loads a page URL built
 * from the sysNoticeId and counts as read.
 */
package com.fenvonia.modulemessage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.modulemessage.ChatMsgTestSupport;
import com.fenvonia.modulemessage.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The detail of a system message, native and on the web, and the read events they post. */
@RunWith(RobolectricTestRunner.class)
public class SysNoticeActivityTest {

    private BackendStub backend;
    /**
     * JUnit makes a new test object for each test, so these counters start at zero every time.
     */
    private final ChatMsgTestSupport.ReadEvents events = new ChatMsgTestSupport.ReadEvents();

    @Before
    public void setUp() {
        backend = ChatMsgTestSupport.login("13800000001", "123456");
        events.register();
    }

    @After
    public void tearDown() {
        events.unregister();
    }

    private SysNoticeActivity open(String sysNoticeId) {
        Intent intent = new Intent().putExtra("sysNoticeId", sysNoticeId);
        SysNoticeActivity activity = Robolectric.buildActivity(SysNoticeActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tv_sys_notice_content);
        AppTestSupport.waitUntil("the detail", () -> content.length() > 0);
        return activity;
    }

    @Test
    public void showsAnUnreadMessageOnceAsNewWithItsLink() {
        JsonObject row = new JsonObject();
        row.addProperty("sysNoticeId", "81902");
        row.addProperty("memberId", "10001");
        row.addProperty("noticeType", "4");
        row.addProperty("contentType", "13");
        row.addProperty("sender", "系统管理员");
        row.addProperty("noticeContent", "推荐阅读 https://www.campus-portal.example/campus/read.html");
        row.addProperty("createTime", "2024-06-13 11:00:00");
        // readStatus 0 makes the message unread, so the first open must mark it read and post the
        // events.
        row.addProperty("readStatus", "0");
        JsonArray images = new JsonArray();
        images.add("sys/read.png");
        row.add("imageList", images);
        backend.table("sysNotices").add(row);

        SysNoticeActivity activity = open("81902");
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Only the date part of createTime follows the label, so "2024-06-13 11:00:00" is shown as
        // that date alone.
        assertEquals("时间：2024-06-13", ((TextView) activity.findViewById(R.id.tv_create_time)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_sys_notice_image).getVisibility());
        TextView content = activity.findViewById(R.id.tv_sys_notice_content);
        // The URL inside the content is replaced by link text. Clicking the text must start
        // ACTION_VIEW for the original URL.
        assertEquals("推荐阅读 点我跳转详细推荐页面", content.getText().toString());
        assertEquals(1, events.messageRead);
        assertEquals(1, events.sysNoticeRead);
        content.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.campus-portal.example/campus/read.html", link.getDataString());

        // The second open finds the message already read on the stub, so both counters must stay
        // at 1.
        open("81902");
        assertEquals("read now: no more events", 1, events.messageRead);
        assertEquals(1, events.sysNoticeRead);
    }

    @Test
    public void theWebDetailLoadsTheNoticePageAndCountsAsRead() {
        Intent intent = new Intent().putExtra("sysNoticeId", "81001");
        SystemNoticeActivity activity = Robolectric.buildActivity(SystemNoticeActivity.class, intent).setup().get();
        // The expected URL is the notice page with sysNoticeId as its query parameter. The WebView
        // shadow records the last URL requested.
        assertEquals("https://www.campus-portal.example/campus/getSysNotice.html?sysNoticeId=81001",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.wv_system_notice)).getLastLoadedUrl());
        assertEquals(1, events.messageRead);
        assertEquals(1, events.sysNoticeRead);
    }
}
