/*
 * Walks the statistics screens in order under Robolectric. RegulationActivity lists the units
 * given in idList and filters them by search, and a tapped unit opens AdminDetailActivity. Its
 * unfinished row opens AdminMembersActivity, a person there opens AdminIndividualDetailActivity,
 * and that screen's unlearned count opens UnfinishedCourseActivity. Each screen is built with open
 * from the intent the previous one started, so the extras passed along are tested together with
 * the texts shown. The second test adds a unit without people to the admins table, and tearDown
 * removes it by adminId "49999".
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.librarycommon.util.TimeUtil;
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

import java.util.ArrayList;
import java.util.Arrays;

import static com.fenvonia.modulestatistics.StatsregTestSupport.click;
import static com.fenvonia.modulestatistics.StatsregTestSupport.nextStarted;
import static com.fenvonia.modulestatistics.StatsregTestSupport.open;
import static com.fenvonia.modulestatistics.StatsregTestSupport.pickYear;
import static com.fenvonia.modulestatistics.StatsregTestSupport.tapRow;
import static com.fenvonia.modulestatistics.StatsregTestSupport.text;
import static org.junit.Assert.assertEquals;

/** A district's units, one unit's figures and people, one person's figures and unlearned lessons. */
@RunWith(RobolectricTestRunner.class)
public class UnitStatisticsTest {

    /**
     * Needed by the second test to add a row, and by tearDown to remove it.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        StatsregTestSupport.login("13800000003", "teach123");
        backend = AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        backend.removeWhere("admins", "adminId", "49999");
    }

    @Test
    public void unitListSearchLeadsToTheUnitPersonAndUnlearnedLessons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegulationActivity.class);
        intent.putExtra("statsYear", "2025");
        // The list shows only the ids passed here, hence the count of 2.
        intent.putStringArrayListExtra("idList", new ArrayList<>(Arrays.asList("40001", "40002")));
        RegulationActivity units = open(intent);
        RecyclerView list = units.findViewById(R.id.rv_admin);
        AppTestSupport.waitUntil("the units", () -> list.getAdapter().getItemCount() == 2);
        ((EditText) units.findViewById(R.id.et_search)).setText("第二");
        click(units.findViewById(R.id.tv_search_btn));
        // The search text narrows the two units to one.
        AppTestSupport.waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        ((EditText) units.findViewById(R.id.et_search)).setText("");
        click(units.findViewById(R.id.tv_search_btn));
        // An empty search must bring back the full list, not leave the previous filter in place.
        AppTestSupport.waitUntil("all units again", () -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 0);

        AdminDetailActivity unit = open(nextStarted(units));
        // The unit's name is loaded after the activity opens, so its text is polled instead of
        // read at once.
        AppTestSupport.waitUntil("the unit", () -> text(unit, R.id.tv_admin).equals("青浦区社区卫生服务中心"));
        click(unit.findViewById(R.id.tv_year));
        pickYear(2025);
        // The figures reload after a year is picked. The unfinished count is polled first, and the
        // other texts are then read directly on the assumption that they arrived in the same
        // update.
        AppTestSupport.waitUntil("the 2025 figures", () -> text(unit, R.id.tv_count_unfinished).equals("未完成学习人数:2人"));
        // 4 people, 12 lessons, 12800 s, right answers 970 / 12 records
        assertEquals("人均学习课时：3.0个", text(unit, R.id.tv_count_learning_homework));
        // 12800 s / 4 people = 3200 s. The expected text uses the same TimeUtil.timeText as the
        // screen, so this check does not depend on the time format.
        assertEquals("人均学习时长：" + TimeUtil.timeText(3200), text(unit, R.id.tv_learning_times_homework));
        // 970 / 12 = 80.8, and the screen shows 81%, so the value is rounded to the nearest whole
        // percent, not cut off.
        assertEquals("人均正确率：81%", text(unit, R.id.tv_percentage_homework));
        assertEquals("人员统计:4人", text(unit, R.id.tv_total_member));

        click(unit.findViewById(R.id.rl_unfinished));
        AdminMembersActivity members = open(nextStarted(unit));
        RecyclerView people = members.findViewById(R.id.rv_search);
        // two unfinished people and the footer row
        AppTestSupport.waitUntil("the unfinished people", () -> people.getAdapter().getItemCount() == 3);
        tapRow(people, 0);
        Intent personIntent = nextStarted(members);
        // Row 0 of the unfinished list must pass this person's memberRoleId to the next screen.
        assertEquals("30002", personIntent.getStringExtra("memberRoleId"));

        AdminIndividualDetailActivity person = open(personIntent);
        assertEquals("李小红", text(person, R.id.tv_name));
        click(person.findViewById(R.id.tv_year));
        pickYear(2025);
        // The lesson counts agree: 2 learned + 3 unlearned = 5 in all.
        AppTestSupport.waitUntil("the person's 2025 lessons", () -> text(person, R.id.tv_total_count).equals("全部课时：5"));
        assertEquals("已学习课时：2", text(person, R.id.tv_finished_count));
        assertEquals("未学习课时：3", text(person, R.id.tv_unfinished_count));
        // The person's figures are polled separately, since they need not arrive together with the
        // lesson counts.
        AppTestSupport.waitUntil("the person's figures", () -> text(person, R.id.tv_percentage_homework).equals("平均正确率：70%"));
        assertEquals("学习时长：" + TimeUtil.timeText(3000), text(person, R.id.tv_learning_times_homework));

        click(person.findViewById(R.id.ll_unfinished_count));
        UnfinishedCourseActivity courses = open(nextStarted(person));
        RecyclerView gathers = courses.findViewById(R.id.rv_unfinished_course);
        // Two groups of unlearned lessons, each group holding its own nested list of lessons.
        assertEquals(2, gathers.getAdapter().getItemCount());
        // findViewByPosition returns only rows already laid out. This relies on open having laid
        // out both the outer list and the nested one.
        RecyclerView lessons = gathers.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_teaching_volist);
        TextView first = lessons.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_plan_name);
        assertEquals("第2课时：糖尿病管理", first.getText().toString().trim());
    }

    @Test
    public void unitWithoutPeopleShowsZeroAveragesNotADivisionByZero() {
        JsonObject empty = new JsonObject();
        empty.addProperty("adminId", "49999");
        empty.addProperty("name", "空单位");
        backend.table("admins").add(empty);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminDetailActivity.class);
        intent.putExtra("adminId", "49999");
        AdminDetailActivity unit = open(intent);
        AppTestSupport.waitUntil("the empty unit", () -> text(unit, R.id.tv_admin).equals("空单位"));
        assertEquals("人均学习时长：0分钟", text(unit, R.id.tv_learning_times_homework));
        assertEquals("人均学习课时：0个", text(unit, R.id.tv_count_learning_homework));
        // nobody to list: the rows open nothing
        click(unit.findViewById(R.id.rl_total));
        // A null next intent means the tap on the total row started no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(unit).getNextStartedActivity());
    }
}
