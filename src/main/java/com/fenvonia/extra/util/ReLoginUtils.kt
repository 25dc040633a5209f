/*
 * Logs in again with the stored credentials in the background and reports the outcome through
 * callbacks. reLogin reads the saved user info, login id and password; if user info exists it
 * passes them to login, otherwise it fails at once. login starts a coroutine in the given scope
 * and calls the endpoint on the IO dispatcher. It runs the success callback only for a successful
 * HTTP response whose body has resultCd "00". Every other outcome runs the shared failure path,
 * which shows a toast, clears preferences and navigates to the login screen.
 */
package com.fenvonia.extra.util

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.fenvonia.extra.LCApplication
import com.fenvonia.extra.http.HttpMethod
import com.fenvonia.extra.http.R
import com.fenvonia.extra.http.constant.ReLoginApiService
import com.fenvonia.librarycommon.util.PreferencesUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 重新登录工具类
 */
object ReLoginUtils {

    /**
     * 重新登录
     * scope 协程
     * reLoginSuccessCallback 重新登录成功的回调
     *
     */
    fun reLogin(
        scope: CoroutineScope = GlobalScope,
        reLoginSuccessCallback: suspend () -> Unit = {}
    ) {
        // Defined once so that the no-user case and every network or result failure all lead to
        // the same toast, clearing and redirect.
        val reLoginFailCallback = {
            ToastUtil.showShortToast(StringUtils.getString(R.string.http_re_login_hint))
            // 清空登录信息
            PreferencesUtils.clearPreferences(LCApplication.getInstance())
            // 跳转至loginActivity
            ARouter.getInstance().build("/login/LoginActivity").navigation()
        }
        if (PreferencesUtils.getUserInfo() != null) {
            val loginId = PreferencesUtils.getLoginId() // 获取登录信息
            val password = PreferencesUtils.getPassword()
            login(
                loginId,
                password,
                reLoginSuccessCallback = { reLoginSuccessCallback() },
                reLoginFailCallback = { reLoginFailCallback() },
                scope = scope
            )
        } else {
            reLoginFailCallback()
        }
    }


    /**
     * 登录相关操作
     * @param userName 用户名
     * @param password 密码
     * @param terminalType 登录的终端
     */
    private fun login(
        userName: String,
        password: String,
        terminalType: String = "15",
        reLoginSuccessCallback: suspend () -> Unit = {},
        reLoginFailCallback: () -> Unit = {},
        scope: CoroutineScope = GlobalScope
    ) {
        HttpMethod.getInstance().create(ReLoginApiService::class.java).run {
            // The request runs in the caller's scope, so cancelling that scope during the request
            // is rethrown below and neither callback runs.
            scope.launch {
                val result = try {
                    withContext(Dispatchers.IO) {
                        loginForMobileApp(userName, password, terminalType)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    reLoginFailCallback()
                    return@launch
                }
                if (result.isSuccessful) {
                    // 登录成功
                    result.body()?.let {
                        if (it.resultCd != "00") {
                            reLoginFailCallback()
                        } else {
                            if (result.body() == null) {
                                reLoginFailCallback()
                            } else {
                                reLoginSuccessCallback()
                            }
                        }
                    } ?: reLoginFailCallback()
                } else {
                    reLoginFailCallback()
                }
            }
        }
    }
}
