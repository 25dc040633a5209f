/*
 * Opens CourseInClassActivity the way the class detail does, through its ARouter route with a
 * classId, then captures the intent ARouter starts and builds the activity from it. After login it
 * waits for class 20002's list to hold one course and checks the course name. It then taps the row
 * to check that TeachingListActivity is started with that course's teachingGatherId.
 */
package com.fenvonia.modulecourse.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.modulecourse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The courses of one class (route /course/CourseInClassActivity, from the class detail). */
@RunWith(RobolectricTestRunner.class)
public class CourseInClassActivityTest {

    @Test
    public void showsOnlyTheClassCourses() {
        login("13800000001", "123456");
        // Navigating with the application context makes Robolectric record the start instead of
        // running the screen, so the intent is taken from getNextStartedActivity.
        ARouter.getInstance().build("/course/CourseInClassActivity").withString("classId", "20002")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the captured intent means the screen receives exactly the extras ARouter
        // put in.
        CourseInClassActivity activity = Robolectric.buildActivity(CourseInClassActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_course_in_class);
        // One item shows that only the courses of class 20002 are listed.
        waitUntil("the class courses", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("小小发明家", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
        // CourseTestSupport.click lifts the click debounce and moves the clock past it, so the row
        // tap is not swallowed.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent lessons = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeachingListActivity.class.getName(), lessons.getComponent().getClassName());
        // The started intent must carry gather 70004, the course shown in row 0.
        assertEquals("70004", lessons.getStringExtra("teachingGatherId"));
    }
}
