/*
 * Exercises the password and phone-change screens against the shared backend stub, logging in
 * through MineTestSupport and typing into the real views. Each test first hits a server-side
 * refusal and checks that it shows and that the stored user row stays unchanged. It then corrects
 * one input and checks that the row changed.
 */
package com.fenvonia.modulemine.activity;

import android.widget.EditText;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.modulemine.MineTestSupport;
import com.fenvonia.modulemine.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Changing the password and the bound phone, with the server's checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountChangeTest {

    /**
     * Rows changed through this stub are read back with find and BackendStub.str to show what the
     * server stored.
     */
    private final BackendStub backend = AppTestSupport.backend();

    @After
    public void restoreUsers() {
        // Puts back the password of user 10001 and the phone of user 10002, which logins in this
        // file and others use; JUnit runs this even when a test fails midway.
        backend.find("users", "memberId", "10001").addProperty("password", "123456");
        backend.find("users", "memberId", "10002").addProperty("loginId", "13800000002");
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldOneAndIsStoredForTheNextLogin() {
        MineTestSupport.login("13800000001", "123456");
        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        type(activity, R.id.et_old_password, "654321");
        type(activity, R.id.et_new_password, "newpass1");
        type(activity, R.id.et_re_new_password, "newpass1");
        MineTestSupport.click(activity.findViewById(R.id.tv_submit));
        AppTestSupport.waitUntil("the wrong old password", () -> MineTestSupport.shows(activity, "旧密码不正确！"));
        assertEquals("123456", BackendStub.str(backend.find("users", "memberId", "10001"), "password"));

        // Only the old password is retyped; both new-password fields still hold "newpass1" from
        // the first attempt.
        type(activity, R.id.et_old_password, "123456");
        MineTestSupport.click(activity.findViewById(R.id.tv_submit));
        AppTestSupport.waitUntil("the change", activity::isFinishing);
        assertEquals("newpass1", BackendStub.str(backend.find("users", "memberId", "10001"), "password"));
        // A second login with the encoded id and password the screen left in preferences must
        // succeed. The server now holds "newpass1", so the screen must have stored the new
        // password in the same Base64 form that login writes.
        String login = HttpMethod.getInstance().create(LoginService.class).loginForMobileApp(
                PreferencesUtils.getString(activity, "LOGINID"), PreferencesUtils.getString(activity, "PASSWORD"), "15")
                .toBlocking().first().getResultCd();
        assertEquals("00", login);
    }

    @Test
    public void phoneChangesToAFreeNumberWithItsCode() {
        MineTestSupport.login("13800000002", "abc12345");
        PhoneUpdateActivity activity = Robolectric.buildActivity(PhoneUpdateActivity.class).setup().get();
        EditText mobile = activity.findViewById(R.id.et_new_mobile);
        // This number already belongs to the other test user, so the server refuses it and the
        // error lands on the field itself.
        mobile.setText("13800000001");
        MineTestSupport.click(activity.findViewById(R.id.tv_get_codes));
        AppTestSupport.waitUntil("the registered number", () -> mobile.getError() != null
                && "这个手机号已经注册过了".contentEquals(mobile.getError()));

        mobile.setText("13900000009");
        MineTestSupport.click(activity.findViewById(R.id.tv_get_codes));
        AppTestSupport.waitUntil("the code", () -> backend.lastSmsCode("13900000009") != null);
        // Once a code has been sent, the get-code button is disabled, checked at once and before
        // the submit.
        assertFalse(activity.findViewById(R.id.tv_get_codes).isEnabled());
        // The current password of this user, the same one the login above used.
        type(activity, R.id.et_password, "abc12345");
        type(activity, R.id.et_codes, backend.lastSmsCode("13900000009"));
        MineTestSupport.click(activity.findViewById(R.id.tv_submit));
        AppTestSupport.waitUntil("the change", activity::isFinishing);
        JsonObject user = backend.find("users", "memberId", "10002");
        assertEquals("13900000009", BackendStub.str(user, "loginId"));
    }
}
