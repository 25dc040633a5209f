/*
 * Tests the course tab, obtained from ARouter by its route, inside a plain BaseActivity after a
 * login. The first test checks the class course list, the latest-year heading, the other-years
 * list and the activities their taps start. The second seeds 21 shared, followed courses into the
 * stub backend. It then opens both lists of the shared tab and checks that making each list's view
 * again keeps both loaded pages. setUp gives each test a new host, and tearDown removes the seeded
 * rows by id.
 */
package com.fenvonia.modulecourse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvonia.extra.BaseActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.GatherRefScActivity;
import com.fenvonia.modulecourse.activity.TeachingListActivity;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The course tab (route /course/CourseFragment) in a host activity, as MainActivity holds it. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    private AppCompatActivity host;
    private Fragment course;

    @Before
    public void setUp() {
        login("13800000001", "123456");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // navigation() returns the fragment for the route. commitNow() makes its view exist before
        // the tests read course.getView().
        course = (Fragment) ARouter.getInstance().build("/course/CourseFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, course).commitNow();
    }

    @After
    public void tearDown() {
        // Ids 79101 to 79121, the range the second test adds, are removed from both tables after
        // every test, including one that fails midway.
        for (int i = 1; i <= 21; i++) {
            AppTestSupport.backend().removeWhere("teachingGathers", "teachingGatherId", String.valueOf(79100 + i));
            AppTestSupport.backend().removeWhere("gatherCollections", "teachingGatherId", String.valueOf(79100 + i));
        }
    }

    @Test
    public void classCoursesShowLatestYearAndOtherYears() {
        View view = course.getView();
        // The list is null until the fragment's content has been inflated, so the wait checks for
        // the view before its count.
        waitUntil("class courses", () -> view.findViewById(R.id.rvGatherRef) != null
                && ((RecyclerView) view.findViewById(R.id.rvGatherRef)).getAdapter().getItemCount() == 3);
        RecyclerView courses = view.findViewById(R.id.rvGatherRef);
        assertEquals("2024年", ((TextView) view.findViewById(R.id.tvFirstYear)).getText().toString());
        RecyclerView years = view.findViewById(R.id.rvYear);
        // Only one other year is listed (2023, as the tap below shows), and the latest, 2024, is
        // shown apart in tvFirstYear.
        assertEquals(1, years.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvClickMore).getVisibility());

        // The first class course is gather 70003 of class 20001, and its tap opens the lesson
        // list.
        click(courses.findViewHolderForAdapterPosition(0).itemView);
        Intent lessons = shadowOf(host).getNextStartedActivity();
        assertEquals(TeachingListActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals("70003", lessons.getStringExtra("teachingGatherId"));
        assertEquals("20001", lessons.getStringExtra("classId"));

        click(years.findViewHolderForAdapterPosition(0).itemView);
        Intent year = shadowOf(host).getNextStartedActivity();
        assertEquals(GatherRefScActivity.class.getName(), year.getComponent().getClassName());
        assertEquals("2023", year.getStringExtra("courseYear"));
    }

    @Test
    public void sharedAndFollowedCoursesKeepBothPagesWhenTheirListIsMadeAgain() {
        // 23 shared courses, 21 of them followed: two pages of 20 in each list
        for (int i = 1; i <= 21; i++) {
            JsonObject gather = new JsonObject();
            gather.addProperty("teachingGatherId", String.valueOf(79100 + i));
            gather.addProperty("type", "5");
            gather.addProperty("teachingGatherName", "共享课" + i);
            AppTestSupport.backend().table("teachingGathers").add(gather);
            JsonObject followed = new JsonObject();
            followed.addProperty("memberId", "10001");
            followed.addProperty("teachingGatherId", String.valueOf(79100 + i));
            followed.addProperty("updateTime", "1725148800000");
            AppTestSupport.backend().table("gatherCollections").add(followed);
        }
        ((TabLayout) course.getView().findViewById(R.id.tl_course)).getTabAt(1).select();
        waitUntil("the shared courses tab", () -> course.getChildFragmentManager()
                .findFragmentByTag(CourseTabFragment.class.getName()) != null);
        FragmentManager fragments = course.getChildFragmentManager()
                .findFragmentByTag(CourseTabFragment.class.getName()).getChildFragmentManager();
        // the rows and the footer
        assertEquals(23 + 1, rowsOfBothPagesInANewView(fragments, PlantformCourseFragment.class, R.id.rv_fragment_plantfrom_course));
        ((TabLayout) host.findViewById(R.id.tl_course2)).getTabAt(1).select();
        assertEquals(21 + 1, rowsOfBothPagesInANewView(fragments, CollectedCourseFragment.class, R.id.rv_fragment_collected_course));
    }

    /** Shows a list's first page, scrolls to its end for the second, then makes the list's view again. */
    private int rowsOfBothPagesInANewView(FragmentManager fragments, Class<? extends Fragment> list, int listId) {
        // A page of 20 rows plus the footer gives 21 for the first page.
        waitUntil("the first page", () -> host.findViewById(listId) != null
                && ((RecyclerView) host.findViewById(listId)).getAdapter().getItemCount() == 20 + 1);
        ((RecyclerView) host.findViewById(listId)).scrollBy(0, 100_000);
        waitUntil("the second page", () -> ((RecyclerView) host.findViewById(listId)).getAdapter().getItemCount() > 20 + 1);
        Fragment fragment = fragments.findFragmentByTag(list.getName());
        // Detaching and attaching keeps the fragment but destroys and recreates its view. The
        // count read afterwards comes from the new view's adapter, so it shows whether both pages
        // survive.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        return ((RecyclerView) host.findViewById(listId)).getAdapter().getItemCount();
    }
}
