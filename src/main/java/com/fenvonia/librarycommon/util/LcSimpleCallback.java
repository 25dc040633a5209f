/*
 * Carries the activity used for the permission check after the request and the hint toasted on
 * denial; onGranted is left to subclasses.
 */
package com.fenvonia.librarycommon.util;

import android.app.Activity;

/**
 * 权限申请的结果：全部授予时调用 onGranted，被拒绝时提示 deniedHint
 */
public abstract class LcSimpleCallback {

    final Activity activity;
    final String deniedHint;

    public LcSimpleCallback(Activity activity, String deniedHint) {
        this.activity = activity;
        this.deniedHint = deniedHint;
    }

    public abstract void onGranted();
}
