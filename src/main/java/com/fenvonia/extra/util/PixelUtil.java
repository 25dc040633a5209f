/*
 * Reads the platform status bar height in pixels from the system resources, returning 0 when that
 * dimension is not defined.
 */
package com.fenvonia.extra.util;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class PixelUtil {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
