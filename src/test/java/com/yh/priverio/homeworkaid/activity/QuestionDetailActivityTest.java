/*
 * Robolectric tests of QuestionDetailActivity, reached as a user reaches it: pages() builds the
 * homework detail, lets open() tap a question row to obtain the intent that tap would start, and
 * builds the question screen from that intent. page() finds a page's view through its fragment's
 * "currentPage" argument. pick() waits for an option label and clicks the card in the same row.
 * Saved answers and hand-in status are read back with answer() and status(). Every test destroys
 * both the question screen and the detail screen it opened.
 */
package com.yh.priverio.homeworkaid.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.testsupport.AppTestSupport;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;
import com.yh.priverio.homeworkaid.entity.SubmitHomeworkItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static com.yh.priverio.homeworkaid.HomeworkTestSupport.answer;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.detailIntent;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.open;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.shows;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.status;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question pages: answering each kind of question, the timer of an assessment, review mode. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    /**
     * Holds the detail screen that the last pages() call opened, so the test can destroy it after
     * the question screen; each call to pages() replaces it.
     */
    private ActivityController<HomeworkDetailActivity> detail;

    /** Opens the homework's detail and taps its question row (n-th, from 0): the question pages. */
    private ActivityController<QuestionDetailActivity> pages(Intent detailIntent, int list, String row) {
        detail = Robolectric.buildActivity(HomeworkDetailActivity.class, detailIntent).setup();
        // open() returns the intent the tapped row would start, and the question screen is built
        // from it directly.
        Intent intent = open(detail.get(), detail.get().findViewById(list), R.id.tv_question_list_type, row);
        return Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup();
    }

    private static View page(QuestionDetailActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_question_detail);
        // Pages are matched by the fragment's "currentPage" argument, not by position among the
        // pager's children; the first fragment with that argument wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("currentPage") == index) {
                return fragment.getView();
            }
        }
        // A page the ViewPager has not created yet has no fragment, so asking for it fails here
        // and reports the page currently shown.
        throw new AssertionError("no page " + index + " (at " + pager.getCurrentItem() + ")");
    }

    private static void pick(View page, int list, int label, int card, String option) {
        RecyclerView rv = page.findViewById(list);
        AppTestSupport.waitUntil("option " + option, () -> texts(rv, label).contains(option));
        // The label's index in texts() is used as the child index, so the option must be among the
        // rows the list has laid out.
        rv.getChildAt(texts(rv, label).indexOf(option)).findViewById(card).performClick();
    }

    @Test
    public void answersEachKindGradesItAndHandsIn() {
        Intent intent = detailIntent("13800000002", "abc12345", "20001", "第一单元练习");
        String result = intent.getStringExtra("homeworkResultId");
        ActivityController<QuestionDetailActivity> screen = pages(intent, R.id.rv_answer_question, "1、单选题");
        QuestionDetailActivity activity = screen.get();
        ViewPager pager = activity.findViewById(R.id.vp_question_detail);
        // The row tap carries studentRoleId through to the question screen's intent.
        assertEquals("30002", activity.getIntent().getStringExtra("studentRoleId"));

        pick(page(activity, 0), R.id.rv_single_option, R.id.tv_single_option, R.id.cv_single_option, "B");
        // A single-choice pick moves the pager on by itself; the answer is saved with answerResult
        // "0".
        AppTestSupport.waitUntil("the next page", () -> pager.getCurrentItem() == 1);
        assertEquals("0", answer(result, "72001").get("answerResult").getAsString());

        // one of the two right options, saved when the page is left
        pick(page(activity, 1), R.id.rv_multiple_option, R.id.tv_multiple_option, R.id.cv_multiple_option, "A");
        // Switching pages without animation leaves the multiple-choice page at once, which is what
        // triggers its save.
        pager.setCurrentItem(2, false);
        AppTestSupport.waitUntil("the multiple choice answer", () -> answer(result, "72002") != null);
        assertEquals("2", answer(result, "72002").get("answerResult").getAsString());

        // Page 2 may only be created once the pager has moved, so the test waits for its view
        // before clicking.
        AppTestSupport.waitUntil("the true/false page", () -> page(activity, 2).findViewById(R.id.tv_judge_false) != null);
        page(activity, 2).findViewById(R.id.tv_judge_false).performClick();
        // Like single choice, the true/false pick advances to page 3 on its own and saves
        // answerResult "1".
        AppTestSupport.waitUntil("the last page", () -> pager.getCurrentItem() == 3);
        assertEquals("1", answer(result, "72003").get("answerResult").getAsString());

        View open = page(activity, 3);
        AppTestSupport.waitUntil("the open question", () -> "简答题".contentEquals(((TextView) open.findViewById(R.id.tv_common_question_type)).getText()));
        ((TextView) open.findViewById(R.id.et_common_question_submit_content)).setText("2 3 5 7");
        open.findViewById(R.id.tv_common_question_submit).performClick();
        // Submitting the last question asks in a MaterialDialog whether to hand in the whole
        // homework; the open answer is already saved before that dialog is answered, as the next
        // assertion shows.
        AppTestSupport.waitUntil("the hand-in question", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", answer(result, "72004").get("answerResult").getAsString());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.waitUntil("the hand-in", () -> shows(activity, "作业提交成功！"));
        assertEquals("1", status(result));
        screen.destroy();
        detail.destroy();
    }

    @Test
    public void handInListsTheUnansweredQuestions() {
        // This user has answered nothing, so answering only the fourth question leaves three
        // unanswered, and the dialog lists them instead of asking to hand in.
        Intent intent = detailIntent("13800000003", "teach123", "20001", "第一单元练习");
        ActivityController<QuestionDetailActivity> screen = pages(intent, R.id.rv_answer_question, "4、简答题");
        QuestionDetailActivity activity = screen.get();
        View open = page(activity, 3);
        AppTestSupport.waitUntil("the open question", () -> "简答题".contentEquals(((TextView) open.findViewById(R.id.tv_common_question_type)).getText()));
        ((TextView) open.findViewById(R.id.et_common_question_submit_content)).setText("2357");
        open.findViewById(R.id.tv_common_question_submit).performClick();
        AppTestSupport.waitUntil("the unanswered questions", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        MaterialDialog left = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The list has one entry per unanswered question: three here, with the second entry naming
        // question 2.
        assertEquals(3, left.getListView().getAdapter().getCount());
        assertEquals("第2题", left.getListView().getAdapter().getItem(1).toString());

        // The dialog's item click is invoked with a row view built by its own adapter, as a tap on
        // that row would; it jumps the pager to page 1 and leaves the status at "0".
        left.onItemClick(left.getListView(), left.getListView().getAdapter().getView(1, null, left.getListView()), 1, 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_question_detail)).getCurrentItem());
        assertEquals("0", status(intent.getStringExtra("homeworkResultId")));
        screen.destroy();
        detail.destroy();
    }

    @Test
    public void assessmentTimerCountsAndBackSavesTheSeconds() {
        // An assessment homework: its question screen counts learning seconds and shows them in
        // the toolbar title.
        Intent intent = detailIntent("13800000001", "123456", "20001", "期中考核");
        ActivityController<QuestionDetailActivity> screen = pages(intent, R.id.rv_answer_question, "1、单选题");
        QuestionDetailActivity activity = screen.get();
        // The starting count is read rather than assumed to be zero.
        long start = activity.getLearningSeconds();
        // idleFor advances the main looper's clock by three seconds and runs the tasks due in that
        // time, so the count grows by exactly three, one per second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(start + 3, activity.getLearningSeconds());
        // The title is rebuilt from the same count through TimeUtil.timeText2, so it shows the
        // count after the last tick.
        assertEquals("考核答题（" + com.fenvonia.librarycommon.util.TimeUtil.timeText2(start + 3) + "）",
                ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.tb_question_detail)).getTitle().toString());

        // Pressing back saves the count before the screen finishes; the stored learningSeconds
        // then equals start + 3 as text.
        activity.onBackPressed();
        AppTestSupport.waitUntil("the screen to close", activity::isFinishing);
        assertEquals(String.valueOf(start + 3), AppTestSupport.backend()
                .find("homeworkResults", "homeworkResultId", intent.getStringExtra("homeworkResultId")).get("learningSeconds").getAsString());
        screen.destroy();
        detail.destroy();
    }

    @Test
    public void handedInAssessmentShowsAnswersAndTakesNoMore() {
        String result = detailIntent("13800000002", "abc12345", "20001", "期中考核").getStringExtra("homeworkResultId");
        HomeworkService service = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        // Answers both assessment questions (72005 with B, 72006 with T) and hands in through the
        // service before any screen opens; resultCd "00" confirms the hand-in.
        for (String[] given : Arrays.asList(new String[]{"72005", "B"}, new String[]{"72006", "T"})) {
            AnswerHomeworkItemV2Entity answer = new AnswerHomeworkItemV2Entity();
            answer.setHomeworkResultId(result);
            answer.setItemId(given[0]);
            answer.setOptionNo(given[1]);
            service.answerHomeworkItemV2(answer).toBlocking().first();
        }
        SubmitHomeworkItemEntity submit = new SubmitHomeworkItemEntity();
        submit.setHomeworkResultId(result);
        assertEquals("00", service.submitHomeworkItem(submit).toBlocking().first().getResultCd());

        ActivityController<QuestionDetailActivity> screen = pages(detailIntent("13800000002", "abc12345", "20001", "期中考核"),
                R.id.rv_homework_detail_question, "1、单选题");
        View single = page(screen.get(), 0);
        // Waits until the right answer is bound, then checks that the user's own answer and the
        // analysis are shown with it.
        AppTestSupport.waitUntil("the review", () -> "A".contentEquals(((TextView) single.findViewById(R.id.tv_single_right_answer)).getText()));
        assertEquals("B", ((TextView) single.findViewById(R.id.tv_single_your_answer)).getText().toString());
        assertEquals(View.VISIBLE, single.findViewById(R.id.tv_single_your_answer).getVisibility());
        assertEquals("这是李白的《静夜思》。", ((TextView) single.findViewById(R.id.tv_single_analysis)).getText().toString());

        pick(single, R.id.rv_single_option, R.id.tv_single_option, R.id.cv_single_option, "A");
        // The condition holds from the start, so this returns after at most one pass of
        // waitUntil's own waiting; the saved option must still be B, so tapping A in review sent
        // no change.
        AppTestSupport.waitUntil("any request", () -> true);
        assertEquals("B", answer(result, "72005").get("optionNo").getAsString());
        assertTrue(single.findViewById(R.id.rv_single_option) != null);
        screen.destroy();
        detail.destroy();
    }
}
