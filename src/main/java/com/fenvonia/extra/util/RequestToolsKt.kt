package com.fenvonia.extra.util

import com.fenvonia.librarycommon.bean.BaseResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * 协程挂起 形式 获取 HTTP 结果
 * 失败直接监听失败回掉 不做逻辑处理
 * 200 请求直接解析结果 成功监听
 * 91 重新登录(重新登录后再请求一次，该次请求不再重新登录)
 *
 * @param block 协程调用 异步执行 之后返回结果
 * @param success 成功回调(resultCd 为 00 且返回数据不为 null)
 * @param fail 失败回调(包含 HTTP 失败、其他错误码 以及业务逻辑成功，返回数据为 null)
 * @param retry 重新登录 重试
 * @param scope 重新登录所用的协程作用域
 */
suspend fun <T : BaseResponseBody> suspendRequestHttp(
    block: suspend () -> Response<T>,
    success: (T) -> Unit,
    fail: (Response<T>) -> Unit = {},
    retry: Boolean = true,
    scope: CoroutineScope = GlobalScope
) {
    // Only block runs on IO; the callbacks run on the caller's dispatcher.
    val result = withContext(Dispatchers.IO) {
        block.invoke()
    }

    if (result.isSuccessful) {
        // A null body yields a null code, which falls to the else branch and calls fail.
        when (result.body()?.resultCd) {
            "00" -> {
                // apply returns the body itself, so fail runs here only when body() is null.
                result.body()?.apply(success) ?: fail.invoke(result)
            }
            "91" -> {
                if (retry) {
                    //重新登录
                    ReLoginUtils.reLogin(scope) {
                        // Passing false means a second "91" from the repeated request starts no
                        // further re-login, so re-login happens at most once per call.
                        suspendRequestHttp(block, success, fail, false)
                    }
                } else {
                    fail.invoke(result)
                }
            }
            else -> fail.invoke(result)
        }
    } else {
        fail.invoke(result)
    }

}

/**
 * @param block 协程调用 异步执行 之后返回结果
 * @param success 成功回调(resultCd 为 00 且返回数据不为 null)
 * @param fail 失败回调(包含 HTTP 失败、其他错误码 以及业务逻辑成功，返回数据为 null)
 * @param retry 重新登录 重试
 */
fun <T : BaseResponseBody> CoroutineScope.requestHttp(
    block: suspend () -> Response<T>,
    success: (T) -> Unit,
    fail: (Response<T>) -> Unit = {},
    retry: Boolean = true
) {
    launch {
        val result = withContext(Dispatchers.IO) {
            block.invoke()
        }
        if (result.isSuccessful) {
            when (result.body()?.resultCd) {
                "00" -> {
                    result.body()?.apply(success) ?: fail.invoke(result)
                }
                "91" -> {
                    if (retry) {
                        //重新登录
                        ReLoginUtils.reLogin(this) {
                            suspendRequestHttp(block, success, fail, false)
                        }
                    }
                }
                else -> fail.invoke(result)
            }
        } else {
            fail.invoke(result)
        }
    }
}
