/*
 * Sums and clears the internal cache directory and, when present, the external one; both entry
 * points walk the same directory list recursively.
 */
package com.fenvonia.extra.util;

import android.content.Context;

import com.fenvonia.extra.LCApplication;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录，含图片缓存）的大小与清除
 */
public class CacheUtil {

    /**
     * 缓存大小，如 "1.25MB"
     */
    public static String getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    /**
     * 清空缓存目录（目录本身保留）
     */
    public static void deleteCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = LCApplication.getInstance().getApplicationContext();
        File external = context.getExternalCacheDir();
        // The external cache dir can be null, for example when shared storage is not mounted, and
        // then only the internal one is used.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        // Counts file bytes only; a directory adds nothing itself, and an unreadable one
        // (listFiles returns null) counts as zero.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete fails on a directory that is not empty; failed
        // deletes are ignored.
        file.delete();
    }

    private static String formatSize(long size) {
        // 1310720 bytes is not under 1048576, so it becomes 1310720 / 1024 / 1024 = 1.25 and
        // prints as 1.25MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.CHINA, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }
}
