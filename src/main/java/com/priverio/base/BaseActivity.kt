/*
 * Base activity that builds data binding from getResourceLayoutId, calls initView, and defers
 * initNetRequest to the main looper's first idle moment. It registers itself with ActivityManager
 * until onDestroy. It also pins the font scale to 1 on every API level and offers requestHttp for
 * coroutine requests tied to the activity lifecycle.
 */
package com.priverio.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Looper

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.fenvonia.extra.ActivityManager
import com.fenvonia.extra.activity.RootActivity
import com.fenvonia.extra.util.suspendRequestHttp
import com.fenvonia.librarycommon.bean.BaseResponseBody

import kotlinx.coroutines.launch

import retrofit2.Response

abstract class BaseActivity<DB : ViewDataBinding> : RootActivity() {

    private var _binding: DB? = null

    /**
     * Throws if read before onCreate has set the binding.
     */
    val dataBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, getResourceLayoutId())
        // Lets bound LiveData expressions observe using this activity's lifecycle.
        _binding?.lifecycleOwner = this
        initView(savedInstanceState)
        // Returning false removes the idle handler, so initNetRequest runs once, after initView
        // and once the queue has no pending messages.
        Looper.myQueue().addIdleHandler {
            initNetRequest()
            false
        }
        ActivityManager.getActivityManager().pushActivity(this)
    }

    abstract fun getResourceLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initNetRequest() {}

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * 请求数据
     */
    fun <T : BaseResponseBody> requestHttp(
        block: suspend () -> Response<T>,
        success: (T) -> Unit,
        fail: (Response<T>) -> Unit = {}
    ) {
        // lifecycleScope cancels the launched request when the activity is destroyed.
        lifecycleScope.launch {
            suspendRequestHttp(block, success, fail, scope = this)
        }
    }

    /**
     * 7.0及以下字体大小不跟随系统设置而变化
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        // On API 24 and below, the font scale is forced back to 1 on each call, overriding the
        // system setting.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            val configuration = res.configuration
            configuration.fontScale = 1f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    /**
     * 7.0以上固定字体的大小
     */
    override fun attachBaseContext(newBase: Context) {
        // Above API 24, the base context is replaced by one whose configuration has fontScale 1;
        // lower levels rely on getResources instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val res: Resources = newBase.resources
            val configuration: Configuration = res.configuration
            configuration.fontScale = 1f
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getActivityManager().popActivity(this)
    }
}
