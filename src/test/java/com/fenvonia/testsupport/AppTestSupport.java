package com.fenvonia.testsupport;

import android.os.Looper;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.http.HttpMethod;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: one backend stand-in per test JVM, which the app's base URL setting points at, and
 * a wait that runs the main looper while the app's requests are answered on other threads.
 */
public final class AppTestSupport {

    private static BackendStub backend;

    private AppTestSupport() {
    }

    public static synchronized BackendStub backend() {
        if (backend == null) {
            backend = BackendStub.start();
        }
        System.setProperty(HttpMethod.BASE_URL_SETTING, backend.baseUrl());
        return backend;
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
