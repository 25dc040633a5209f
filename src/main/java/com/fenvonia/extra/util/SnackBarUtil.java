/*
 * Shows a short Snackbar attached to a view, with its background tinted from a color resource.
 */
package com.fenvonia.extra.util;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * 底部提示条
 */
public class SnackBarUtil {

    /**
     * @param colorRes 提示条的背景色
     */
    public static void show(View anchor, String msg, int colorRes) {
        // A null anchor or a null message turns the call into a silent no-op before Snackbar.make
        // is reached.
        if (anchor == null || msg == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(anchor, msg, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(anchor.getContext(), colorRes));
        snackbar.show();
    }
}
