/*
 * Seeds teaching gather 79001 with one lesson for class 29999, then submits feedback through
 * SubmitFeedbackActivity. Each submission is a tap on submit followed by a tap on the confirm
 * button of the dialog that opens. An empty text leaves the screen open, while a real text
 * finishes it with a toast. TeachingListActivity for the same gather then offers to view the
 * feedback, and the intent its button starts opens ViewFeedbackActivity showing the submitted
 * text.
 */
package com.fenvonia.modulecourse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvonia.modulecourse.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.idle;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Submitting feedback on a course after confirming, then viewing it from the lesson list. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Each call starts a new activity for gather 79001, types the text, taps submit and confirms.
     * It returns without waiting, so the caller checks the outcome.
     */
    private SubmitFeedbackActivity submit(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitFeedbackActivity.class)
                .putExtra("teachingGatherId", "79001");
        SubmitFeedbackActivity activity = Robolectric.buildActivity(SubmitFeedbackActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etFeedback)).setText(text);
        click(activity.findViewById(R.id.tvSubmitFeedback));
        // The confirmation can be read as the latest dialog right after the tap, because click
        // idles the main looper before it returns.
        Dialog hint = ShadowDialog.getLatestDialog();
        click(hint.findViewById(R.id.btnConfirm));
        return activity;
    }

    @Test
    public void submittedFeedbackIsShownToView() {
        login("13800000001", "123456");
        JsonObject gather = new JsonObject();
        gather.addProperty("teachingGatherId", "79001");
        gather.addProperty("classId", "29999");
        gather.addProperty("teachingGatherName", "反馈测试课");
        // The finish time is set one day ahead, 86,400,000 ms after the current clock.
        gather.addProperty("finishTime", System.currentTimeMillis() + 86_400_000L);
        // Added straight to the backend tables, so both the submit and list screens find this
        // gather and lesson.
        AppTestSupport.backend().table("teachingGathers").add(gather);
        JsonObject lesson = new JsonObject();
        lesson.addProperty("teachingRefId", "69001");
        lesson.addProperty("teachingGatherId", "79001");
        lesson.addProperty("classId", "29999");
        lesson.addProperty("planName", "第一课");
        AppTestSupport.backend().table("teachingRefs").add(lesson);
        SubmitFeedbackActivity empty = submit("");
        // Idling lets any work posted by the empty submission run first, so a pending finish would
        // show up in isFinishing.
        idle();
        assertFalse(empty.isFinishing());

        SubmitFeedbackActivity activity = submit("讲得很清楚");
        // The length label reads 5/200 for the five-character text. It is checked before waiting
        // for the submission to complete.
        assertEquals("5/200", ((TextView) activity.findViewById(R.id.tvLength)).getText().toString());
        // The submission completes asynchronously, so the test polls isFinishing and then checks
        // the success toast.
        waitUntil("the submit", activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingListActivity.class)
                .putExtra("teachingGatherId", "79001").putExtra("classId", "29999");
        TeachingListActivity list = Robolectric.buildActivity(TeachingListActivity.class, intent).setup().get();
        TextView feedback = list.findViewById(R.id.tvFeedback);
        // The tvFeedback button shows the view label once the list screen has loaded the saved
        // feedback.
        waitUntil("the feedback", () -> "查看反馈".contentEquals(feedback.getText()));
        click(feedback);
        // The intent started by the list is used unchanged, so ViewFeedbackActivity receives the
        // extras the list screen put there.
        Intent view = shadowOf(list).getNextStartedActivity();
        ViewFeedbackActivity shown = Robolectric.buildActivity(ViewFeedbackActivity.class, view).setup().get();
        assertEquals("讲得很清楚", ((TextView) shown.findViewById(R.id.tvFeedback)).getText().toString());
    }
}
