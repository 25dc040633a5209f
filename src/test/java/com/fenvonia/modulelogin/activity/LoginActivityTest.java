/*
 * Tests the login screen against the shared backend, with the privacy consent stored in setUp so
 * only the test that resets it sees the consent dialog. Results are read from the preferences the
 * activity writes, intents started on the Application, the form's error texts, toasts and dialogs,
 * polling wherever a server answer comes in between. Stored credentials are Base64-encoded, which
 * base64 reproduces and which RegisterActivityTest also uses for its direct logins.
 */
package com.fenvonia.modulelogin.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenvonia.extra.bean.ULoginListBean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulemain.activity.MainActivity;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login: auto-login, the form's checks, the login history and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putPrivacyPolicyBoolean(app, "isPrivacyPolicy", true);
    }

    /**
     * Base64.DEFAULT adds a trailing line break; stored values and these requests use the same
     * encoding, so they still match.
     */
    static String base64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
    }

    /**
     * Peeks without consuming, so waitUntil can call it repeatedly and the intent stays for later
     * reads.
     */
    private boolean started(Class<?> activity) {
        Intent intent = shadowOf(app).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(activity.getName());
    }

    private static void type(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
    }

    @Test
    public void autoLoginWithStoredCredentialsOpensMainScreenAndTagsTheDevice() {
        // A stored user record plus encoded login and password make setup alone trigger the login;
        // no field is touched.
        PreferencesUtils.putString(app, "USERINFO", "{}");
        PreferencesUtils.putString(app, "LOGINID", base64("13800000001"));
        PreferencesUtils.putString(app, "PASSWORD", base64("123456"));

        Robolectric.buildActivity(LoginActivity.class).setup();

        AppTestSupport.waitUntil("main screen", () -> started(MainActivity.class));
        assertEquals("张小明", PreferencesUtils.getString(app, "USERNAME"));
        // The account's classes become device tags, stored comma-separated; the order is not
        // checked.
        AppTestSupport.waitUntil("class tags", () -> PreferencesUtils.getString(app, "tag") != null);
        assertEquals(new HashSet<>(Arrays.asList("20001", "20002")),
                new HashSet<>(Arrays.asList(PreferencesUtils.getString(app, "tag").split(","))));
        // The push alias becomes the login phone number, read from the push library's own
        // preferences.
        AppTestSupport.waitUntil("push alias", () -> "13800000001".equals(
                app.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE).getString("alias", null)));
    }

    @Test
    public void manualLoginChecksTheFieldsAndShowsTheServerAnswer() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputLayout username = activity.findViewById(R.id.til_login_username);
        TextInputLayout password = activity.findViewById(R.id.til_login_password);

        // Empty fields fail locally, with the same error on both layouts, before any request.
        AppTestSupport.click(activity.findViewById(R.id.tv_login));
        assertEquals("此项不可为空！", username.getError().toString());
        assertEquals("此项不可为空！", password.getError().toString());

        // A five-character password fails the length check.
        type(activity, "13800000001", "12345");
        AppTestSupport.click(activity.findViewById(R.id.tv_login));
        assertEquals("密码长度太短！", password.getError().toString());

        // A long enough wrong password reaches the server, whose answer appears as a toast while
        // the form stays and no user info is saved.
        type(activity, "13800000001", "wrong-password");
        AppTestSupport.click(activity.findViewById(R.id.tv_login));
        AppTestSupport.waitUntil("server answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login).getVisibility());
        assertNull(PreferencesUtils.getUserInfo());
    }

    @Test
    public void loginHistoryKeepsFiveNamesAndPickingOneFillsBothFields() {
        // Fills the permanent history to five entries, none of them the account that logs in next.
        ULoginListBean history = new ULoginListBean();
        List<ULoginListBean.ULoginBean> names = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            ULoginListBean.ULoginBean bean = new ULoginListBean.ULoginBean();
            bean.setuUserName("1390000000" + i);
            bean.setuPassword("pass00" + i);
            names.add(bean);
        }
        history.setuLoginBeanList(names);
        PreferencesUtils.putPermanentString(app, "UUSERNAME", new Gson().toJson(history));

        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(first, "13800000001", "123456");
        AppTestSupport.click(first.findViewById(R.id.tv_login));
        AppTestSupport.waitUntil("main screen", () -> started(MainActivity.class));

        List<ULoginListBean.ULoginBean> saved = new Gson().fromJson(
                PreferencesUtils.getPermanentString(app, "UUSERNAME"), ULoginListBean.class).getuLoginBeanList();
        // Logging in under a new name keeps the history at five: the new name is stored last, at
        // index 4, and an older entry is dropped.
        assertEquals(5, saved.size());
        assertEquals("13800000001", saved.get(4).getuUserName());

        // Clearing ordinary preferences removes the stored login so the second screen does not
        // auto-login; the test relies on the permanent history surviving it.
        PreferencesUtils.clearPreferences(app);
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.click(second.findViewById(R.id.iv_show_popupwindow));
        // The dropdown is the latest PopupWindow on the Application, its content a ListView over
        // the history.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        assertEquals(5, list.getAdapter().getCount());
        // Position 0 holds the name stored last, so the dropdown lists the history newest first;
        // picking it fills both fields.
        list.performItemClick(null, 0, 0);
        assertEquals("13800000001", ((EditText) second.findViewById(R.id.et_login_username)).getText().toString());
        assertEquals("123456", ((EditText) second.findViewById(R.id.et_login_password)).getText().toString());
    }

    @Test
    public void privacyConsentAgreeStartsThePushSdkAndDisagreeCloses() {
        PreferencesUtils.putPrivacyPolicyBoolean(app, "isPrivacyPolicy", false);
        Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(PreferencesUtils.getPrivacyPolicyBoolean(app, "isPrivacyPolicy"));
        // Agreeing stores the consent and initialises the push SDK, seen through the inited flag
        // in its preferences.
        assertTrue(app.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE).getBoolean("inited", false));

        PreferencesUtils.putPrivacyPolicyBoolean(app, "isPrivacyPolicy", false);
        LoginActivity refusing = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(refusing.isFinishing());
    }

    @Test
    public void privacyPagesLoadThePageOfTheirTitle() {
        // The page loaded follows the title extra; this title maps to the user service agreement
        // page.
        Intent intent = new Intent(app, PrivacyPolicyActivity.class).putExtra("title", "用户服务条款");
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        String url = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        // contains rather than equals, since the URL's base is not fixed; the URL doubles as the
        // failure message.
        assertTrue(url, url.contains("userServiceAgreement.html"));
    }
}
