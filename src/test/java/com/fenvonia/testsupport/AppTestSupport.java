package com.fenvonia.testsupport;

import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: one backend stand-in per test, which the app's base URL setting points at, and
 * a wait that runs the main looper while the app's requests are answered on other threads.
 * Robolectric makes a new Application for each test but keeps the libraries' static state, which
 * a real process starts fresh: backend() also points LCApplication's current context and ARouter at
 * the current Application, forgets FileProvider's roots (each test has its own folders) and clears
 * the click debounces (ButterKnife's and utilcode's, whose re-enabling runnables a finished test's
 * looper dropped, and NoDoubleClickUtils', since tests follow each other faster than a user taps).
 */
public final class AppTestSupport {

    private static BackendStub backend;
    private static Object backendTest;

    private AppTestSupport() {
    }

    public static synchronized BackendStub backend() {
        // A new stand-in, with the seed's state, for each test (each test has its own Application).
        if (backend == null || backendTest != RuntimeEnvironment.getApplication()) {
            if (backend != null) {
                backend.stop();
            }
            backend = BackendStub.start();
            backendTest = RuntimeEnvironment.getApplication();
        }
        System.setProperty(HttpMethod.BASE_URL_SETTING, backend.baseUrl());
        LCApplication.setInstanceRef(RuntimeEnvironment.getApplication());
        try {
            for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                    "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                setStatic(Class.forName(owner), "mContext", RuntimeEnvironment.getApplication());
            }
            resetClickDebounces();
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return backend;
    }

    private static void resetClickDebounces() throws ReflectiveOperationException {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener"), "mEnabled", true);
        setStatic(NoDoubleClickUtils.class, "lastClickTime", 0L);
        setStatic(NoDoubleClickUtils.class, "lastIntervalClickTime", 0L);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * A tap as a user makes it: after the main looper has run (ButterKnife's debounce) and not
     * within NoDoubleClickUtils' interval of the test's previous tap; then runs what it posted.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown()) {
            throw new AssertionError("a tap on a view that is not shown: " + view);
        }
        try {
            resetClickDebounces();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a drawer's slide, which a drawn frame moves on (computeScroll) and Robolectric draws none. */
    public static void slide(DrawerLayout drawer) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
