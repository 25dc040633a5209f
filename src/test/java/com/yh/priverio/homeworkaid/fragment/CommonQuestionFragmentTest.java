/*
 * Robolectric tests of CommonQuestionFragment, the open-question page, run in native graphics mode
 * so that real JPEG files can be decoded into bitmaps. openQuestion() opens the question from the
 * homework detail the way a user does and picks the fragment out of the question screen's
 * fragments. The photo picker and the crop never really run. Their results are passed straight to
 * onActivityResult, pointing at small JPEGs written into the cache directory with ImageIO. The
 * fields keep the intent and both screens so that each test can read the result id and destroy
 * what it opened.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvonia.testsupport.AppTestSupport;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.activity.HomeworkDetailActivity;
import com.yh.priverio.homeworkaid.activity.QuestionDetailActivity;
import com.yh.priverio.homeworkaid.dialog.PhotoViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static com.yh.priverio.homeworkaid.HomeworkTestSupport.answer;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.detailIntent;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.open;
import static com.yh.priverio.homeworkaid.HomeworkTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** An open question answered with a photo only: cropped, uploaded, saved, and shown full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonQuestionFragmentTest {

    private Intent intent;
    private ActivityController<HomeworkDetailActivity> detail;
    private ActivityController<QuestionDetailActivity> screen;

    /** Opens the homework's open question from its detail screen, as a user does. */
    private CommonQuestionFragment openQuestion() {
        intent = detailIntent("13800000001", "123456", "20001", "第一单元练习");
        detail = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup();
        Intent pages = open(detail.get(), detail.get().findViewById(R.id.rv_answer_question), R.id.tv_question_list_type, "4、简答题");
        screen = Robolectric.buildActivity(QuestionDetailActivity.class, pages).setup();
        CommonQuestionFragment fragment = null;
        // If several CommonQuestionFragment instances are attached, the last one found is used.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonQuestionFragment) {
                fragment = (CommonQuestionFragment) f;
            }
        }
        View v = fragment.getView();
        AppTestSupport.waitUntil("the open question", () -> "简答题".contentEquals(((TextView) v.findViewById(R.id.tv_common_question_type)).getText()));
        return fragment;
    }

    @Test
    public void photoAnswerIsUploadedSavedAndViewable() throws IOException {
        CommonQuestionFragment fragment = openQuestion();
        View v = fragment.getView();

        File cropped = new File(screen.get().getCacheDir(), "cropped.jpg");
        // A real 40×30 JPEG is written to disk because the fragment loads the image from the URI
        // it is given.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        // The crop result arrives with only its output URI; once the photo is set, the
        // take-picture button is hidden.
        fragment.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        assertEquals(View.GONE, v.findViewById(R.id.iv_common_question_submit_take_picture).getVisibility());

        // No text is typed, so the answer sent is the photo alone: it is uploaded, and the saved
        // answer keeps its address in answerImage.
        v.findViewById(R.id.tv_common_question_submit).performClick();
        String result = intent.getStringExtra("homeworkResultId");
        AppTestSupport.waitUntil("the saved photo answer", () -> answer(result, "72004") != null);
        JsonObject saved = answer(result, "72004");
        String url = saved.get("answerImage").getAsString();
        // The address has the form that BackendStub.storeFile returns, baseUrl plus "files/",
        // which shows the upload went through the server's file store.
        assertTrue(url, url.startsWith(AppTestSupport.backend().baseUrl() + "files/"));

        ImageView photo = v.findViewById(R.id.iv_common_question_submit_img);
        // Tapping the photo opens a bottom sheet; its full-screen entry then opens a
        // PhotoViewDialog showing the very same Drawable instance, not a reloaded copy.
        photo.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_show_big_img).performClick();
        PhotoViewDialog viewer = (PhotoViewDialog) ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertSame(photo.getDrawable(), ((ImageView) viewer.findViewById(R.id.pv)).getDrawable());
        screen.destroy();
        detail.destroy();
    }

    @Test
    public void aPhotoWhoseCropFailsIsNotHandedIn() throws IOException {
        CommonQuestionFragment fragment = openQuestion();
        View v = fragment.getView();

        File picked = new File(screen.get().getCacheDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        // the photo picker's answer (request 121), then the crop's failure
        fragment.onActivityResult(121, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked.getPath()))));
        // The crop fails with an empty intent after the pick, so no photo is kept and the
        // take-picture button stays visible.
        fragment.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_common_question_submit_take_picture).getVisibility());

        v.findViewById(R.id.tv_common_question_submit).performClick();
        // With neither text nor photo, submitting is refused with the prompt, and no answer is
        // saved for item 72004.
        AppTestSupport.waitUntil("the refusal", () -> shows(screen.get(), "至少说点什么吧！"));
        assertNull(answer(intent.getStringExtra("homeworkResultId"), "72004"));
        screen.destroy();
        detail.destroy();
    }

    @Test
    public void theAnswerPanelFollowsTheFingerThatDragsIt() {
        CommonQuestionFragment fragment = openQuestion();
        ViewGroup layout = fragment.getView().findViewById(R.id.supl_common_question);
        // Child 1 of the sliding layout is taken as the bar that sits on top of the answer panel.
        View bar = layout.getChildAt(1);
        View panel = layout.findViewById(R.id.rl_answer);
        int top = panel.getTop();
        // the finger on the panel's padding, where none of its children takes the touch, 40 px up
        float x = panel.getPaddingLeft() / 2f;
        float y = top + panel.getPaddingTop() / 2f;
        // All events share one down time and get later event times, so the layout sees them as one
        // gesture.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 10 px, 20 ms apart, carry the finger 40 px up from where it went down.
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y - 10 * i, 0));
        }
        // The panel moves by exactly the finger's travel, and the bar's bottom edge moves along
        // with the panel's top.
        assertEquals("panel top", top - 40, panel.getTop());
        assertEquals("bar on the panel", panel.getTop(), bar.getBottom());
        // The up event ends the gesture before the screens are destroyed.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 40, 0));
        screen.destroy();
        detail.destroy();
    }
}
