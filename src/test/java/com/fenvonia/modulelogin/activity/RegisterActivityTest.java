/*
 * Runs registration and password reset against a backend started fresh for each test, so added
 * users and changed passwords do not reach the shared one. The activities load an image captcha
 * from that server; the test reads it and the SMS code the server generated through the stub,
 * types them in as a user would, then confirms the outcome by logging in directly through
 * LoginService. tearDown stops the private server and calls AppTestSupport.backend again so later
 * tests use the shared server.
 */
package com.fenvonia.modulelogin.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register and reset a forgotten password with the image captcha and the SMS code the server sends. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private BackendStub backend;

    /** Its own server, since these tests add users and change a password. */
    @Before
    public void setUp() {
        backend = BackendStub.start();
        // HttpMethod reads its server from this property, so it has to be set before any activity
        // is built.
        System.setProperty(HttpMethod.BASE_URL_SETTING, backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
        AppTestSupport.backend();
    }

    private static void set(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns only the result code; "00" is what these tests treat as a successful login.
     */
    private String login(String phone, String password) {
        return HttpMethod.getInstance().create(LoginService.class)
                .loginForMobileApp(LoginActivityTest.base64(phone), LoginActivityTest.base64(password), "15")
                .toBlocking().single().getResultCd();
    }

    /** Loads the captcha, asks for the SMS code and waits for the countdown to start. */
    private String requestSmsCode(android.app.Activity activity, int mobile, int picture, int button, String phone) {
        // The activity requests the captcha when it starts, so the stub holds one only after that;
        // the typed value must match it.
        AppTestSupport.waitUntil("image captcha", () -> backend.lastImageCaptcha() != null);
        set(activity, mobile, phone);
        set(activity, picture, backend.lastImageCaptcha());
        AppTestSupport.click(activity.findViewById(button));
        // The button turns disabled once the code request succeeds and the countdown begins, which
        // means the SMS code exists.
        AppTestSupport.waitUntil("countdown", () -> !activity.findViewById(button).isEnabled());
        return backend.lastSmsCode(phone);
    }

    @Test
    public void registerWithTheSmsCodeThenTheNewAccountLogsIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = requestSmsCode(activity, R.id.et_register_mobile, R.id.et_picture_codes, R.id.tv_register_get_codes, "13900000042");
        // The countdown's end is stored in preferences as a millisecond time in the future.
        assertTrue(PreferencesUtils.getLong(RuntimeEnvironment.getApplication(), "clanRegisterEndTime") > System.currentTimeMillis());

        set(activity, R.id.et_register_codes, code);
        set(activity, R.id.et_register_password, "secret99");
        set(activity, R.id.et_register_repassword, "secret99");
        set(activity, R.id.et_register_username, "新同学");
        AppTestSupport.click(activity.findViewById(R.id.tv_go_register));

        // Waiting for the success dialog makes sure registration finished before the login check.
        AppTestSupport.waitUntil("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("00", login("13900000042", "secret99"));
    }

    @Test
    public void aTakenPhoneNumberIsRefused() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppTestSupport.waitUntil("image captcha", () -> backend.lastImageCaptcha() != null);
        set(activity, R.id.et_register_mobile, "13800000001");
        set(activity, R.id.et_picture_codes, backend.lastImageCaptcha());
        AppTestSupport.click(activity.findViewById(R.id.tv_register_get_codes));

        EditText mobile = activity.findViewById(R.id.et_register_mobile);
        AppTestSupport.waitUntil("error", () -> mobile.getError() != null);
        assertEquals("这个手机号已经注册过了", mobile.getError().toString());
        // No countdown starts for a refused number, so the button stays enabled.
        assertTrue(activity.findViewById(R.id.tv_register_get_codes).isEnabled());
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCode() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String code = requestSmsCode(activity, R.id.et_mobile, R.id.et_picture_codes, R.id.tv_get_codes, "13800000002");

        set(activity, R.id.et_codes, code);
        set(activity, R.id.et_password, "newpass77");
        set(activity, R.id.et_repassword, "newpass77");
        AppTestSupport.click(activity.findViewById(R.id.tv_submit));

        AppTestSupport.waitUntil("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("00", login("13800000002", "newpass77"));
        // The old password no longer logs in; any result code but "00" passes.
        assertFalse("00".equals(login("13800000002", "abc12345")));
    }
}
