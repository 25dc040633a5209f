/*
 * Tests CourseListActivity opened through its ARouter route for class 20001, with open() capturing
 * the intent ARouter starts and building the activity from it. One test sets learningTime on two
 * lessons in the backend, then waits for the lessons and the course name. It checks the
 * extension-lesson section and taps the cover to see which lesson "继续学习" opens. The other test
 * opens a gather with no lessons and expects the no-data view.
 */
package com.fenvonia.modulecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.modulecourse.R;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old lesson list (route /course/CourseListActivity): lessons, extension lessons and "继续学习". */
@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    private static CourseListActivity open(String gatherId) {
        // Both extras go through the route, just as a real caller would pass them.
        ARouter.getInstance().build("/course/CourseListActivity")
                .withString("teachingGatherId", gatherId).withString("classId", "20001")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
    }

    @Test
    public void continueLearningPicksTheLatestStudiedLesson() {
        login("13800000001", "123456");
        // Lesson 60002 gets the larger learningTime, 2000 against 1000, so it is the latest
        // studied lesson and the one "继续学习" should pick.
        AppTestSupport.backend().find("teachingRefs", "teachingRefId", "60001").addProperty("learningTime", "1000");
        AppTestSupport.backend().find("teachingRefs", "teachingRefId", "60002").addProperty("learningTime", "2000");
        CourseListActivity activity = open("70001");
        RecyclerView lessons = activity.findViewById(R.id.rv_course_list);
        // Waiting on both the lesson count and the course-name text ensures the gather's details
        // have arrived as well as its lessons.
        waitUntil("the lessons", () -> lessons.getAdapter().getItemCount() == 2
                && "课程：认识植物".contentEquals(((TextView) activity.findViewById(R.id.tv_course_name)).getText()));
        // The extension-lesson section is visible and its list holds two items.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fore_course_list).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_release_fore_course_list)).getAdapter().getItemCount());
        // The continue label ends with the name of the lesson that has the larger learningTime.
        assertTrue(((TextView) activity.findViewById(R.id.tv_course_list_name)).getText().toString().endsWith("第二课 植物的一生"));

        // Tapping the cover starts TeachFileActivity for lesson 60002 as teaching number 2. The
        // default of 0 in getIntExtra makes a missing extra fail the check.
        click(activity.findViewById(R.id.iv_cover));
        Intent study = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeachFileActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("60002", study.getStringExtra("teachingRefId"));
        assertEquals(2, study.getIntExtra("teachingNo", 0));
    }

    @Test
    public void gatherWithoutLessonsShowsNoData() {
        login("13800000001", "123456");
        // Gather 79999 has no lessons in the backend data.
        Activity activity = open("79999");
        waitUntil("no data", () -> activity.findViewById(R.id.ll_course_no_data).getVisibility() == View.VISIBLE);
        // The refresh layout is hidden while the no-data view is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.srl_course_list).getVisibility());
    }
}
