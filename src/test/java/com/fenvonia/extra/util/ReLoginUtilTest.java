/*
 * Exercises silent re-login against the shared test backend. Credentials are stored in
 * preferences, sessions are expired so that a listClass call answers "91", and then
 * ReLoginUtil.reLogin or the coroutine helper ReLoginUtils is run. Four of the five tests wait for
 * LoginActivity to be the next started activity. They then check that listClass answers "00"
 * again, the role recorded in the backend's users table, the latest toast, or that the user info
 * was cleared. One test calls the coroutine login service directly and inspects the raw request.
 */
package com.fenvonia.extra.util;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.extra.http.constant.ReLoginApiService;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulebbs.bean.ClassBean;
import com.fenvonia.modulelogin.activity.LoginActivity;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.modulelogin.entity.ListClassEntity;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Silent re-login on "91": with the stored credentials, through a role switch, or back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ReLoginUtilTest {

    /**
     * Comes from AppTestSupport; the tests expire its sessions and read its users table.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Stores a non-null user info of "{}" with the login id and password, each Base64-encoded with
     * DEFAULT flags, the same encoding the coroutine test sends to loginForMobileApp.
     */
    private void store(String loginId, String password) {
        PreferencesUtils.putString(app, "USERINFO", "{}");
        PreferencesUtils.putString(app, "LOGINID", Base64.encodeToString(loginId.getBytes(), Base64.DEFAULT));
        PreferencesUtils.putString(app, "PASSWORD", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
    }

    /**
     * Makes one blocking listClass call with an empty search text and returns only the result
     * code; the tests read "91" as a refused session and "00" as success.
     */
    private String listClass() {
        ListClassEntity entity = new ListClassEntity();
        entity.setSearchText("");
        ClassBean bean = HttpMethod.getInstance().create(LoginService.class).listClass(entity).toBlocking().single();
        return bean.getResultCd();
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so repeated polls by waitUntil keep seeing
     * it; a null intent or any other activity class gives false.
     */
    private boolean loginScreenOpened() {
        Intent intent = shadowOf(app).peekNextStartedActivity();
        return intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    @Test
    public void expiredSessionLogsInAgainWithTheStoredCredentials() {
        store("13800000001", "123456");
        // Expiring after storing the credentials makes the next listClass fail with "91", the
        // state reLogin has to recover from.
        backend.expireSessions();
        assertEquals("91", listClass());

        // The outcome is awaited by polling, since the login screen may open only after reLogin
        // has returned.
        ReLoginUtil.reLogin();

        AppTestSupport.waitUntil("login screen", this::loginScreenOpened);
        // The same call that failed before now succeeds, so the re-login gave the app a session
        // the backend accepts.
        assertEquals("00", listClass());
    }

    @Test
    public void teacherIsSwitchedToTheStudentRoleBeforeLoggingIn() {
        store("13800000004", "teach456");
        backend.expireSessions();

        ReLoginUtil.reLogin();

        AppTestSupport.waitUntil("login screen", this::loginScreenOpened);
        assertEquals("00", listClass());
        // Reads currentMemberRole from this user's row in the backend's users table, so the role
        // switch is checked on the server side and not only in the app.
        assertEquals("1", BackendStub.str(backend.find("users", "loginId", "13800000004"), "currentMemberRole"));
    }

    @Test
    public void changedPasswordClearsTheLoginAndOpensTheLoginScreen() {
        // A known login id with a wrong password takes the failure path: a toast, cleared user
        // info and the login screen.
        store("13800000001", "not-the-password");

        ReLoginUtil.reLogin();

        AppTestSupport.waitUntil("login screen", this::loginScreenOpened);
        assertEquals("用户名或密码已更改，请您重新登录！", ShadowToast.getTextOfLatestToast());
        // getUserInfo takes no context argument and returns null once the stored login is cleared.
        assertNull(PreferencesUtils.getUserInfo());
    }

    @Test
    public void coroutineLoginSendsTheCredentialsInTheBodyNotTheAddress() {
        String password = Base64.encodeToString("123456".getBytes(), Base64.DEFAULT);
        ReLoginApiService service = HttpMethod.getInstance().create(ReLoginApiService.class);
        // Calls the suspend function loginForMobileApp from Java: BuildersKt.async runs it on the
        // IO dispatcher, and the lambda passes the coroutine's continuation as the last argument.
        Deferred<Response<LoginForMobileMSABean>> reply = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(),
                CoroutineStart.DEFAULT, (scope, continuation) -> service.loginForMobileApp(
                        Base64.encodeToString("13800000001".getBytes(), Base64.DEFAULT), password, "15", continuation));

        // isCompleted is polled first because getCompleted throws while the Deferred is still
        // running.
        AppTestSupport.waitUntil("the login reply", reply::isCompleted);
        assertEquals("00", reply.getCompleted().body().getResultCd());
        // A null query on the URL of the request that was sent means neither credential went into
        // the address, even though the "00" reply shows they reached the server.
        assertNull(reply.getCompleted().raw().request().url().query());
    }

    @Test
    public void coroutineReLoginWithoutUserInfoOpensTheLoginScreen() {
        // Nothing is stored before this call; the block passed as the second argument only returns
        // Unit, and the helper ends on the login screen with the expired-login toast.
        ReLoginUtils.INSTANCE.reLogin(kotlinx.coroutines.GlobalScope.INSTANCE, continuation -> kotlin.Unit.INSTANCE);

        AppTestSupport.waitUntil("login screen", this::loginScreenOpened);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
