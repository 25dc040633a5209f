/*
 * updateApk posts the fixed app type to the version endpoint on an io thread and handles the reply
 * on the main thread, comparing the first returned version code with the built-in one. A newer
 * code leads to showUpdateDialog, whose positive button runs download. download streams the file
 * into the cache directory on an io thread and hands it to install on the main thread. The auto
 * flag changes only whether the up-to-date and failure toasts appear.
 */
package com.fenvonia.moduleupdateapk.updateapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fenvonia.extra.constant.BaseConstant;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.extra.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查新版本：服务器上的版本号比本应用（BaseConstant.VERSION_CODE）新时提示更新，
 * 确认后下载安装包（BaseConstant.APK_NAME）并打开安装。
 * 由登录页、主页（自动检查，auto 为 true，已是最新时不提示）和设置页（手动检查）通过反射调用。
 */
public class CheckApkUpdate {

    /** 本应用在版本接口中的类型 */
    private static final String APP_TYPE = "15";

    /**
     * Created through HttpMethod in updateApk; its one call posts an AppVersionEntity as the body
     * and emits the AppVersionBean reply.
     */
    interface UpdateApkService {
        @POST("selectAppVersion.json")
        Observable<AppVersionBean> selectAppVersion(@Body AppVersionEntity entity);
    }

    static class AppVersionEntity {
        String appType = APP_TYPE;
    }

    static class AppVersionBean {
        String resultCd;
        List<Version> data;

        static class Version {
            /**
             * Must hold an integer string, since updateApk compares it through Integer.parseInt.
             */
            String versionCode;
            String versionName;
            String downloadUrl;
        }
    }

    private final Activity activity;
    private final boolean auto;

    public CheckApkUpdate(Activity activity, boolean auto) {
        this.activity = activity;
        this.auto = auto;
    }

    public void updateApk() {
        HttpMethod.getInstance(activity).create(UpdateApkService.class)
                .selectAppVersion(new AppVersionEntity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // latest is set only when the result code is "00" and the list has entries;
                    // any other reply leaves it null and falls into the up-to-date branch.
                    AppVersionBean.Version latest = "00".equals(bean.resultCd) && bean.data != null && !bean.data.isEmpty()
                            ? bean.data.get(0) : null;
                    // Example: with VERSION_CODE 12, a code of "13" opens the dialog, while "12"
                    // or "11" gives the toast on a manual check.
                    if (latest != null && latest.versionCode != null
                            && Integer.parseInt(latest.versionCode) > BaseConstant.VERSION_CODE) {
                        showUpdateDialog(latest);
                    } else if (!auto) {
                        ToastUtil.showShortToast("已是最新版本");
                    }
                }, e -> {
                    if (!auto) {
                        ToastUtil.showShortToast("检查更新失败，请稍后重试");
                    }
                });
    }

    private void showUpdateDialog(AppVersionBean.Version latest) {
        // The reply arrives asynchronously, so the activity may already be closing; no dialog is
        // built for it then.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本" + (latest.versionName == null ? "" : " " + latest.versionName))
                .setMessage("是否下载并安装新版本？")
                .setPositiveButton("立即更新", (dialog, which) -> download(latest.downloadUrl))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download(String url) {
        ToastUtil.showShortToast("正在下载新版本…");
        Observable.fromCallable(() -> {
            // The name never changes, so each download overwrites the previous file in the cache
            // directory.
            File apk = new File(FileUtil.getCacheDirectory(), BaseConstant.APK_NAME);
            // execute blocks until the reply arrives, which the io scheduler allows;
            // try-with-resources closes the response on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // Any non-2xx status becomes an IOException that ends in the failure toast, so an
                // error page is never written out as the package.
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return apk;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::install, e -> ToastUtil.showShortToast("下载失败，请稍后重试"));
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared for this application id plus
        // ".fileProvider" whose paths cover the cache directory, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, BaseConstant.APPLICATION_ID + ".fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI, and NEW_TASK starts it in a
        // task of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
