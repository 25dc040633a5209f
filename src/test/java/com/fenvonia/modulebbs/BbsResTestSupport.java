package com.fenvonia.modulebbs;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The board and resource tests: a user logged in as LoginActivity does it, a tab fragment got by
 * its route and shown in a BaseActivity as MainActivity shows it, and lookups in the shown views.
 */
public final class BbsResTestSupport {

    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static final String[] TABLES = {"bbsPosts", "bbsComments", "bbsShieldClasses", "bbsShieldMembers", "resourceDownloads"};
    private static final Map<String, JsonArray> seeded = new HashMap<>();

    private BbsResTestSupport() {
    }

    /**
     * Logs in through the login endpoint and stores what LoginActivity stores. The board and
     * resource tables of the stand-in start again as seeded.
     */
    public static BackendStub login(String phone, String password) {
        BackendStub backend = AppTestSupport.backend();
        synchronized (backend) {
            for (String table : TABLES) {
                if (!seeded.containsKey(table)) {
                    seeded.put(table, backend.table(table).deepCopy());
                }
                JsonArray rows = backend.table(table);
                while (rows.size() > 0) {
                    rows.remove(0);
                }
                rows.addAll(seeded.get(table).deepCopy());
            }
        }
        String id = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        String pw = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        LoginForMobileMSABean bean = HttpMethod.getInstance().create(LoginService.class)
                .loginForMobileApp(id, pw, "15").toBlocking().first();
        Context c = RuntimeEnvironment.getApplication();
        forgetFileProviderRoots();
        PreferencesUtils.putString(c, "USERINFO", new Gson().toJson(bean.getLoginInfo()));
        PreferencesUtils.putString(c, "LOGINID", id);
        PreferencesUtils.putString(c, "PASSWORD", pw);
        return backend;
    }

    /**
     * FileProvider keeps the roots of its paths xml in a static cache, which would still point at
     * the directories of an earlier test.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of a route, shown in a new BaseActivity. */
    public static BaseActivity showTab(String path) {
        ActivityController<BaseActivity> controller = track(Robolectric.buildActivity(BaseActivity.class)).setup();
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller.get();
    }

    /** Keeps the controller so that {@link #destroyAll()} ends its activity (and bus registrations). */
    public static <T extends ActivityController<?>> T track(T controller) {
        started.add(controller);
        return controller;
    }

    public static void destroyAll() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the test
            }
        }
        started.clear();
    }

    /** A finger tap on a list row, as the lists' item touch listeners see it. */
    public static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first TextView under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of the RecyclerView) that shows this text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
