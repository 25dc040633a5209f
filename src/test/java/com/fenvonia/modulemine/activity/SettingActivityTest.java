/*
 * Opens the settings screen after a login and follows its entries: version text and update marker,
 * cache size and clearing, the privacy and cancellation screens, and logout. Screens that settings
 * starts are built by Robolectric from the recorded start intents. Confirmation dialogs are
 * answered through the latest MaterialDialog.
 */
package com.fenvonia.modulemine.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.activity.LoginActivity;
import com.fenvonia.modulelogin.activity.PrivacyPolicyActivity;
import com.fenvonia.modulemine.MineTestSupport;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.constant.MineService;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: version and update marker, cache, privacy and cancellation entries, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The version row the first test adds, kept so tearDown can remove it; it stays null in the
     * logout test, which adds none.
     */
    private JsonObject newVersion;

    @After
    public void tearDown() {
        if (newVersion != null) {
            AppTestSupport.backend().table("appVersions").remove(newVersion);
        }
    }

    /**
     * Presses the positive button of the most recent dialog, so it must follow straight after the
     * tap that opens one.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void showsVersionMarksNewerOneAndClearsCache() throws IOException {
        MineTestSupport.login("13800000001", "123456");
        // A version row for the same app type the login sends ("15"); the update marker must
        // appear once the screen has read it.
        newVersion = new JsonObject();
        newVersion.addProperty("appType", "15");
        newVersion.addProperty("versionCode", "48");
        AppTestSupport.backend().table("appVersions").add(newVersion);
        Application app = RuntimeEnvironment.getApplication();
        // 2048 bytes in the cache make the shown size nonzero, so the "0B" read after clearing
        // shows that something was removed.
        File cached = new File(app.getCacheDir(), "old.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cacheSize = activity.findViewById(R.id.tv_cache_size);

        // The version text is checked with no wait, while the marker depends on a reply and is
        // polled.
        assertEquals("当前版本：4.7", ((TextView) activity.findViewById(R.id.tv_app_version_code)).getText().toString());
        assertTrue(cacheSize.getText().toString().startsWith("缓存大小：") && !cacheSize.getText().toString().endsWith("：0B"));
        AppTestSupport.waitUntil("the update marker",
                () -> activity.findViewById(R.id.tv_update_status).getVisibility() == View.VISIBLE);

        MineTestSupport.click(activity.findViewById(R.id.ll_clear_cache));
        confirm();
        assertFalse(cached.exists());
        assertEquals("缓存大小：0B", cacheSize.getText().toString());

        MineTestSupport.click(activity.findViewById(R.id.ll_privacy));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        MineTestSupport.click(privacy.findViewById(R.id.rl_privacy_policy));
        // The policy screen's start is recorded on the application, not on the privacy activity,
        // so it is started from the application context.
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("title"));

        MineTestSupport.click(activity.findViewById(R.id.ll_account_cancellation));
        AccountCancellationActivity cancellation = Robolectric.buildActivity(AccountCancellationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        MineTestSupport.click(cancellation.findViewById(R.id.tv_phone));
        // The phone entry opens the dialer with the number filled in rather than placing a call.
        Intent dial = shadowOf(cancellation).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02155501234", dial.getDataString());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        MineTestSupport.login("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // A push tag is set first so the logout can be seen removing it from the JPushInterface
        // preferences.
        JPushInterface.setTags(app, 1, Collections.singleton("class20001"));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        MineTestSupport.click(activity.findViewById(R.id.tv_logout));
        confirm();

        // Clearing the stored user, starting LoginActivity and finishing settings are all checked
        // with no wait.
        assertNull(PreferencesUtils.getString(app, "USERINFO"));
        assertFalse(app.getSharedPreferences("JPushInterface", 0).contains("tags"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MineService service = HttpMethod.getInstance().create(MineService.class);
        // The server side ends later, so the member-info call is polled until its result code
        // turns to "91".
        AppTestSupport.waitUntil("the server session to end",
                () -> "91".equals(service.selectMemberInfo(new Object()).toBlocking().first().getResultCd()));
    }
}
