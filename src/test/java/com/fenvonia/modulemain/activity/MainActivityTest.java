/*
 * Drives MainActivity under Robolectric after setUp has logged in. Each test builds its own
 * activity and checks one of these: tab routing, the double back press that exits, the course
 * filter drawer, the notification prompt, or the update check. open() runs the whole lifecycle and
 * then drains the main looper, so work posted during startup has run before any assertion. The
 * drawer test registers this test object on the shared Otto bus, and onFilter collects each
 * CourseFilterEvent into filtered. The update test adds a version row to the backend stub and
 * removes it in finally.
 */
package com.fenvonia.modulemain.activity;

import android.app.Application;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.event.CourseFilterEvent;
import com.fenvonia.extra.event.MainDrawerCourseFilterEvent;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulemain.R;
import com.fenvonia.modulemain.dialog.NotificationEnabledDialog;
import com.fenvonia.modulemine.MineTestSupport;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: five routed tabs, the course filter drawer, the notification prompt, the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application. It builds intents, holds preferences, and through its shadow
     * records the activities that get started.
     */
    private Application app;

    /**
     * Runs before every test, so every activity here starts with a login already stored by
     * MineTestSupport.login.
     */
    @Before
    public void setUp() {
        MineTestSupport.login("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards runs anything posted along the way, so the views are settled when the caller
     * reads them.
     */
    private MainActivity open(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void fiveRoutedTabsAndTheBottomRowsSwitchBetweenThem() {
        MainActivity activity = open(new Intent(app, MainActivity.class));
        ViewPager pager = activity.findViewById(R.id.vp_main);
        // There must be five pages. The loop then calls getItem for positions 0 to 4 directly on
        // the adapter, cast to FragmentStatePagerAdapter, so each position must build a fragment
        // without the pager instantiating it.
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            assertNotNull(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i));
        }
        assertEquals(0, pager.getCurrentItem());

        // Tapping the mine row moves the pager to its last page, 4, and selects that label.
        // Tapping bbs then moves to page 2 and clears the mine selection, which shows that
        // selection follows the current tab and does not pile up.
        AppTestSupport.click(activity.findViewById(R.id.rl_mine));
        assertEquals(4, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_mine).isSelected());
        AppTestSupport.click(activity.findViewById(R.id.rl_bbs));
        assertEquals(2, pager.getCurrentItem());
        assertFalse(activity.findViewById(R.id.tv_mine).isSelected());

        // A second activity started with the extra from=personnelManagement must open directly on
        // page 4.
        MainActivity fromPush = open(new Intent(app, MainActivity.class).putExtra("from", "personnelManagement"));
        assertEquals(4, ((ViewPager) fromPush.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesForHome() {
        MainActivity activity = open(new Intent(app, MainActivity.class));
        // The first back press must not leave. It shows the exit hint instead, and the looper is
        // idled so the hint is shown before shows() looks for it.
        activity.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(MineTestSupport.shows(activity, "再按一次退出应用"));
        // Earlier started activities are cleared, so the next intent read is the one from the
        // second press. That press comes straight after the first, well inside the two-second
        // window.
        shadowOf(app).clearNextStartedActivities();
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        // The second press starts an intent in the CATEGORY_HOME category, which sends the user to
        // the launcher.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Holds selectedSubjectId from each CourseFilterEvent received while this object is
     * registered. Only courseFilterDrawerPicksOneSubject registers it.
     */
    private final List<String> filtered = new ArrayList<>();

    /**
     * Otto calls this only while this test object is registered on the bus.
     */
    @Subscribe
    public void onFilter(CourseFilterEvent event) {
        filtered.add(event.selectedSubjectId);
    }

    @Test
    public void courseFilterDrawerPicksOneSubject() {
        MainActivity activity = open(new Intent(app, MainActivity.class));
        DrawerLayout drawer = activity.findViewById(R.id.dl_activity_main);
        // Registering before anything is posted lets the filter event from the confirm button
        // reach onFilter. The finally block unregisters, so this object does not stay on the
        // shared bus singleton after the test.
        BusProvider.getInstance().register(this);
        try {
            // Posting MainDrawerCourseFilterEvent makes the activity open the end-side drawer.
            // slide(drawer) is then called so the drawer's state has settled before
            // isDrawerVisible is checked.
            BusProvider.getInstance().post(new MainDrawerCourseFilterEvent());
            AppTestSupport.slide(drawer);
            assertTrue(drawer.isDrawerVisible(GravityCompat.END));
            RecyclerView subjects = activity.findViewById(R.id.rl_subject_filter);
            AppTestSupport.waitUntil("subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() > 0);
            // The list is measured and laid out by hand at 600×1200 so that view holders exist.
            // findViewHolderForAdapterPosition returns null for any position that has not been
            // laid out.
            subjects.measure(0, 0);
            subjects.layout(0, 0, 600, 1200);
            // Takes position 1, the second subject. The click goes to the item view if that view
            // is tv_filter itself, and otherwise to its tv_filter child. The assertion below
            // expects subject id "2".
            android.view.View second = subjects.findViewHolderForAdapterPosition(1).itemView;
            AppTestSupport.click(second.getId() == R.id.tv_filter ? second : second.findViewById(R.id.tv_filter));

            // tv_complate confirms the choice. The drawer must close, and the first
            // CourseFilterEvent received must carry the chosen id.
            AppTestSupport.click(activity.findViewById(R.id.tv_complate));
            AppTestSupport.slide(drawer);
            assertFalse(drawer.isDrawerVisible(GravityCompat.END));
            assertEquals("2", filtered.get(0));
        } finally {
            BusProvider.getInstance().unregister(this);
        }
    }

    @Test
    public void notificationsOffForMoreThanAWeekPromptOnce() {
        // Eight days in milliseconds is 8 × 24 × 60 × 60 × 1000 = 691,200,000. The L keeps the
        // product in long arithmetic. Stored as the last time the prompt was shown, it puts that
        // time past a week ago.
        long eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000;
        PreferencesUtils.putPermanentLong(app, "notificationEnabledTime", eightDaysAgo);

        // The controller is built but not set up yet. This leaves room to switch notifications off
        // on both the activity's and the application's NotificationManager shadows before the
        // lifecycle runs.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
        shadowOf(controller.get().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        controller.setup();

        // Scans every dialog shown so far and keeps the last NotificationEnabledDialog among them.
        NotificationEnabledDialog dialog = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof NotificationEnabledDialog) {
                dialog = (NotificationEnabledDialog) shown;
            }
        }
        assertTrue(dialog.isShowing());
        // Dismissing the dialog must store a newer time above eightDaysAgo. That stored time is
        // what keeps the prompt from appearing again soon.
        dialog.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(PreferencesUtils.getPermanentLong(app, "notificationEnabledTime") > eightDaysAgo);
    }

    @Test
    public void updateCheckOffersANewerVersionAndReportsAnUpToDateOne() {
        // With the stub's stock appVersions, the check finds nothing newer and must show the
        // up-to-date toast. waitUntil polls for that toast because the reply arrives
        // asynchronously.
        BackendStub backend = AppTestSupport.backend();
        MainActivity activity = open(new Intent(app, MainActivity.class));
        new com.fenvonia.moduleupdateapk.updateapk.CheckApkUpdate(activity, false).updateApk();
        AppTestSupport.waitUntil("up to date", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Adds a row for appType 15, the same app type the login requests, with versionCode 48. It
        // must count as newer, so the second check shows an AlertDialog.
        JsonObject newer = new JsonObject();
        newer.addProperty("appType", "15");
        newer.addProperty("versionCode", "48");
        newer.addProperty("versionName", "4.8");
        newer.addProperty("downloadUrl", backend.baseUrl() + "files/none.apk");
        backend.table("appVersions").add(newer);
        try {
            new com.fenvonia.moduleupdateapk.updateapk.CheckApkUpdate(activity, true).updateApk();
            AppTestSupport.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The added version row is removed even if the wait fails, so it does not stay in the
            // shared table.
            backend.table("appVersions").remove(newer);
        }
    }
}
