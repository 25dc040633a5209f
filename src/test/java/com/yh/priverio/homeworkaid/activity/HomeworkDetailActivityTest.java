/*
 * Robolectric tests that drive HomeworkDetailActivity against the backend the app reaches over
 * HTTP. Each test builds the screen from an intent made by detailIntent. Loading is asynchronous,
 * so each test waits with AppTestSupport.waitUntil before it reads a view. Hand-ins are started by
 * tapping the submit menu item through the activity's shadow. Each test checks both the message
 * shown and the status that status() reports for the homework result, and each test destroys its
 * controller at the end.
 */
package com.yh.priverio.homeworkaid.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;
import com.yh.priverio.homeworkaid.view.FractionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import static com.yh.priverio.homeworkaid.HomeworkTestSupport.detailIntent;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.shows;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.status;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A homework's detail: its questions, handing it in, and its grading after the finish time. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDetailActivityTest {

    @Test
    public void refusesToHandInWhileQuestionsAreUnanswered() {
        Intent intent = detailIntent("13800000003", "teach123", "20001", "第一单元练习");
        ActivityController<HomeworkDetailActivity> screen = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup();
        HomeworkDetailActivity detail = screen.get();
        RecyclerView rv = detail.findViewById(R.id.rv_answer_question);
        // The list fills only after the network reply arrives, so reading it right after setup()
        // could see no rows; the wait ends once all four type labels are bound.
        AppTestSupport.waitUntil("the questions", () -> texts(rv, R.id.tv_question_list_type).size() == 4);
        assertEquals(Arrays.asList("1、单选题", "2、多选题", "3、判断题", "4、简答题"), texts(rv, R.id.tv_question_list_type));
        assertEquals("科目：数学", ((android.widget.TextView) detail.findViewById(R.id.tv_homework_detail_subject)).getText().toString());

        // Nothing has been answered for this homework yet, so the tap must stop before any hand-in
        // request is sent.
        shadowOf(detail).clickMenuItem(R.id.submit_answer);
        AppTestSupport.waitUntil("the refusal", () -> shows(detail, "还有未完成的题目哦！"));
        // The result's status stays "0", so the refusal left the stored hand-in untouched.
        assertEquals("0", status(intent.getStringExtra("homeworkResultId")));
        screen.destroy();
    }

    /** Answers the homework's one question, then opens its detail screen and waits for the list. */
    private static ActivityController<HomeworkDetailActivity> openAnswered(Intent intent) {
        // The answer is saved through the app's own HomeworkService before the screen is built,
        // and toBlocking().first() blocks until the reply comes, so the list loads with the
        // question already answered.
        AnswerHomeworkItemV2Entity answer = new AnswerHomeworkItemV2Entity();
        answer.setItemId("72009");
        answer.setHomeworkResultId(intent.getStringExtra("homeworkResultId"));
        answer.setOptionNo("T");
        HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class).answerHomeworkItemV2(answer).toBlocking().first();
        ActivityController<HomeworkDetailActivity> screen = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup();
        RecyclerView rv = screen.get().findViewById(R.id.rv_answer_question);
        // Waits until the one row shows the answered label, so a caller starts from a homework
        // whose every question is answered.
        AppTestSupport.waitUntil("the answered question", () -> texts(rv, R.id.tv_question_status).equals(Collections.singletonList("已作答")));
        return screen;
    }

    @Test
    public void handsInOnceEveryQuestionIsAnswered() {
        Intent intent = detailIntent("13800000003", "teach123", "20002", "植物观察");
        ActivityController<HomeworkDetailActivity> screen = openAnswered(intent);
        HomeworkDetailActivity detail = screen.get();

        shadowOf(detail).clickMenuItem(R.id.submit_answer);
        AppTestSupport.waitUntil("the hand-in", () -> shows(detail, "作业提交成功！"));
        // After a successful hand-in the result's status turns from "0" to "1".
        assertEquals("1", status(intent.getStringExtra("homeworkResultId")));
        screen.destroy();
    }

    @Test
    public void aRefusedHandInCanBeTappedAgain() {
        Intent intent = detailIntent("13800000003", "teach123", "20002", "植物观察");
        ActivityController<HomeworkDetailActivity> screen = openAnswered(intent);
        HomeworkDetailActivity detail = screen.get();
        // the deadline passes while the screen is open, and is then put off again
        JsonObject homework = AppTestSupport.backend().find("homework", "homeworkId", intent.getStringExtra("homeworkId"));
        String finishTime = homework.get("finishTime").getAsString();
        // Keeps the original value in finishTime above so that it can be put back after the
        // refusal.
        homework.addProperty("finishTime", "0");

        shadowOf(detail).clickMenuItem(R.id.submit_answer);
        AppTestSupport.waitUntil("the refusal", () -> shows(detail, "已过截止时间"));
        // Restoring the saved finish time before the second tap shows that a refused hand-in
        // leaves the menu item usable, not disabled for good.
        homework.addProperty("finishTime", finishTime);
        shadowOf(detail).clickMenuItem(R.id.submit_answer);
        AppTestSupport.waitUntil("the hand-in", () -> shows(detail, "作业提交成功！"));
        assertEquals("1", status(intent.getStringExtra("homeworkResultId")));
        screen.destroy();
    }

    @Test
    public void afterTheFinishTimeShowsTheGradingAndNoHandIn() {
        Intent intent = detailIntent("13800000001", "123456", "20001", "古诗默写");
        // For this user and homework the finish time has passed, so the screen loads the graded
        // list instead of the answer list.
        ActivityController<HomeworkDetailActivity> screen = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup();
        HomeworkDetailActivity detail = screen.get();
        RecyclerView rv = detail.findViewById(R.id.rv_homework_detail_question);
        FractionView score = detail.findViewById(R.id.fv_fraction);
        // Both conditions are needed: the score appears once the grading is loaded, and the status
        // icons below are read from the two bound child rows.
        AppTestSupport.waitUntil("the graded questions", () -> score.getVisibility() == View.VISIBLE && rv.getChildCount() == 2);

        assertEquals(View.GONE, detail.findViewById(R.id.rv_answer_question).getVisibility());
        // one of the two answers is right: a tick and a cross
        assertEquals(R.mipmap.icon_true, shadowOf(((ImageView) rv.getChildAt(0).findViewById(R.id.iv_question_list_status)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_false, shadowOf(((ImageView) rv.getChildAt(1).findViewById(R.id.iv_question_list_status)).getDrawable()).getCreatedFromResId());
        // findItem returns null, so the submit action is left out of the toolbar menu entirely
        // rather than only greyed out.
        assertNull(((Toolbar) detail.findViewById(R.id.tb_homework_detail)).getMenu().findItem(R.id.submit_answer));
        screen.destroy();
    }
}
