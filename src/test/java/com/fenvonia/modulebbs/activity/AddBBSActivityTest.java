/*
 * Drives AddBBSActivity under Robolectric as a logged-in user. It covers the publish checks, the
 * class picker, the photo grid with its nine-photo limit and preview deletion, a failed image
 * upload, and a camera shot that goes through UCrop. Screens are built through track, so
 * destroyAll in tearDown ends them. Picker results are mostly fed back with receiveResult rather
 * than by running the picker; the class picker and the photo viewer are built from their captured
 * intents. Posts that reach the backend are read from its bbsPosts table, and asynchronous steps
 * are awaited with AppTestSupport.waitUntil.
 */
package com.fenvonia.modulebbs.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.util.AddBBSPhotoViewActivity;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.fenvonia.modulebbs.BbsResTestSupport.destroyAll;
import static com.fenvonia.modulebbs.BbsResTestSupport.login;
import static com.fenvonia.modulebbs.BbsResTestSupport.row;
import static com.fenvonia.modulebbs.BbsResTestSupport.showTab;
import static com.fenvonia.modulebbs.BbsResTestSupport.tap;
import static com.fenvonia.modulebbs.BbsResTestSupport.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Composing a post (AddBBSActivity), logged in as 张小明 (10001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AddBBSActivityTest {

    /**
     * Returned by login, which also resets the board and resource tables to their first seeded
     * rows, so each test starts from the same posts.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        destroyAll();
    }

    /**
     * A compose screen started with no intent extras.
     */
    private static AddBBSActivity compose() {
        return track(Robolectric.buildActivity(AddBBSActivity.class)).setup().get();
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_add_bbs_content)).setText(text);
    }

    /**
     * Writes a real 40 by 30 PNG into the app's files dir, so the upload code has a readable
     * image; distinct names give distinct paths.
     */
    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The add cell, then one of the bottom sheet's choices. */
    private static ShadowActivity.IntentForResult addPhotoBy(AddBBSActivity activity, int choice) {
        // Idling the main looper first runs posted work, so the add cell is laid out and clickable
        // before it is clicked.
        shadowOf(activity.getMainLooper()).idle();
        activity.findViewById(R.id.rl_add_bbs_photo_foot).performClick();
        // The bottom sheet is the latest dialog; choice is the id of one of its entries, such as
        // the pick-photo or camera item.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // The chosen entry starts a screen for a result, whose intent and request code the test
        // answers by hand.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private JsonObject post(String content) {
        // Takes the backend's lock, the same lock login holds while it resets the tables.
        synchronized (backend) {
            return backend.find("bbsPosts", "content", content);
        }
    }

    @Test
    public void publishNeedsTextAndAClassThenTheBoardShowsThePost() {
        // The compose screen is opened from the board's add button, so the board stays shown and
        // can be checked for the new post at the end.
        BaseActivity board = showTab("/bbs/BBSFragment");
        board.findViewById(R.id.tv_add_bbs).performClick();
        Intent start = shadowOf(board).getNextStartedActivity();
        AddBBSActivity activity = track(Robolectric.buildActivity(AddBBSActivity.class, start)).setup().get();
        View publish = activity.findViewById(R.id.tv_add_bbs_publish);
        // Publishing is refused twice before it can go through: first with no text, then with text
        // but no class.
        publish.performClick();
        assertEquals("请输入板报内容", ShadowToast.getTextOfLatestToast());
        type(activity, "春游的照片明天发");
        publish.performClick();
        assertEquals("请选择发布班级", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_add_bbs_by_class).performClick();
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        // The class picker is started with request code 200; the other tests answer it directly
        // with 200 as the result code.
        assertEquals(200, select.requestCode);
        AddBBSSelectClassActivity picker = track(Robolectric.buildActivity(AddBBSSelectClassActivity.class, select.intent)).setup().get();
        RecyclerView classes = picker.findViewById(R.id.rv_select_class);
        AppTestSupport.waitUntil("the classes", () -> row(classes, "科学兴趣小组") != null);
        tap(classes, row(classes, "科学兴趣小组"));
        // Tapping a class row finishes the picker at once; its result is then handed back to the
        // compose screen by hand.
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(select.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("发布到：科学兴趣小组", ((TextView) activity.findViewById(R.id.tv_add_bbs_class_name)).getText().toString());

        publish.performClick();
        AppTestSupport.waitUntil("published", activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The stored post carries classId 20002, the id of the class picked in the list.
        assertEquals("20002", post("春游的照片明天发").get("classId").getAsString());
        RecyclerView list = board.findViewById(R.id.rv_fragment_individual_bbs);
        AppTestSupport.waitUntil("the post on the board", () -> row(list, "春游的照片明天发") != null);
    }

    @Test
    public void ninePhotosHideTheAddCellAndAPhotoDeletedInThePreviewIsNotUploaded() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddBBSActivity activity = compose();
        ShadowActivity.IntentForResult pick = addPhotoBy(activity, R.id.tv_pick_photo);
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The image selector is asked for at most 9 images.
        assertEquals(9, pick.intent.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            paths.add(photo("photo" + i + ".png").getPath());
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        shadowOf(activity.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.rv_add_bbs_photo);
        // With nine photos the adapter reports 10 items and the add cell is hidden; after one
        // deletion it reports 9 and the cell is shown again.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_add_bbs_photo_foot).getVisibility());

        // Clicking the first photo opens the preview; the delete there takes effect in the grid
        // after back is pressed and the looper is idled.
        grid.getChildAt(0).findViewById(R.id.iv_add_bbs_photo).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        AddBBSPhotoViewActivity viewer = track(Robolectric.buildActivity(AddBBSPhotoViewActivity.class, preview)).setup().get();
        viewer.findViewById(R.id.iv_add_bbs_delete_photo).performClick();
        viewer.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_add_bbs_photo_foot).getVisibility());

        activity.findViewById(R.id.tv_add_bbs_by_class).performClick();
        // The class result is sent straight back with code 200 instead of building the picker;
        // className only feeds the label.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 200,
                new Intent().putExtra("classId", "20001").putExtra("className", "1"));
        type(activity, "八张照片");
        activity.findViewById(R.id.tv_add_bbs_publish).performClick();
        // Nine photos minus the one deleted in the preview leave 8, each uploaded and stored as a
        // URL under the backend's files path.
        AppTestSupport.waitUntil("published", () -> post("八张照片") != null);
        JsonArray images = post("八张照片").getAsJsonArray("images");
        assertEquals(8, images.size());
        assertTrue(images.get(0).getAsString().startsWith(backend.baseUrl() + "files/"));
    }

    @Test
    public void aPhotoGoneBeforePublishingIsReportedAndPublishCanBeTappedAgain() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddBBSActivity activity = compose();
        ShadowActivity.IntentForResult pick = addPhotoBy(activity, R.id.tv_pick_photo);
        File gone = photo("gone.png");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(gone.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        // Deleting the file after it entered the grid leaves the upload with nothing to read.
        assertTrue(gone.delete());
        activity.findViewById(R.id.tv_add_bbs_by_class).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 200,
                new Intent().putExtra("classId", "20001").putExtra("className", "1"));
        type(activity, "照片不见了");

        View publish = activity.findViewById(R.id.tv_add_bbs_publish);
        publish.performClick();
        AppTestSupport.waitUntil("the failure", () -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the second wait need a fresh failure toast, which shows that
        // publish still works after a failed upload.
        ShadowToast.reset();
        publish.performClick();
        AppTestSupport.waitUntil("the second try", () -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither try created a post in the backend.
        assertNull(post("照片不见了"));
    }

    @Test
    public void aCameraShotIsCroppedBeforeItIsAdded() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddBBSActivity activity = compose();
        ShadowActivity.IntentForResult camera = addPhotoBy(activity, R.id.tv_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera answers RESULT_OK with no data, and the activity starts UCrop for the shot;
        // the grid still has 1 item, so nothing is added before cropping.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        RecyclerView grid = activity.findViewById(R.id.rv_add_bbs_photo);
        assertEquals(1, grid.getAdapter().getItemCount());

        Uri cropped = Uri.fromFile(photo("cropped.png"));
        // UCrop's result carries the cropped file in UCrop.EXTRA_OUTPUT_URI, and only then does
        // the grid grow to 2 items.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
