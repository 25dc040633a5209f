package com.fenvonia.modulemine;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the Mine tab and payment: a login as LoginActivity makes it, taps, texts on screen. */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    public static LoginForMobileMSABean login(String phone, String password) {
        AppTestSupport.backend();
        Context c = RuntimeEnvironment.getApplication();
        // ARouter keeps the application it was first started with (once per process), and each
        // test has a new one: routes opened without a screen start from this test's application.
        try {
            Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            routerContext.setAccessible(true);
            routerContext.set(null, c);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String id = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        String pw = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        LoginForMobileMSABean bean = HttpMethod.getInstance().create(LoginService.class)
                .loginForMobileApp(id, pw, "15").toBlocking().first();
        if (!"00".equals(bean.getResultCd())) {
            throw new AssertionError("login failed: " + bean.getResultMsg());
        }
        PreferencesUtils.clearPreferences(c);
        PreferencesUtils.putString(c, "USERINFO", new Gson().toJson(bean.getLoginInfo()));
        PreferencesUtils.putString(c, "USERIMG", bean.getLoginInfo().getMemberImageUrl());
        PreferencesUtils.putString(c, "USERNAME", bean.getLoginInfo().getMemberName());
        PreferencesUtils.putString(c, "LOGINID", id);
        PreferencesUtils.putString(c, "PASSWORD", pw);
        PreferencesUtils.putString(c, "CURRENTMEMBERROLEID", bean.getLoginInfo().getCurrentMemberRoleId());
        if (bean.getMsaRoleTypeList().contains("51")) {
            PreferencesUtils.putBoolean(c, "PHARMACYJURISDICTION", true);
        }
        return bean;
    }

    /**
     * A tap as the user makes it: ButterKnife ignores a second tap until the main looper has run
     * (its debounce), so the looper runs before and after.
     */
    public static void click(View view) {
        AppTestSupport.click(view);
    }

    /** Whether a TextView showing this text is on the activity's window (snackbars included). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
