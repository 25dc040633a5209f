/*
 * Maps a request failure to a user-facing message and shows it either as a Snackbar in the error
 * color or as a short toast.
 */
package com.fenvonia.extra.util;

import android.view.View;

import com.fenvonia.extra.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 把网络请求的异常转成用户能看懂的提示
 */
public class ThrowableUtil {

    public static void showSnackBar(Throwable e, View anchor) {
        SnackBarUtil.show(anchor, getMessage(e), R.color.colorError);
    }

    public static void showToast(Throwable e) {
        ToastUtil.showShortToast(getMessage(e));
    }

    static String getMessage(Throwable e) {
        // Checked in order: timeouts, then connect or unknown-host failures, then HTTP errors with
        // the status code appended, so code 500 yields 服务器错误（500）. Anything else, null included,
        // gets the generic retry message.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "）";
        }
        return "数据加载失败，请稍后重试";
    }
}
