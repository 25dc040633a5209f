/*
 * Requests runtime permissions with an explanation dialog shown first. Confirming the dialog adds
 * a headless fragment that asks the system. Its result handler checks the permissions again and
 * either calls onGranted or toasts the denial hint.
 */
package com.fenvonia.librarycommon.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvonia.extra.util.ToastUtil;

/**
 * 运行时权限：已授予时直接回调；否则先说明用途（title、msg），再向系统申请，
 * 全部授予后回调 onGranted，被拒绝时提示 callback 的 deniedHint
 */
public class LcPermissionUtils {

    public static void request(final LcSimpleCallback callback, Activity activity, String title, String msg,
                               final String[] perms) {
        if (granted(activity, perms)) {
            callback.onGranted();
            return;
        }
        // The activity must be a FragmentActivity, because the permission fragment is added
        // through its support fragment manager.
        final FragmentActivity fragmentActivity = (FragmentActivity) activity;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.callback = callback;
                    fragment.perms = perms;
                    // A state-loss commit lets the fragment be added even after the activity has
                    // saved its state.
                    fragmentActivity.getSupportFragmentManager().beginTransaction().add(fragment, "LcPermission").commitAllowingStateLoss();
                })
                .setNegativeButton("取消", (dialog, which) -> ToastUtil.showShortToast(callback.deniedHint))
                .show();
    }

    static boolean granted(Activity activity, String[] perms) {
        // A single missing permission makes the whole set count as not granted; an empty array
        // counts as granted.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 向系统申请权限并接收结果的无界面 Fragment
     */
    public static class PermissionFragment extends Fragment {
        LcSimpleCallback callback;
        String[] perms;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment that the framework recreates has no perms or callback, because they are
            // plain fields, so it removes itself instead of requesting.
            if (perms == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // Request code 1 is the only one used, so the result handler does not check it.
                requestPermissions(perms, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The grant check reads the permissions again through the callback's activity and does
            // not use grantResults.
            if (granted(callback.activity, perms)) {
                callback.onGranted();
            } else {
                ToastUtil.showShortToast(callback.deniedHint);
            }
        }
    }
}
