/*
 * Answers whether a process named exactly like a given package is among the running app processes,
 * asking the activity service through the application singleton.
 */
package com.fenvonia.extra.util;

import android.app.ActivityManager;
import android.content.Context;

import com.fenvonia.extra.LCApplication;

import java.util.List;

/**
 * 应用包工具
 */
public class PackageUtil {

    /**
     * 应用（进程名为包名）是否正在运行
     */
    public static boolean isAppAlive(String packageName) {
        ActivityManager activityManager = (ActivityManager) LCApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list is treated the same as no match, so the method returns false.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
