/*
 * Debounces clicks with one static timestamp per method, shared by every caller in the process.
 */
package com.fenvonia.extra.util;

/**
 * 防止重复点击
 */
public class NoDoubleClickUtils {

    private static final long DOUBLE_CLICK_TIME = 500;
    private static final long INTERVAL_CLICK_TIME = 1000;

    private static long lastClickTime;
    private static long lastIntervalClickTime;

    /**
     * 距上次点击不到 500 毫秒时返回 true
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean doubleClick = now - lastClickTime < DOUBLE_CLICK_TIME;
        // The timestamp is updated even when returning true, so taps every 400 ms keep reporting
        // double clicks; the first call compares against 0 and returns false.
        lastClickTime = now;
        return doubleClick;
    }

    /**
     * 距上次点击不到 1 秒时返回 true
     */
    public static synchronized boolean isIntervalClick() {
        long now = System.currentTimeMillis();
        boolean intervalClick = now - lastIntervalClickTime < INTERVAL_CLICK_TIME;
        lastIntervalClickTime = now;
        return intervalClick;
    }
}
