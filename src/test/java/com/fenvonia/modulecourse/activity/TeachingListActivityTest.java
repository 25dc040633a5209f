/*
 * Tests the lesson list of one gather against the stub backend. The first test plays a video
 * lesson by calling the play-state callback, then checks that the watched seconds reach the
 * backend and that the row's status mark goes away. It also checks that tapping a file lesson
 * starts TeachFileActivity with the lesson id and number. The second test opens a course, plays
 * its first lesson and checks that the player's media address is the backend's file and answers
 * HTTP 200.
 */
package com.fenvonia.modulecourse.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulecourse.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.fenvonia.backendstub.BackendStub.str;
import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.idle;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lessons of a gather: a video lesson reports the seconds watched, a file lesson opens TeachFileActivity. */
@RunWith(RobolectricTestRunner.class)
public class TeachingListActivityTest {

    /**
     * Scrolls the row into view, lets the list lay out, and reports whether a holder is bound at
     * that position. Waits call it on every poll because the list may rebind at any time.
     */
    private static boolean scrolled(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position) != null;
    }

    @Test
    public void playingReportsWatchedTimeAndFileLessonOpensPages() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingListActivity.class)
                .putExtra("teachingGatherId", "70001").putExtra("classId", "20001");
        TeachingListActivity activity = Robolectric.buildActivity(TeachingListActivity.class, intent).setup().get();
        RecyclerView lessons = activity.findViewById(R.id.rvLearning);
        // The first row is the file lesson and the second is the video lesson, as the taps below
        // show.
        waitUntil("the lessons", () -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("学习反馈", ((TextView) activity.findViewById(R.id.tvFeedback)).getText().toString());
        lessons.scrollToPosition(1);
        idle();
        View video = lessons.findViewHolderForAdapterPosition(1).itemView;
        // tvStatus shows on the video lesson before it has been watched.
        assertEquals(View.VISIBLE, video.findViewById(R.id.tvStatus).getVisibility());

        click(video);
        waitUntil("the video", () -> activity.findViewById(R.id.playerView).getVisibility() == View.VISIBLE);
        // The callback is called by hand because no real playback happens. The 2.3 s of real time
        // between true and false is what makes the reported seconds at least 2.
        activity.onIsPlayingChanged(true);
        Thread.sleep(2300);
        activity.onIsPlayingChanged(false);
        // Re-scrolling on each poll keeps row 1 bound while the list reloads after the report.
        waitUntil("the lesson counted", () -> scrolled(lessons, 1)
                && lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvStatus).getVisibility() == View.GONE);
        JsonObject learning = AppTestSupport.backend().find("teachingRefLearnings", "teachingRefId", "60002");
        assertTrue(Long.parseLong(str(learning, "learningSeconds")) >= 2);

        lessons.scrollToPosition(0);
        idle();
        click(lessons.findViewHolderForAdapterPosition(0).itemView);
        // Takes the intent the tap started, without launching the activity, so its extras can be
        // checked.
        Intent pages = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeachFileActivity.class.getName(), pages.getComponent().getClassName());
        assertEquals("60001", pages.getStringExtra("teachingRefId"));
        assertEquals(1, pages.getIntExtra("teachingNo", 0));
    }

    @Test
    public void aCourseOpensOnItsFirstLessonAndPlaysItsVideoFromTheServer() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingListActivity.class)
                .putExtra("teachingGatherId", "70003").putExtra("classId", "20001");
        TeachingListActivity activity = Robolectric.buildActivity(TeachingListActivity.class, intent).setup().get();
        RecyclerView lessons = activity.findViewById(R.id.rvLearning);
        waitUntil("the lessons", () -> lessons.getAdapter().getItemCount() == 2);

        // ivPlay plays the first lesson, and the wait lasts until the player is attached to the
        // view.
        click(activity.findViewById(R.id.ivPlay));
        PlayerView player = activity.findViewById(R.id.playerView);
        waitUntil("the video", () -> player.getPlayer() != null);
        String address = player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        assertEquals(AppTestSupport.backend().baseUrl() + "files/video.mp4", address);
        // A real request to the stub backend shows that the file at that address is served.
        assertEquals(200, ((HttpURLConnection) new URL(address).openConnection()).getResponseCode());
    }
}
