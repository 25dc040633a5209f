/*
 * Robolectric tests for the pharmacy store screens, run against the in-process backend stub after
 * a login. The helper inserts extra stores into the stub's "pharmacyStores" table before opening
 * the list, so paging has more than one page to load. Each test then drives the screens through
 * taps, text input and scrolling. After each step it waits on the adapter counts or shown texts
 * that the asynchronous replies produce. Screens started by a tap are read back as intents with
 * nextStarted and built with open, so assertions follow the same path the app takes.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulelogin.activity.LoginActivity;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.modulestatistics.StatsregTestSupport;
import com.fenvonia.testsupport.AppTestSupport;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenvonia.modulestatistics.StatsregTestSupport.click;
import static com.fenvonia.modulestatistics.StatsregTestSupport.nextStarted;
import static com.fenvonia.modulestatistics.StatsregTestSupport.open;
import static com.fenvonia.modulestatistics.StatsregTestSupport.tapRow;
import static com.fenvonia.modulestatistics.StatsregTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store list (search, paging), a store's three tabs and one staff member's learning. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Every test starts logged in, because the store, staff and statistics requests run under that
     * login's session.
     */
    @Before
    public void setUp() {
        StatsregTestSupport.login("13800000002", "abc12345");
    }

    /** Adds this many stores of the district to the seed's, opens 查看门店 and waits for its first page of 20. */
    private PharmacyManagementActivity storeListWithMore(int count) {
        // Four stores are seeded before these are added: 20 more make 24 in all, and 25 more make
        // 29.
        for (int i = 0; i < count; i++) {
            JsonObject store = new JsonObject();
            // Ids are built as strings so they stay distinct: i = 0 gives "599010" and i = 24
            // gives "599034".
            store.addProperty("id", "5990" + (10 + i));
            store.addProperty("unitName", "测试药房" + i);
            store.addProperty("unitType", "50");
            store.addProperty("street", "重固镇");
            store.addProperty("areaCode", "310118");
            store.addProperty("adminName", "重固市场监管所");
            // The rows go straight into the stub's table, so the list request returns them with
            // the seeded stores.
            AppTestSupport.backend().table("pharmacyStores").add(store);
        }
        // The list only loads after the 查看门店 tab is tapped, so the wait below is for that tab's
        // first reply.
        PharmacyManagementActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), PharmacyManagementActivity.class));
        click(activity.findViewById(R.id.tv_check_store));
        RecyclerView stores = activity.findViewById(R.id.rv_store);
        // The adapter counts one row beyond the stores, so a full first page of 20 shows as 21.
        // The null check is needed because the adapter may not be set yet when polling starts.
        AppTestSupport.waitUntil("the first page", () -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 21);
        return activity;
    }

    @Test
    public void storeListSearchesAndPages() {
        // 25 more stores of the district, for paging
        PharmacyManagementActivity activity = storeListWithMore(25);
        RecyclerView stores = activity.findViewById(R.id.rv_store);
        // Scrolling far past the end reaches the last row, which asks for the next page.
        stores.scrollBy(0, 100_000);
        // 29 stores plus the extra row make 30 once the second page of 9 has been appended.
        AppTestSupport.waitUntil("the second page", () -> stores.getAdapter().getItemCount() == 30);

        ((EditText) activity.findViewById(R.id.et_search)).setText("华新");
        click(activity.findViewById(R.id.tv_search_btn));
        // Two stores match the search, and with the extra row that gives 3.
        AppTestSupport.waitUntil("the search", () -> stores.getAdapter().getItemCount() == 3);
        // Row 1 is the second matching store, so its id and street must arrive in the started
        // intent.
        tapRow(stores, 1);
        Intent store = nextStarted(activity);
        assertEquals("50102", store.getStringExtra("unitId"));
        assertEquals("华新镇", store.getStringExtra("street"));

        // a search that finds nothing leaves no row of the earlier one
        ((EditText) activity.findViewById(R.id.et_search)).setText("无此药房");
        click(activity.findViewById(R.id.tv_search_btn));
        AppTestSupport.waitUntil("the empty search", () -> activity.findViewById(R.id.ll_no_data).isShown());
        // Only the extra row remains, which shows that the empty reply replaced the earlier rows
        // instead of being appended to them.
        assertEquals(1, stores.getAdapter().getItemCount());
    }

    @Test
    public void storeTabsAndOneStaffMembersLearning() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class);
        intent.putExtra("unitId", "50101");
        intent.putExtra("unitName", "益丰大药房（华新店）");
        intent.putExtra("street", "华新镇");
        StoreActivity store = open(intent);
        assertEquals("所属街镇：华新镇", text(store, R.id.tv_street_town));
        // 3 staff: one has learned the 4 lessons of the plan, one a lesson (4200 s, right answers 84 %)
        AppTestSupport.waitUntil("the basic figures", () -> text(store, R.id.tv_completed_learning).equals("已完成学习人数：1人"));
        assertEquals("人均完成课时数：1", text(store, R.id.tv_store_class_hour));
        // The average time is the total divided by the three staff: 4200 s / 3 = 1400 s, formatted
        // by the same TimeUtil call the screen uses.
        assertEquals("人均学习时长：" + TimeUtil.timeText(1400), text(store, R.id.tv_store_learning_hours));
        assertEquals("人均答题正确率：84%", text(store, R.id.tv_accuracy_rate));
        PieChart started = store.findViewById(R.id.pc_store_learning);
        // Two slices are expected, and their values must be drawn on the chart.
        assertEquals(2, started.getData().getDataSet().getEntryCount());
        assertTrue(started.getData().getDataSet().isDrawValuesEnabled());

        click(store.findViewById(R.id.tv_personnel_management));
        RecyclerView staff = store.findViewById(R.id.rv_store_people);
        // The staff list loads only after its tab is tapped, so the count is polled instead of
        // read at once.
        AppTestSupport.waitUntil("the staff", () -> staff.getAdapter().getItemCount() == 3);
        assertEquals("人员查看：3个", text(store, R.id.tv_store_number));
        // Row 2 is the third staff member, who has learned none of the plan's 4 lessons.
        tapRow(staff, 2);
        StoreLearningActivity person = open(nextStarted(store));
        assertEquals("营业员", text(person, R.id.tv_people_position));
        AppTestSupport.waitUntil("the unlearned lessons", () -> text(person, R.id.tv_unfinished_class_count).equals("未完成课时统计：4课时"));
        assertEquals("已完成学习课时数：0课时", text(person, R.id.tv_completed_learning));
        assertEquals(2, ((RecyclerView) person.findViewById(R.id.rv_unfinished_class)).getAdapter().getItemCount());

        click(store.findViewById(R.id.tv_change_record));
        RecyclerView personnel = store.findViewById(R.id.rv_personnel_change);
        AppTestSupport.waitUntil("the personnel changes", () -> personnel.getAdapter().getItemCount() == 3);
        // The list is laid out at a fixed 1080 x 1920 size, so that the layout manager has a view
        // for position 0.
        personnel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        personnel.layout(0, 0, 1080, 1920);
        // newest first
        assertEquals("孙药师", ((TextView) personnel.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name)).getText().toString());
        click(store.findViewById(R.id.tv_enterprise_change));
        RecyclerView enterprise = store.findViewById(R.id.rv_enterprise_change);
        // Both conditions are checked because the tab may show the list only after its rows have
        // arrived.
        AppTestSupport.waitUntil("the enterprise changes", () -> enterprise.getAdapter().getItemCount() == 2
                && enterprise.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPageRefusedForAnExpiredSessionIsAskedForAgain() {
        // 20 more stores of the district: 24 in all, two pages
        RecyclerView stores = storeListWithMore(20).findViewById(R.id.rv_store);
        // the second page gets "91"; the app logs in again with the stored credentials
        AppTestSupport.backend().expireSessions();
        // The second page is requested after sessions expire, so its reply is the refusal, not 4
        // more stores.
        stores.scrollBy(0, 100_000);
        AppTestSupport.waitUntil("the login again", () -> {
            // peek leaves the started intent in place and only reports that the login screen was
            // opened again.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Scrolling back first lets the next scroll move the list to its end again, which asks for
        // the second page once more.
        stores.scrollBy(0, -500);
        stores.scrollBy(0, 100_000);
        // 24 stores plus the extra row: the retried page has been appended after the new login.
        AppTestSupport.waitUntil("the second page", () -> stores.getAdapter().getItemCount() == 25);
    }
}
