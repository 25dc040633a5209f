/*
 * Exercises the app's push receiver by sending, through the Application, the same broadcasts the
 * push client sends, then running the main looper so the receiver and any work it posts finish.
 * Custom messages are judged by their effects: the device tag set kept in the push library's own
 * preferences, the comma-separated tag copy in the app's preferences, dialogs shown and bus
 * events. Opened notifications are judged by the activity intents they start, read back in order
 * from the Application's shadow. setUp touches the shared backend first so requests made by the
 * receiver's handlers have a server.
 */
package com.fenvonia.modulejpush;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.fenvonia.extra.event.IdentifyStatusChangeEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulejpush.dialog.NoticeImageDialog;
import com.fenvonia.modulejpush.dialog.NoticeTextDialog;
import com.fenvonia.modulejpush.dialog.SystemNoticeDialog;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.testsupport.AppTestSupport;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Pushes reach the app as the push client's broadcasts; each message and opened notification does its job. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * Used as both category and package of each broadcast, so the receiver registered for that
     * package matches it.
     */
    private static final String APP = "com.fenvonia.learningclanaid";

    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the three extras the receiver reads; any of them may be null or empty. Broadcasts are
     * delivered on the main looper, so callers must run it before checking results.
     */
    private void push(String action, String extras, String message, String alert) {
        Intent intent = new Intent(action);
        intent.addCategory(APP);
        intent.setPackage(APP);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        app.sendBroadcast(intent);
    }

    /**
     * Opened notifications carry no message text; idling here lets handlers that start a page
     * without a server call be checked right away.
     */
    private void opened(String extras, String alert) {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, extras, null, alert);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the intent it returns, so successive calls give successive started activities, then
     * null.
     */
    private Intent nextPage() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * extras alternate key and value, so ("sysNoticeId", "801") checks one string extra; an odd
     * count would throw on the missing value.
     */
    private static void assertPage(Intent intent, String page, String... extras) {
        assertEquals(page, intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    /**
     * Skips dialogs of the type that were shown earlier but are already dismissed.
     */
    private <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * An absent set reads as empty; copying into a HashSet makes equality compare contents.
     */
    private HashSet<String> deviceTags() {
        return new HashSet<>(app.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE)
                .getStringSet("tags", Collections.<String>emptySet()));
    }

    @Test
    public void classTagIsAddedAndDeleted() {
        // Seeds the same tag in the app preferences and on the device, giving the message below an
        // existing tag to keep.
        PreferencesUtils.putString(app, "tag", "20001");
        JPushInterface.setTags(app, 1, new HashSet<>(Collections.singletonList("20001")));

        // operateType 01 adds the orgId as a tag; the existing one stays in both places.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"orgId\":\"20002\",\"operateType\":\"01\"}", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(Arrays.asList("20001", "20002")), deviceTags());
        assertEquals(new HashSet<>(Arrays.asList("20001", "20002")),
                new HashSet<>(Arrays.asList(PreferencesUtils.getString(app, "tag", "").split(","))));

        // operateType 11 deletes the orgId's tag.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"orgId\":\"20002\",\"operateType\":\"11\"}", "", "");
        // the receiver alone (the tags message it hands on runs after): only the deleted class goes
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Collections.singleton("20001"), deviceTags());
        // The remaining tasks then rewrite the app preference to the single tag left, and the
        // device set stays unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20001", PreferencesUtils.getString(app, "tag", ""));
        assertEquals(Collections.singleton("20001"), deviceTags());
    }

    @Test
    public void theOnlyClassTagIsAddedAndDeleted() {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"orgId\":\"20002\",\"operateType\":\"01\"}", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20002", PreferencesUtils.getString(app, "tag", ""));
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"orgId\":\"20002\",\"operateType\":\"11\"}", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the only tag leaves an empty string; the null default would reveal a removed
        // key instead.
        assertEquals("", PreferencesUtils.getString(app, "tag", null));
        assertEquals(Collections.<String>emptySet(), deviceTags());
    }

    @Test
    public void msaNoticeShowsImageAndTextWithLink() {
        String url = AppTestSupport.backend().baseUrl() + "recommend.html";
        // receiveType MSA with an imageId shows both an image dialog and a text dialog; the URL
        // follows the label inside the message text.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED,
                "{\"receiveType\":\"MSA\",\"imageId\":\"" + AppTestSupport.backend().baseUrl() + "notice.png\"}",
                "本周推荐阅读 " + url, "");
        shadowOf(Looper.getMainLooper()).idle();

        shown(NoticeImageDialog.class);
        NoticeTextDialog text = shown(NoticeTextDialog.class);
        TextView content = text.findViewById(R.id.tv_notice_content);
        // The dialog replaces the URL in the text with a link label, and tapping the text opens
        // that URL in a VIEW intent.
        assertEquals("本周推荐阅读 点我跳转详细推荐页面", content.getText().toString());
        content.performClick();
        Intent view = nextPage();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());

        text.findViewById(R.id.tv_info_OK).performClick();
        assertFalse(text.isShowing());
    }

    @Test
    public void systemNoticeDialogOpensTheNotice() {
        // type 4 shows the system notice dialog with the message as its content; its navigation
        // button starts the notice page and closes the dialog.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"4\",\"sysNoticeId\":\"801\"}", "系统将于今晚维护", "");
        shadowOf(Looper.getMainLooper()).idle();

        SystemNoticeDialog dialog = shown(SystemNoticeDialog.class);
        assertEquals("系统将于今晚维护", ((TextView) dialog.findViewById(R.id.tv_notice_content)).getText().toString());
        dialog.findViewById(R.id.tv_navigator_to).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(nextPage(), "com.fenvonia.modulemessage.activity.SystemNoticeActivity", "sysNoticeId", "801");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void identityChangePostsTheEvent() {
        final List<IdentifyStatusChangeEvent> events = new ArrayList<>();
        // Records each IdentifyStatusChangeEvent posted on the shared Otto bus.
        Object subscriber = new Object() {
            @Subscribe
            public void on(IdentifyStatusChangeEvent event) {
                events.add(event);
            }
        };
        BusProvider.getInstance().register(subscriber);
        // Unregistering in finally keeps this subscriber off the shared bus for later tests even
        // if delivery throws.
        try {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"12\"}", "身份已审核", "");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            BusProvider.getInstance().unregister(subscriber);
        }
        assertEquals(1, events.size());
    }

    @Test
    public void openedNoticeGoesToMainScreen() {
        // types 2 and 31 both open the main screen, told apart only by the from extra.
        opened("{\"type\":\"2\"}", "新的作业");
        assertPage(nextPage(), "com.fenvonia.modulemain.activity.MainActivity", "from", "jpush");
        opened("{\"type\":\"31\"}", "人员变动");
        assertPage(nextPage(), "com.fenvonia.modulemain.activity.MainActivity", "from", "personnelManagement");
    }

    @Test
    public void openedNoticeGoesToNoticesOrMessages() {
        // type 4 and type 13 open different notice pages, each with the sysNoticeId passed
        // through.
        opened("{\"type\":\"4\",\"sysNoticeId\":\"801\"}", "系统通知");
        assertPage(nextPage(), "com.fenvonia.modulemessage.activity.SystemNoticeActivity", "sysNoticeId", "801");
        opened("{\"type\":\"13\",\"sysNoticeId\":\"802\"}", "身份审核");
        assertPage(nextPage(), "com.fenvonia.modulemessage.activity.SysNoticeActivity", "sysNoticeId", "802");
        // any other type, while the app runs
        opened("{\"type\":\"9\"}", "你有一条新消息");
        assertPage(nextPage(), "com.fenvonia.modulemessage.activity.MessageActivity");
    }

    @Test
    public void openedLessonNoticePicksCourseListOrClassDetail() {
        // A blocking login through the service gives the app a session, which the lesson handler's
        // server lookups below use.
        HttpMethod.getInstance().create(LoginService.class).loginForMobileApp(
                Base64.encodeToString("13800000001".getBytes(), Base64.DEFAULT),
                Base64.encodeToString("123456".getBytes(), Base64.DEFAULT), "15").toBlocking().single();

        opened("{\"type\":\"11\",\"teachingGatherId\":\"70001\",\"classId\":\"20001\"}", "新课时");
        // type 11 starts its page only after a server answer, so the test polls with
        // peekNextStartedActivity, which does not consume the intent.
        AppTestSupport.waitUntil("course list", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertPage(nextPage(), "com.fenvonia.modulecourse.activity.CourseListActivity",
                "teachingGatherId", "70001", "classId", "20001");

        // A different course and class lead to the class detail page instead of the course list,
        // with from set to course.
        opened("{\"type\":\"11\",\"teachingGatherId\":\"70009\",\"classId\":\"20002\"}", "新课时");
        AppTestSupport.waitUntil("class detail", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertPage(nextPage(), "com.fenvonia.moduleclass.activity.ClassDetailActivity",
                "classId", "20002", "from", "course");
    }

    @Test
    public void otherNoticeOpensAlertLinkOrStartsTheApp() {
        // With no type, a link in the alert text is opened with a VIEW intent.
        opened("{}", "活动详情 https://www.campus-portal.example/activity");
        Intent view = nextPage();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.campus-portal.example/activity", view.getDataString());

        // the app's process is not running: it starts from its launcher
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
        // With an empty running-process list, type 9 opens the login page rather than the message
        // page the previous test saw.
        opened("{\"type\":\"9\"}", "你有一条新消息");
        assertPage(nextPage(), "com.fenvonia.modulelogin.activity.LoginActivity");
        // Only that one activity is started.
        assertNull(nextPage());
    }
}
