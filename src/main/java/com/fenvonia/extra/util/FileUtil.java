/*
 * Resolves and creates the app's file directories: source copies and per-class downloads go under
 * the external files dir (or the internal one when that is null), and images go under the cache
 * dir; each getter creates its directory before returning the path. Local names come from
 * getDestFileName, so saving and lookup must pass the same address.
 */
package com.fenvonia.extra.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.constant.BaseConstant;

import java.io.File;

/**
 * 文件目录：缓存、课程音频等资源的本地副本、按班级保存的下载文件
 */
public class FileUtil {

    private static File root() {
        Context context = LCApplication.getInstance().getApplicationContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static String dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 缓存目录（拍照、压缩的图片）
     */
    public static String getCacheDirectory() {
        Context context = LCApplication.getInstance().getApplicationContext();
        File dir = context.getExternalCacheDir();
        return dir(dir != null ? dir : context.getCacheDir());
    }

    /**
     * 课程资源（音频）的本地副本目录
     */
    public static String getSourceDir() {
        return dir(new File(root(), "source"));
    }

    public static String getSourceFileName(String url) {
        return getSourceDir() + File.separator + getDestFileName(url);
    }

    public static boolean isSourceExist(String url) {
        return new File(getSourceFileName(url)).exists();
    }

    /**
     * 文件地址对应的本地文件名（地址的最后一段）
     */
    public static String getDestFileName(String id) {
        String name = id;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return name.isEmpty() ? Integer.toHexString(id.hashCode()) : name;
    }

    /**
     * 全部下载文件的目录
     */
    public static String getDestFileRir() {
        return dir(new File(root(), "download"));
    }

    /**
     * 一个班级（orgId）的下载文件目录
     */
    public static String getDestFileRir(String orgId) {
        return dir(new File(getDestFileRir(), orgId));
    }

    public static String getFileName(String orgId, String resourceFileId) {
        return getDestFileRir(orgId) + File.separator + getDestFileName(resourceFileId);
    }

    /**
     * 这个文件是否已下载（在任一班级的目录下）
     */
    public static boolean isExist(String resourceFileId) {
        String name = getDestFileName(resourceFileId);
        // The download dir exists after getDestFileRir, so listFiles returns null only on a read
        // error; a match in any class folder counts.
        File[] classDirs = new File(getDestFileRir()).listFiles();
        if (classDirs != null) {
            for (File classDir : classDirs) {
                if (new File(classDir, name).exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用系统中能打开这类文件的应用打开
     */
    public static void openFile(String path) {
        Context context = LCApplication.getInstance();
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, BaseConstant.AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        // NEW_TASK is needed because the context is the application, not an activity; the read
        // grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtil.showShortToast("没有可以打开此文件的应用");
        }
    }
}
