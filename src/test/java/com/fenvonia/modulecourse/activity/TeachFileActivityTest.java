/*
 * Tests the page-by-page lesson study screen against the stub backend. Each test logs in, may seed
 * an earlier study or edit backend rows, then opens the activity for a lesson id and moves through
 * its ViewPager with simulated touches. page() finds the visible fragment's view. swipe and tap
 * send raw touch events to the activity and run the main looper on, and next and turnTo press the
 * page's next button and wait for the pager to move. Answers go through dialogs and drag gestures,
 * and the finish dialog carries the score and a clock that is read by reflection. The activity
 * field, replaced by each open(), is the state all helpers share.
 */
package com.fenvonia.modulecourse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.fragment.TeachFileFragment;
import com.fenvonia.modulecourse.view.ClockView;
import com.fenvonia.modulecourse.view.SimpleVideoView;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.fenvonia.backendstub.BackendStub.str;
import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.idle;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.modulecourse.CourseTestSupport.tapRow;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Studying a lesson page by page: the guide, turning only past a finished page, answering the
 * questions of each kind, the finish score, and a page of each kind with its file.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachFileActivityTest {

    /**
     * Set by open(). Every helper reads it, so open must come first in each test.
     */
    private TeachFileActivity activity;

    /**
     * Only the fragment that has the user-visible hint and a created view counts as the current
     * page. A null result means no page is ready yet, and the waits treat it that way.
     */
    private View page() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeachFileFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** A finger on the screen from (fromX, y) to (toX, y), lifted where it stops. */
    private void swipe(float fromX, float toX, float y) {
        // All events share one down time, and the five moves advance evenly. For example, from 800
        // to 200 they pass 680, 560, 440, 320 and 200, and the up follows 120 ms after the down.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 5; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 5, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, toX, y, 0));
        // Running the looper 1.1 s on lets the scroll, its settling and any delayed posts from the
        // gesture happen before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A tap at the middle of the view, which reaches whatever lies on top there. */
    private void tap(View view) {
        int[] at = new int[2];
        // Screen coordinates are needed because the events go to the activity and are routed from
        // its root, so whatever view covers this spot receives them.
        view.getLocationOnScreen(at);
        swipe(at[0] + view.getWidth() / 2f, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** 下一页, after a tap on the page where its page buttons (shown for 2 s after one) are hidden. */
    private void next() {
        // Looked up on the current page each call, since every page has its own buttons.
        View button = page().findViewById(R.id.ll_right);
        // When the buttons are hidden, a tap low on the page, at 90% of its height, brings them
        // back before the button is pressed.
        if (!button.isShown()) {
            int[] at = new int[2];
            page().getLocationOnScreen(at);
            swipe(at[0] + page().getWidth() / 2f, at[0] + page().getWidth() / 2f, at[1] + page().getHeight() * 0.9f);
        }
        // Fails here rather than tapping a hidden button, whose spot would pass the tap to the
        // view beneath.
        assertTrue(button.isShown());
        tap(button);
    }

    private void turnTo(int index) {
        next();
        ViewPager pager = activity.findViewById(R.id.vp_teach_file);
        // Both conditions are needed because the pager's index can change before the new fragment
        // has made its view.
        waitUntil("page " + index, () -> pager.getCurrentItem() == index && page() != null);
    }

    private void answer(RecyclerView questions, int row, int option) {
        // Opens the question's option dialog, taken as the latest dialog shown, so no other dialog
        // may open in between.
        click(questions.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_show_palist));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog.findViewById(R.id.rv_palist), option);
        click(dialog.findViewById(R.id.btn_submit));
        // The row's holder is looked up again inside the wait because the list may rebind after
        // the answer and replace it.
        waitUntil("the answer marked", () -> !dialog.isShowing() && questions.findViewHolderForAdapterPosition(row) != null
                && questions.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_right_or_wrong).isShown());
    }

    /** Drags the card onto the middle of the answer box, as a finger does. */
    private static void drag(View card, View box) {
        // Both rectangles are in window coordinates, so the card's centre and the box's centre can
        // be compared.
        Rect from = new Rect();
        Rect to = new Rect();
        card.getGlobalVisibleRect(from);
        box.getGlobalVisibleRect(to);
        long now = SystemClock.uptimeMillis();
        // A down at the card's centre, one move to the box's centre and an up there make the
        // shortest drag, and idle() then lets the drop take effect.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY(), 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, to.centerX(), to.centerY(), 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, to.centerX(), to.centerY(), 0));
        idle();
    }

    /** An earlier, unfinished study of lesson 60001 by member 10001, as the server keeps it. */
    private static void savedStudy(String learningId, String pageNo, String seconds) {
        // Status "0" is the unfinished state, since the first test reads "1" for the same lesson
        // once it is finished.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("teachingRefLearningId", learningId);
        earlier.addProperty("teachingRefId", "60001");
        earlier.addProperty("memberId", "10001");
        earlier.addProperty("currentPageNo", pageNo);
        earlier.addProperty("learningSeconds", seconds);
        earlier.addProperty("learningStatus", "0");
        // Added straight to the stub backend's table, so the activity's load of lesson 60001 finds
        // it.
        AppTestSupport.backend().table("teachingRefLearnings").add(earlier);
    }

    private void open(String teachingRefId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachFileActivity.class)
                .putExtra("teachingRefId", teachingRefId).putExtra("teachingNo", 1).putExtra("planName", "课时");
        // setup() runs create, start and resume, so the loads the screen starts are already
        // running when open returns.
        activity = Robolectric.buildActivity(TeachFileActivity.class, intent).setup().get();
    }

    private Dialog finishDialog() {
        // The finish dialog is recognised by its tv_right_percent view, because the question and
        // warning dialogs are also the latest dialog at times.
        waitUntil("the score", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_percent) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void studyTurnsOnlyPastFinishedPagesAndEndsWithTheScore() {
        login("13800000001", "123456");
        // an earlier study of this lesson took 1 h 2 min 5 s
        savedStudy("1999001", "0", "3725");
        open("60001");
        // The guide shows here because this test never sets teachFileNoRemind, while the tests
        // that set it see rl_guide GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_guide).getVisibility());
        click(activity.findViewById(R.id.tv_close));
        waitUntil("the pages", () -> page() != null);

        // a page without questions turns at once
        turnTo(1);
        // the question list turns only when every question is answered, by button or by swipe
        next();
        // The button refuses with this toast while questions are open.
        assertEquals("要进行完答题才可以到下一页哟！", ShadowToast.getTextOfLatestToast());
        swipe(page().getWidth() * 0.8f, page().getWidth() * 0.2f, page().getHeight() * 0.5f);
        // The swipe is refused too, so the pager stays on index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_teach_file)).getCurrentItem());
        RecyclerView questions = page().findViewById(R.id.rv_question);
        // The questions load after the page appears, so the rows are awaited before any answer.
        waitUntil("the questions", () -> questions.getAdapter().getItemCount() == 2);
        answer(questions, 0, 1);  // B, wrong
        answer(questions, 1, 1);  // F, right
        // an answered question shows its answer and analysis instead of 提交
        click(questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_show_palist));
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review.findViewById(R.id.tv_item_answer).isShown());
        assertEquals("正确答案:A", ((TextView) review.findViewById(R.id.tv_item_answer)).getText().toString());
        assertFalse(review.findViewById(R.id.btn_submit).isShown());
        click(review.findViewById(R.id.btn_dismiss));
        turnTo(2);

        // drag single choice: a wrong card goes back, the right one finishes the page
        View single = page();
        // Waiting for the second card's text makes sure the options are bound before dragging.
        waitUntil("the options", () -> "光合作用".contentEquals(((TextView) single.findViewById(R.id.tv_single_content_two)).getText()));
        // Card one is the wrong one, so rl_single stays GONE after it is dropped and shows only
        // after card two is dropped.
        drag(single.findViewById(R.id.cv_single_one), single.findViewById(R.id.cv_single_election));
        assertEquals(View.GONE, single.findViewById(R.id.rl_single).getVisibility());
        drag(single.findViewById(R.id.cv_single_two), single.findViewById(R.id.cv_single_election));
        assertEquals(View.VISIBLE, single.findViewById(R.id.rl_single).getVisibility());
        turnTo(3);

        // judgement: a wrong choice asks again, the right one lets the study end
        View judgement = page();
        waitUntil("the judgement", () -> judgement.findViewById(R.id.ll_judgement_question).isShown());
        // A wrong choice turns tv_choice into 再次答题. Tapping it asks again, and the right answer
        // then turns it into 继续, which ends the study.
        click(judgement.findViewById(R.id.tv_wrong));
        assertEquals("再次答题", ((TextView) judgement.findViewById(R.id.tv_choice)).getText().toString());
        click(judgement.findViewById(R.id.tv_choice));
        click(judgement.findViewById(R.id.tv_yes));
        assertEquals("继续", ((TextView) judgement.findViewById(R.id.tv_choice)).getText().toString());
        click(judgement.findViewById(R.id.tv_choice));

        // 2 of the 3 reported answers are right; the clock shows the minute and second in the hour
        Dialog finish = finishDialog();
        // 2 right of 3 is 66.67%, which is shown as 66, so the percentage is cut, not rounded.
        assertEquals("66%", ((TextView) finish.findViewById(R.id.tv_right_percent)).getText().toString());
        long seconds = activity.getLearningSeconds();
        // The earlier 3725 s plus this run. The upper bound of 5400 s only allows for test time,
        // which is well under half an hour.
        assertTrue(seconds >= 3725 && seconds < 3600 + 30 * 60);
        ClockView clock = finish.findViewById(R.id.clockview);
        // For 3725 s, 3725 % 3600 / 60 = 1 and 3725 % 60 = 5, so the clock would show minute 1,
        // second 5.
        assertEquals((int) (seconds % 3600 / 60), field(clock, "minute"));
        assertEquals((int) (seconds % 60), field(clock, "second"));
        click(finish.findViewById(R.id.iv_finish));
        // The wait ends once finish() is called, and the stored row then has status "1".
        waitUntil("the study saved", activity::isFinishing);
        assertEquals("1", str(AppTestSupport.backend().find("teachingRefLearnings", "teachingRefId", "60001"), "learningStatus"));
    }

    /**
     * Reads a private int declared on the target's own class, not an inherited one. Any reflection
     * failure becomes an AssertionError, so the test fails with the cause attached.
     */
    private static int field(Object target, String name) {
        try {
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void leavingEarlyWarnsAndTheNextStudyResumes() {
        // A second user whose progress is later found under member 10003, with no saved study of
        // this lesson.
        login("13800000003", "teach123");
        // Setting this keeps the guide from covering the pages.
        PreferencesUtils.putPermanentBoolean(RuntimeEnvironment.getApplication(), "teachFileNoRemind", true);
        open("60001");
        waitUntil("the pages", () -> page() != null);
        turnTo(1);
        // Leaving on pager index 1 warns. The title counts pages from 1, so index 1 reads 第2页.
        activity.onBackPressed();
        waitUntil("the warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.tv_dialog_title)).getText().toString().contains("学到了第2页"));
        // btn_back closes at once, and the progress reaches the backend afterwards, hence the wait
        // for currentPageNo "1".
        click(warning.findViewById(R.id.btn_back));
        assertTrue(activity.isFinishing());
        waitUntil("the progress saved", () -> "1".equals(str(AppTestSupport.backend().find("teachingRefLearnings", "memberId", "10003"), "currentPageNo")));

        open("60001");
        // Comparing with the warning makes sure this is the new screen's dialog, because the
        // warning stays the latest dialog until another one is shown.
        waitUntil("the resume question", () -> ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog() != null);
        Dialog resume = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) resume.findViewById(R.id.tv_dialog_title)).getText().toString().contains("学到第2页"));
        click(resume.findViewById(R.id.btn_continue));
        ViewPager pager = activity.findViewById(R.id.vp_teach_file);
        // A set adapter shows the pages have loaded before the index is trusted.
        waitUntil("the saved page", () -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
    }

    @Test
    public void theResumeQuestionIsNotCountedAsStudyTime() {
        login("13800000001", "123456");
        PreferencesUtils.putPermanentBoolean(RuntimeEnvironment.getApplication(), "teachFileNoRemind", true);
        // Seeds a study paused at page index 1 after 100 s.
        savedStudy("1999002", "1", "100");
        open("60001");
        waitUntil("the resume question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the question stays a minute on screen before it is answered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue));
        long seconds = activity.getLearningSeconds();
        // Counting the minute the question was shown would give at least 160 s, so staying under
        // 110 s shows that it was left out.
        assertTrue("study time " + seconds, seconds >= 100 && seconds < 110);
    }

    @Test
    public void multipleAndCompositeAnswersAreChecked() {
        login("13800000001", "123456");
        PreferencesUtils.putPermanentBoolean(RuntimeEnvironment.getApplication(), "teachFileNoRemind", true);
        open("60004");
        waitUntil("the pages", () -> page() != null);
        // teachFileNoRemind keeps the guide hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_guide).getVisibility());

        // multiple choice (AC): a wrong card is refused, the page ends once both right cards are in
        View multiple = page();
        waitUntil("the options", () -> "春晓".contentEquals(((TextView) multiple.findViewById(R.id.tv_multiple_content_two)).getText()));
        View box = multiple.findViewById(R.id.cv_multiple_election);
        // Card two holds a wrong option and is refused. Card one is right, but one right card
        // leaves the page unfinished, so next() gets the toast.
        drag(multiple.findViewById(R.id.cv_multiple_two), box);
        drag(multiple.findViewById(R.id.cv_multiple_one), box);
        next();
        assertEquals("要进行完答题才可以到下一页哟！", ShadowToast.getTextOfLatestToast());
        // The third card completes AC and shows tv_multiple_continue.
        drag(multiple.findViewById(R.id.cv_multiple_three), box);
        // Tapped through the activity, as a finger would, rather than clicked directly.
        tap(multiple.findViewById(R.id.tv_multiple_continue));
        // page() != multiple waits until the new fragment's view, not the old one, is current.
        waitUntil("page 1", () -> ((ViewPager) activity.findViewById(R.id.vp_teach_file)).getCurrentItem() == 1 && page() != multiple);

        // composite: each word goes to its own box; a word in the wrong box comes back
        View composite = page();
        // The same TextView shows each word in turn and changes only after a right drop.
        TextView word = composite.findViewById(R.id.tv_option_content);
        waitUntil("the first word", () -> "春天".contentEquals(word.getText()));
        View seasons = composite.findViewById(R.id.cv_answer_mto);
        View animals = composite.findViewById(R.id.cv_answer_mts);
        drag(composite.findViewById(R.id.cv_option_content), seasons);
        // 春天 in the seasons box is right, so 秋天 comes next.
        assertEquals("秋天", word.getText().toString());
        drag(composite.findViewById(R.id.cv_option_content), animals);
        // 秋天 dropped on the animals box is wrong, so it stays.
        assertEquals("秋天", word.getText().toString());
        drag(composite.findViewById(R.id.cv_option_content), seasons);
        drag(composite.findViewById(R.id.cv_option_content), animals);
        // After 秋天 goes to seasons and the last word goes to animals, tv_lower shows.
        assertEquals(View.VISIBLE, composite.findViewById(R.id.tv_lower).getVisibility());
        tap(composite.findViewById(R.id.tv_lower));

        // both questions end right: the last answer counts
        assertEquals("100%", ((TextView) finishDialog().findViewById(R.id.tv_right_percent)).getText().toString());
    }

    @Test
    public void aRecordingThatCannotBeFetchedStillLetsThePageTurnBySwipe() {
        login("13800000001", "123456");
        PreferencesUtils.putPermanentBoolean(RuntimeEnvironment.getApplication(), "teachFileNoRemind", true);
        // Points the stub row's audio at a file the page cannot download, so the toast below
        // appears.
        AppTestSupport.backend().find("teachingContents", "teachingContentId", "61001").addProperty("audioFileUrl", "missing.mp3");
        // a player without a file answers start() with an error, as a device's does
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        open("60001");
        waitUntil("the failed download", () -> page() != null && "下载音频文件出错".equals(ShadowToast.getTextOfLatestToast()));
        // A right-to-left swipe from 80% to 20% of the width moves forward despite the failed
        // recording.
        swipe(page().getWidth() * 0.8f, page().getWidth() * 0.2f, page().getHeight() * 0.5f);
        waitUntil("page 1", () -> ((ViewPager) activity.findViewById(R.id.vp_teach_file)).getCurrentItem() == 1);
    }

    @Test
    public void eachKindOfPageShowsItsFileFromTheServer() {
        login("13800000001", "123456");
        PreferencesUtils.putPermanentBoolean(RuntimeEnvironment.getApplication(), "teachFileNoRemind", true);
        // Robolectric decodes no media: its player is told that every file lasts a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Lesson 60008 has one page of each kind: text, picture, PDF, office document, video,
        // recording, and a video followed by a question.
        open("60008");
        waitUntil("the pages", () -> page() != null);
        assertTrue(((TextView) page().findViewById(R.id.tv_teach_file)).getText().toString().startsWith("乘法口诀"));
        turnTo(1);
        ImageView picture = page().findViewById(R.id.iv_teach_file);
        // 48×32 gives 48·2 = 96 = 32·3. A square image of side s gives 2s ≠ 3s, so the check fails
        // until the real picture replaces the placeholder.
        waitUntil("the 48×32 picture in place of the square placeholder", () -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() * 2 == ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() * 3);
        turnTo(2);
        assertEquals(View.VISIBLE, page().findViewById(R.id.pdf_view).getVisibility());
        turnTo(3);
        // The document page loads an online viewer with the backend file's address appended as its
        // src parameter.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=" + AppTestSupport.backend().baseUrl() + "files/handout.docx",
                shadowOf((WebView) page().findViewById(R.id.wv_preview)).getLastLoadedUrl());
        turnTo(4);
        assertEquals(View.VISIBLE, page().findViewById(R.id.videoView).getVisibility());
        turnTo(5);
        // The recording is saved in the source directory under its server file name, so the wait
        // checks for a file with content there.
        waitUntil("the recording kept under its own name", () -> new File(FileUtil.getSourceDir(), "reading.mp3").length() > 0);
        turnTo(6);
        // the question video ends, and its question follows
        View question = page();
        // Fires the completion callback by hand, since the shadow player never reaches the end of
        // the video by itself.
        shadowOf(((SimpleVideoView) question.findViewById(R.id.videoView)).getMediaPlayer()).invokeCompletionListener();
        waitUntil("the question", () -> question.findViewById(R.id.ll_judgement_question).isShown());
    }
}
