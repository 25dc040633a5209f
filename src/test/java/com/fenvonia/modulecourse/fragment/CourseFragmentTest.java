package com.fenvonia.modulecourse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvonia.extra.BaseActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.GatherRefScActivity;
import com.fenvonia.modulecourse.activity.TeachingListActivity;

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
        course = (Fragment) ARouter.getInstance().build("/course/CourseFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, course).commitNow();
    }

    @Test
    public void classCoursesShowLatestYearAndOtherYears() {
        View view = course.getView();
        waitUntil("class courses", () -> view.findViewById(R.id.rvGatherRef) != null
                && ((RecyclerView) view.findViewById(R.id.rvGatherRef)).getAdapter().getItemCount() == 3);
        RecyclerView courses = view.findViewById(R.id.rvGatherRef);
        assertEquals("2024年", ((TextView) view.findViewById(R.id.tvFirstYear)).getText().toString());
        RecyclerView years = view.findViewById(R.id.rvYear);
        assertEquals(1, years.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvClickMore).getVisibility());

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
}
