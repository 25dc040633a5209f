/*
 * Logs in through StatsregTestSupport before each test and checks the pharmacy management screen
 * in three ways. The figures and charts of the personnel and course tabs must match the backend's
 * records, recreating the activity must leave one personnel fragment, and rebuilding the personnel
 * tab's view must give the same totals. The first test opens the screen by its router path from a
 * host activity, while the others build it directly.
 */
package com.fenvonia.moduleregulation.activity;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.fragment.PharmacyPersonnelFragment;
import com.fenvonia.modulestatistics.StatsregTestSupport;
import com.fenvonia.testsupport.AppTestSupport;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.fenvonia.modulestatistics.StatsregTestSupport.click;
import static com.fenvonia.modulestatistics.StatsregTestSupport.open;
import static com.fenvonia.modulestatistics.StatsregTestSupport.route;
import static com.fenvonia.modulestatistics.StatsregTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The personnel and course tabs of pharmacy management, computed from the stores, staff and records. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyManagementTest {

    @Before
    public void setUp() {
        StatsregTestSupport.login("13800000002", "abc12345");
    }

    @Test
    public void personnelAndCourseTabsShowTheDistrictsFiguresAndCharts() {
        Activity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PharmacyManagementActivity activity = open(route(host, "/regulation/PharmacyManagementActivity"));
        // The staff counts 3 + 2 + 3 add up to the personnel total of 8, spread over 4 stores.
        AppTestSupport.waitUntil("the staff", () -> text(activity, R.id.tv_type_total).equals("执业药师3人、药师2人、营业员3人"));
        assertEquals("参与培训门店总数：4家", text(activity, R.id.tv_store_total));
        assertEquals("参与培训人员总数：8人", text(activity, R.id.tv_personnel_total));
        PieChart stores = activity.findViewById(R.id.pc_store_number);
        assertEquals(3, stores.getData().getDataSet().getEntryCount());
        assertEquals("华新镇", stores.getData().getDataSet().getEntryForIndex(0).getLabel());
        // the three bars of a street stand side by side, not on top of each other
        List<IBarDataSet> bars = ((HorizontalBarChart) activity.findViewById(R.id.hbc_personnel)).getData().getDataSets();
        assertEquals(3, bars.size());
        // The assertion fails when the two first bars' x values are within 0.01 of each other; the
        // first set's first bar has height 2.
        assertNotEquals(bars.get(0).getEntryForIndex(0).getX(), bars.get(1).getEntryForIndex(0).getX(), 0.01f);
        assertEquals(2f, bars.get(0).getEntryForIndex(0).getY(), 0f);

        click(activity.findViewById(R.id.tv_course));
        // The course figures arrive after the tab switch, so the accuracy text is polled before
        // the other texts are read.
        AppTestSupport.waitUntil("the course figures", () -> text(activity, R.id.tv_accuracy_rate).equals("人均答题正确率：80%"));
        // 4 of 8 staff started, 8 lessons learned, 6700 s
        assertEquals("学习覆盖率：50%", text(activity, R.id.tv_learning_coverage));
        // 6700 s over 8 staff is 837.5 s, and the expected text uses 837, with the fraction
        // dropped, formatted by TimeUtil.timeText.
        assertEquals("人均学习时长：" + TimeUtil.timeText(837), text(activity, R.id.tv_store_learning_hours));
        HorizontalBarChart offices = activity.findViewById(R.id.hbc_learning_statistical);
        // The offices chart gets its data from a later reply, so it is polled separately.
        AppTestSupport.waitUntil("the offices", () -> offices.getData() != null);
        IBarDataSet accuracy = offices.getData().getDataSets().get(0);
        assertEquals(80f, accuracy.getEntryForIndex(0).getY(), 0f);
        assertEquals(80f, accuracy.getEntryForIndex(1).getY(), 0f);
        // The first two offices are at 80 and the third is drawn at zero.
        assertEquals(0f, accuracy.getEntryForIndex(2).getY(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hbc_learning_statistical).getVisibility());
    }

    @Test
    public void aRecreatedScreenShowsOnePersonnelTab() {
        ActivityController<PharmacyManagementActivity> controller = Robolectric.buildActivity(PharmacyManagementActivity.class).setup();
        controller.recreate();
        int personnel = 0;
        // After recreate the FragmentManager restores the earlier fragments, so a count of one
        // shows the activity added no second copy.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PharmacyPersonnelFragment) {
                personnel++;
            }
        }
        assertEquals(1, personnel);
    }

    @Test
    public void personnelTotalsStayTheSameWhenTheTabsViewIsMadeAgain() {
        PharmacyManagementActivity activity = Robolectric.buildActivity(PharmacyManagementActivity.class).setup().get();
        // Both totals must be set before the view is rebuilt, so the later check compares against
        // a finished first load.
        AppTestSupport.waitUntil("the staff", () -> text(activity, R.id.tv_type_total).equals("执业药师3人、药师2人、营业员3人")
                && text(activity, R.id.tv_store_total).equals("参与培训门店总数：4家"));
        // the personnel tab's view is made again while the fragment is kept
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment personnel = fragments.findFragmentById(R.id.fl_pharmacy);
        // Detach destroys the tab's view and attach creates a new one for the same fragment
        // instance.
        fragments.beginTransaction().detach(personnel).commitNow();
        fragments.beginTransaction().attach(personnel).commitNow();
        // the new view asks for the figures again; both replies have come once both texts are set
        AppTestSupport.waitUntil("the staff again", () -> !text(activity, R.id.tv_type_total).isEmpty()
                && !text(activity, R.id.tv_store_total).equals("参与培训门店总数：0家"));
        // The rebuilt view must show exactly the first load's figures, neither a sum of two loads
        // nor a partial count.
        assertEquals("执业药师3人、药师2人、营业员3人", text(activity, R.id.tv_type_total));
        assertEquals("参与培训门店总数：4家", text(activity, R.id.tv_store_total));
        assertEquals("参与培训人员总数：8人", text(activity, R.id.tv_personnel_total));
    }
}
