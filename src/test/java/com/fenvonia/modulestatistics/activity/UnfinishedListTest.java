/*
 * Drives UnfinishedActivity under Robolectric against the BackendStub in both of its modes. setUp
 * logs in and adds 25 rows to the stub's statsMembers table, and tearDown removes them by their
 * "test" tag. The test first checks the unit list. It then switches the spinner to the people
 * mode, loads a second page by scrolling, and finally searches and opens one person. Every step
 * ends in a waitUntil on an adapter count, because the answers arrive on other threads while
 * waitUntil runs the main looper.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.StatsregTestSupport;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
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

/** The unfinished units and people of a district: the two modes, search and paging. */
@RunWith(RobolectricTestRunner.class)
public class UnfinishedListTest {

    /**
     * Kept from setUp so tearDown can remove from the same stub the rows that setUp added.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        StatsregTestSupport.login("13800000003", "teach123");
        backend = AppTestSupport.backend();
        // 25 more people of unit 40002 who learned nothing in 2025
        for (int i = 0; i < 25; i++) {
            JsonObject member = new JsonObject();
            // Ids are built by string concatenation, so i = 0 gives "399010" and i = 24 gives
            // "399034". All 25 ids therefore differ, and the phones likewise run from
            // "13600001000" to "13600001024".
            member.addProperty("memberRoleId", "3990" + (10 + i));
            member.addProperty("name", "学员" + i);
            member.addProperty("phone", "1360000" + (1000 + i));
            member.addProperty("adminId", "40002");
            // The tag is what tearDown's removeWhere matches on. It removes these 25 rows and
            // leaves the seed's own rows alone.
            member.addProperty("test", "paging");
            backend.table("statsMembers").add(member);
        }
    }

    @After
    public void tearDown() {
        backend.removeWhere("statsMembers", "test", "paging");
    }

    @Test
    public void unitsAndPeopleWithSearchAndPaging() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnfinishedActivity.class);
        intent.putExtra("statsYear", "2025");
        intent.putExtra("areaCode", "310118");
        UnfinishedActivity activity = open(intent);
        RecyclerView units = activity.findViewById(R.id.rv_search);
        // units 40001 (2 unfinished) and 40002 (2 + 25), and the footer
        AppTestSupport.waitUntil("the units", () -> units.getAdapter().getItemCount() == 3);
        assertEquals("未完服务中心列表", text(activity, R.id.tv_unfinish_title));
        tapRow(units, 1);
        // Row 1 is the second unit. Its tap must start an activity carrying that unit's adminId.
        assertEquals("40002", nextStarted(activity).getStringExtra("adminId"));

        ((AppCompatSpinner) activity.findViewById(R.id.acs_search_regulation)).setSelection(1);
        // The people mode uses a separate RecyclerView, so its adapter count starts from its own
        // first load.
        RecyclerView people = activity.findViewById(R.id.rv_member);
        // Following the comment above, 2 + 2 + 25 = 29 people exist. A count of 21 shows that the
        // first load stops short of them.
        AppTestSupport.waitUntil("the first page of people", () -> people.getAdapter().getItemCount() == 21);
        assertEquals("未完成人员列表", text(activity, R.id.tv_unfinish_title));
        // A scroll far past the end brings the last row into view, which is what makes the list
        // ask for the next page.
        people.scrollBy(0, 100_000);
        // 29 people plus the footer row give 30, so the second page holds all the remaining
        // people.
        AppTestSupport.waitUntil("the second page", () -> people.getAdapter().getItemCount() == 30);

        ((EditText) activity.findViewById(R.id.et_search)).setText("陈");
        click(activity.findViewById(R.id.tv_search_btn));
        // The search replaces the paged rows, leaving 2 adapter items.
        AppTestSupport.waitUntil("the search", () -> people.getAdapter().getItemCount() == 2);
        tapRow(people, 0);
        Intent person = nextStarted(activity);
        assertEquals("31001", person.getStringExtra("memberRoleId"));
        // The intent carries the person's unit name as well as the person's id.
        assertEquals("青浦区社区卫生服务中心", person.getStringExtra("unitName"));
    }
}
