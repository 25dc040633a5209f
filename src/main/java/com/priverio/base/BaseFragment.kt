/*
 * Gives data-binding fragments a shared setup. onCreateView inflates the layout from
 * getResourceLayoutId into a binding. onViewCreated then runs initView before initNetRequest, so
 * requests can rely on views that are already set up. requestHttp ties network calls to the view's
 * lifecycle.
 */
package com.priverio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fenvonia.extra.util.suspendRequestHttp
import com.fenvonia.librarycommon.bean.BaseResponseBody
import kotlinx.coroutines.launch
import retrofit2.Response

abstract class BaseFragment<DB : ViewDataBinding> : Fragment() {

    private var _binding: DB? = null

    /**
     * Throws if read before onCreateView has set _binding, so use it only from onCreateView
     * onward.
     */
    val dataBinding: DB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, getResourceLayoutId(), container, false)
        // With the fragment as lifecycle owner, LiveData used in the layout's binding expressions
        // updates the views.
        _binding?.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(savedInstanceState)
        initNetRequest()
    }

    /**
     * 初始化 View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化网络请求
     * 如果界面数据有来自网络请求，请重写这个方法
     */
    open fun initNetRequest() {
    }

    /**
     * Fragment 根布局
     */
    @LayoutRes
    abstract fun getResourceLayoutId(): Int

    fun <T : BaseResponseBody> requestHttp(
        block: suspend () -> Response<T>,
        success: (T) -> Unit,
        fail: (Response<T>) -> Unit = {},
    ) {
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed. fail defaults to doing nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            suspendRequestHttp(block, success, fail, scope = this)
        }
    }
}
