/*
 * Shows short or long toasts through the application context, so callers need no context of their
 * own.
 */
package com.fenvonia.extra.util;

import android.widget.Toast;

import com.fenvonia.extra.LCApplication;

/**
 * 提示
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // With a null message, or before the application instance exists, nothing is shown.
        if (msg != null && LCApplication.getInstance() != null) {
            Toast.makeText(LCApplication.getInstance().getApplicationContext(), msg, duration).show();
        }
    }
}
