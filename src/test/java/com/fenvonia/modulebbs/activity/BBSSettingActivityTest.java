/*
 * Covers the block lists. BBSSettingActivity has one tab of blocked classes and one of blocked
 * members, with an unblock button on each row; SelectShieldActivity adds new blocks. The first
 * test puts block rows for member 10001 straight into the backend tables, unblocks one from each
 * tab, and checks both the list and the table. The second test opens the settings from the board,
 * blocks a class and then a single member, and checks that the board reloads without their posts
 * and that only the matching settings tab changes.
 */
package com.fenvonia.modulebbs.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulebbs.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.fenvonia.modulebbs.BbsResTestSupport.destroyAll;
import static com.fenvonia.modulebbs.BbsResTestSupport.login;
import static com.fenvonia.modulebbs.BbsResTestSupport.row;
import static com.fenvonia.modulebbs.BbsResTestSupport.showTab;
import static com.fenvonia.modulebbs.BbsResTestSupport.tap;
import static com.fenvonia.modulebbs.BbsResTestSupport.text;
import static com.fenvonia.modulebbs.BbsResTestSupport.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The block lists (BBSSettingActivity, SelectShieldActivity), logged in as 张小明 (10001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BBSSettingActivityTest {

    /**
     * Returned by login, so the block tables start from their first seeded rows in every test.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        destroyAll();
    }

    /**
     * Adds a block row for the logged-in member 10001 directly in the backend, under its lock;
     * field names the column that holds the blocked id.
     */
    private void shield(String table, String field, String id) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", "10001");
        row.addProperty(field, id);
        synchronized (backend) {
            backend.table(table).add(row);
        }
    }

    /**
     * True while the table still has a row in which member 10001 blocks this id.
     */
    private boolean shielded(String table, String field, String id) {
        synchronized (backend) {
            return backend.rows(table).stream().anyMatch(r -> "10001".equals(r.get("memberId").getAsString())
                    && id.equals(r.get(field).getAsString()));
        }
    }

    /**
     * The list is looked up by id on every poll rather than once, since it may not exist yet or
     * may be replaced when the tab changes.
     */
    private static RecyclerView listShown(BBSSettingActivity activity, String text) {
        AppTestSupport.waitUntil(text, () -> {
            RecyclerView list = activity.findViewById(R.id.rv_shield);
            return list != null && row(list, text) != null;
        });
        return activity.findViewById(R.id.rv_shield);
    }

    @Test
    public void bothTabsListTheBlockedAndASwipedRowUnblocks() {
        shield("bbsShieldClasses", "classId", "20002");
        shield("bbsShieldMembers", "shieldMemberId", "10003");
        BBSSettingActivity activity = track(Robolectric.buildActivity(BBSSettingActivity.class)).setup().get();

        RecyclerView classes = listShown(activity, "科学兴趣小组");
        View classRow = row(classes, "科学兴趣小组");
        // A class row shows the class code as well as the name.
        assertNotNull(text(classRow, "YG0302"));
        classRow.findViewById(R.id.tv_cancel_shield).performClick();
        AppTestSupport.waitUntil("unblocked", () -> "取消黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unblocking removes the row from the list and the matching row from the backend table.
        assertNull(row(classes, "科学兴趣小组"));
        assertEquals(false, shielded("bbsShieldClasses", "classId", "20002"));

        TabLayout tabs = activity.findViewById(R.id.tl_bbs_setting);
        tabs.getTabAt(1).select();
        RecyclerView members = listShown(activity, "王老师");
        // Member rows show the member id with its label.
        assertNotNull(text(row(members, "王老师"), "人员ID：10003"));
        row(members, "王老师").findViewById(R.id.tv_cancel_shield).performClick();
        // Both the backend row and the list row are awaited, since the list can update after the
        // table does.
        AppTestSupport.waitUntil("unblocked", () -> !shielded("bbsShieldMembers", "shieldMemberId", "10003"));
        AppTestSupport.waitUntil("the row removed", () -> row(members, "王老师") == null);
    }

    @Test
    public void blockingAClassOrOneMemberReloadsTheBoardAndOnlyTheMatchingTab() {
        BaseActivity board = showTab("/bbs/BBSFragment");
        RecyclerView[] posts = new RecyclerView[1];
        // The one-element array lets the lambda keep the list it found, so later waits reuse the
        // same board list.
        AppTestSupport.waitUntil("the board", () -> (posts[0] = board.findViewById(R.id.rv_fragment_individual_bbs)) != null
                && row(posts[0], "我们的小实验成功啦！") != null);
        board.findViewById(R.id.tv_bbs_setting).performClick();
        BBSSettingActivity settings = track(Robolectric.buildActivity(BBSSettingActivity.class,
                shadowOf(board).getNextStartedActivity())).setup().get();
        ((TabLayout) settings.findViewById(R.id.tl_bbs_setting)).getTabAt(1).select();
        // The member tab is shown first and holds its empty view, since no member is blocked yet.
        AppTestSupport.waitUntil("no blocked members", () -> settings.findViewById(R.id.ll_fragment_class_shield_no_data).getVisibility() == View.VISIBLE);

        settings.findViewById(R.id.tv_bbs_setting_add_shield).performClick();
        Intent start = shadowOf(settings).getNextStartedActivity();
        SelectShieldActivity select = track(Robolectric.buildActivity(SelectShieldActivity.class, start)).setup().get();
        RecyclerView classes = select.findViewById(R.id.rv_add_class_shield);
        AppTestSupport.waitUntil("the classes", () -> row(classes, "科学兴趣小组") != null);
        // In the selection screen the class row's button adds a block, here for the class whose
        // post was on the board.
        row(classes, "科学兴趣小组").findViewById(R.id.tv_cancel_shield).performClick();
        AppTestSupport.waitUntil("the class posts gone", () -> row(posts[0], "我们的小实验成功啦！") == null);
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
        assertNull(row(classes, "科学兴趣小组"));
        // The member tab still shows its empty view after a class block, since only the class tab
        // is reloaded.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_fragment_class_shield_no_data).getVisibility());

        // Tapping a class row loads that class's members; the logged-in user is not offered among
        // them.
        tap(classes, row(classes, "三年级一班"));
        shadowOf(select.getMainLooper()).idle();
        RecyclerView members = select.findViewById(R.id.rv_add_individual_shield);
        AppTestSupport.waitUntil("the members", () -> row(members, "王老师") != null);
        assertNull(row(members, "张小明"));
        row(members, "王老师").findViewById(R.id.tv_cancel_shield).performClick();
        // The board has reloaded once it holds 2 items with the other post still listed.
        AppTestSupport.waitUntil("the member's posts gone", () -> row(posts[0], "今天的黑板报是我们小组画的，大家觉得怎么样？") != null
                && posts[0].getAdapter().getItemCount() == 2);
        assertEquals("添加黑名单成功", ShadowToast.getTextOfLatestToast());
        // The member tab of the settings screen now lists the newly blocked member.
        listShown(settings, "王老师");
    }
}
