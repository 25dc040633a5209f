/*
 * Follows a shared course across two screens that share the backend's state. The course tab
 * fragment lists shared courses, a tap opens that course's lesson list, and the follow button
 * there marks it followed on the server. Selecting the fragment's second tab then loads the
 * followed list, and going back to the first tab shows the followed badge on the same row, so the
 * steps depend on this order.
 */
package com.fenvonia.modulecourse.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvonia.extra.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.idle;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.modulecourse.CourseTestSupport.tapRow;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared courses: following one from its lesson list puts it under 我的关注. */
@RunWith(RobolectricTestRunner.class)
public class SharedCoursesTest {

    @Test
    public void followedCourseShowsInFollowedList() {
        login("13800000003", "teach123");
        AppCompatActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CourseTabFragment tab = new CourseTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil("the shared courses", () -> host.findViewById(R.id.rv_fragment_plantfrom_course) != null
                && ((RecyclerView) host.findViewById(R.id.rv_fragment_plantfrom_course)).getAdapter().getItemCount() >= 3);
        RecyclerView shared = host.findViewById(R.id.rv_fragment_plantfrom_course);
        tapRow(shared, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PlantformCourseListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("70005", intent.getStringExtra("teachingGatherId"));
        // "0" marks the course as not yet followed, which the follow button's initial text
        // confirms below.
        assertEquals("0", intent.getStringExtra("collected"));
        assertEquals("5", intent.getStringExtra("sendType"));

        // Built from the captured intent so the lesson list gets the same extras the fragment
        // sent.
        PlantformCourseListActivity lessons = Robolectric.buildActivity(PlantformCourseListActivity.class, intent).setup().get();
        TextView follow = lessons.findViewById(R.id.tv_collect);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        // The label changes only after the server answers, so it is polled; contentEquals compares
        // the CharSequence from getText directly.
        waitUntil("following", () -> "已关注".contentEquals(follow.getText()));

        ((TabLayout) host.findViewById(R.id.tl_course2)).getTabAt(1).select();
        // Runs the posted tab-change work so the followed page exists before the wait.
        idle();
        waitUntil("the followed course", () -> host.findViewById(R.id.rv_fragment_collected_course) != null
                && ((RecyclerView) host.findViewById(R.id.rv_fragment_collected_course)).getAdapter().getItemCount() >= 2);
        RecyclerView followed = host.findViewById(R.id.rv_fragment_collected_course);
        assertEquals("安全教育", ((TextView) followed.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_teaching_gather_name)).getText().toString());
        ((TabLayout) host.findViewById(R.id.tl_course2)).getTabAt(0).select();
        // Polled because the shared list refreshes after the tab switch; isShown also needs every
        // parent of the badge to be visible.
        waitUntil("the shared list badge", () -> shared.findViewHolderForAdapterPosition(0) != null
                && shared.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_is_collected).isShown());
    }
}
