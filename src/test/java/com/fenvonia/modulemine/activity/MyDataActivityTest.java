/*
 * Drives the profile screen after a real login. It waits for the profile reply to fill the fields,
 * edits the nickname through its input dialog, and feeds an image back as a finished crop. Each
 * change is checked on screen, in preferences and in the backend's user row. Native graphics mode
 * makes Bitmap.compress write actual JPEG data. The @After hook resets user 10001's name and image
 * URL so later logins see the original profile.
 */
package com.fenvonia.modulemine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulemine.MineTestSupport;
import com.fenvonia.modulemine.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile: shown from the server, a field edited or refused, a cropped avatar uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDataActivityTest {

    private final BackendStub backend = AppTestSupport.backend();

    @After
    public void restoreUser() {
        JsonObject user = backend.find("users", "memberId", "10001");
        user.addProperty("memberName", "张小明");
        user.addProperty("memberImageUrl", "");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEditsNicknameAndUploadsAvatar() throws IOException {
        MineTestSupport.login("13800000001", "123456");
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // The account field is filled only when the profile reply arrives, so it gates the reads
        // that follow.
        AppTestSupport.waitUntil("the profile", () -> "13800000001".equals(text(activity, R.id.tv_my_data_account)));
        assertEquals("张小明", text(activity, R.id.tv_my_data_nickname));
        assertEquals("好好学习，天天向上", text(activity, R.id.tv_my_data_slogan));

        MineTestSupport.click(activity.findViewById(R.id.rl_my_data_nickname));
        // The tap opens a MaterialDialog with an input field, which is the latest dialog shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("小明同学");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.waitUntil("the new nickname", () -> "小明同学".equals(text(activity, R.id.tv_my_data_nickname)));
        assertEquals("小明同学", BackendStub.str(backend.find("users", "memberId", "10001"), "memberName"));

        // A 400 by 400 JPEG at quality 90 is written into the cache directory as the crop result.
        File cropped = new File(activity.getCacheDir(), "SampleCropImage.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Calls the result callback directly with uCrop's request code and output URI, so the
        // screen takes the file as a finished crop without any crop screen being opened.
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The stored avatar URL points at the backend stub only after the upload reply; the server
        // row must then hold the very same URL.
        AppTestSupport.waitUntil("the new avatar", () -> PreferencesUtils.getString(activity, "USERIMG") != null
                && PreferencesUtils.getString(activity, "USERIMG").startsWith(backend.baseUrl()));
        assertEquals(PreferencesUtils.getString(activity, "USERIMG"),
                BackendStub.str(backend.find("users", "memberId", "10001"), "memberImageUrl"));
        assertTrue(MineTestSupport.shows(activity, "头像上传成功！"));
    }

    @Test
    public void closesTheProgressDialogWhenTheServerRefusesANickname() {
        MineTestSupport.login("13800000001", "123456");
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        AppTestSupport.waitUntil("the profile", () -> "13800000001".equals(text(activity, R.id.tv_my_data_account)));

        MineTestSupport.click(activity.findViewById(R.id.rl_my_data_nickname));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // a blank nickname, which the server answers with "01"
        dialog.getInputEditText().setText(" ");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Right after the positive button, the newest dialog is the upload progress dialog, taken
        // before the reply so the test can watch it close.
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在上传", progress.getTitleView().getText().toString());
        // The refusal must still dismiss the progress dialog, while the shown nickname keeps its
        // old value.
        AppTestSupport.waitUntil("the progress dialog closed", () -> !progress.isShowing());
        assertEquals("张小明", text(activity, R.id.tv_my_data_nickname));
    }
}
