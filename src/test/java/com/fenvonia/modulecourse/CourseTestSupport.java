package com.fenvonia.modulecourse;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Logs a user in as LoginActivity stores it, and taps views and list rows as a user does. */
public final class CourseTestSupport {

    private CourseTestSupport() {
    }

    public static void login(String phone, String password) {
        AppTestSupport.backend();
        String id = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        String pw = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        LoginForMobileMSABean bean = HttpMethod.getInstance().create(LoginService.class)
                .loginForMobileApp(id, pw, "15").toBlocking().first();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "USERINFO", new Gson().toJson(bean.getLoginInfo()));
        PreferencesUtils.putString(c, "LOGINID", id);
        PreferencesUtils.putString(c, "PASSWORD", pw);
    }

    /**
     * A tap. The screens' global click debouncing (utilcode's ClickUtils) blocks every click for a
     * second after one; the clock is moved on past that, and a block left over from an earlier
     * test (whose looper was reset) is lifted first.
     */
    public static void click(View view) {
        try {
            Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener")
                    .getDeclaredField("mEnabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
        if (!view.isShown()) {
            throw new AssertionError("a tap on a view that is not shown: " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A touch on the row at this position (the old lists listen to touches, not clicks). */
    public static void tapRow(RecyclerView rv, int position) {
        idle();
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
