/*
 * Shows one web page under a toolbar, taking its title, address and back behaviour from intent
 * extras or, for a matching deep link, from the link itself. Before loading, pages on the two
 * listed hosts receive the current session cookie. A finished page whose address contains login
 * triggers a re-login and a reload. Page scripts can call experienceShare through the android
 * bridge, which shares only while the current page is on those hosts.
 */
package com.priverio.base

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.fenvonia.extra.BaseActivity
import com.fenvonia.extra.util.CookieUtil
import com.fenvonia.extra.util.ReLoginUtils
import com.fenvonia.extra.util.WebViewUtil
import com.fenvonia.libraryextra.R
import com.fenvonia.librarycommon.util.PreferencesUtils
import com.fenvonia.librarycommon.util.WxUtils
import com.google.gson.Gson
import java.io.IOException

class BaseWebViewActivity : BaseActivity() {

    companion object {
        const val KEY_WEB_VIEW_TITLE = "key_web_view_title"
        const val KEY_WEB_VIEW_URL = "key_web_view_url"
        const val KEY_WEB_VIEW_CLOSE_MODE = "key_web_view_close_mode"
        const val KEY_SC_NEWS_ID = "key_sc_news_id"
        const val SC_NEWS_DETAIL_TITLE = "经验分享"
    }

    private lateinit var toolbar: Toolbar
    private lateinit var webView: WebView
    private var webViewTitle = ""
    private var url = ""
    /**
     * When true, back closes the screen at once; when false, back first walks the web history.
     */
    private var webViewCloseMode = true
    /**
     * Written in onPageStarted on the UI thread and read by experienceShare on the bridge's own
     * thread, hence volatile.
     */
    @Volatile
    private var pageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_web_view)

        toolbar = findViewById(R.id.toolbar)
        webView = findViewById(R.id.webView)

        val bundle = intent.extras
        if (bundle != null) {
            webViewTitle = bundle.getString(KEY_WEB_VIEW_TITLE, "")
            url = bundle.getString(KEY_WEB_VIEW_URL, "")
            webViewCloseMode = bundle.getBoolean(KEY_WEB_VIEW_CLOSE_MODE, true)
        }

        // deep link
        val uri = intent.data
        // Only campusapp links for the portal host whose path starts with /experienceSharing
        // replace the extras. The id query parameter becomes a segment of a fixed page path ending
        // in /0.
        if (uri != null && checkValidity(uri)) {
            val path = uri.path
            if (path != null && path.startsWith("/experienceSharing")) {
                webViewTitle = SC_NEWS_DETAIL_TITLE
                url =
                    "https://www.campus-portal.example/campus/resources/wap/#/experienceSharing/${uri.getQueryParameter("id")}/0"
            }
        }

        LogUtils.i(url)
        if (PreferencesUtils.getUserInfo() == null) {
            ReLoginUtils.reLogin()
        }

        initWebView()

        toolbar.title = webViewTitle
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initWebView() {
        WebViewUtil.initWebViewSettings(webView)

        val jsessionCookie = CookieUtil.getJsessionId()
        LogUtils.i(jsessionCookie)
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        // This check and the one before the second loadUrl are opposites, so the address is loaded
        // exactly once: after the cookie swap for a trusted host with a session id, and directly
        // otherwise.
        if (jsessionCookie != null && isTrustedUrl(url)) {
            cookieManager.setAcceptCookie(true)
            // The old session cookies are removed first, and the page loads once the current id is set.
            cookieManager.removeSessionCookies {
                cookieManager.setCookie(url, jsessionCookie)
                cookieManager.flush()
                webView.loadUrl(url)
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Keeps the address of the page now loading so the bridge can check where a call
                // comes from.
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after each page finishes, so a redirect to a login page is caught once it
                // has loaded.
                shouldOverrideUrlLoadingHandle(view, url)
                super.onPageFinished(view, url)
            }
        }

        if (jsessionCookie == null || !isTrustedUrl(url)) {
            webView.loadUrl(url)
        }
        webView.addJavascriptInterface(this, "android")
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun experienceShare(jsonStr: String) {
        LogUtils.e(jsonStr)
        // Calls made while the current page is off the listed hosts are dropped without sharing.
        if (!isTrustedUrl(pageUrl)) return
        // The JSON must carry url, title and content, which are passed to WxUtils.shareHtml in
        // that order.
        var detail = Gson().fromJson(jsonStr, ScNewsDetail::class.java)
        WxUtils.shareHtml(detail.url, detail.title, detail.content)
    }

    /**
     * Raised in each re-login callback; a new re-login starts only while it is below 2.
     */
    private var count = 0
    private fun shouldOverrideUrlLoadingHandle(view: WebView?, urlSource: String?): Boolean {
        if (urlSource != null && urlSource.contains("login") && count < 2) {
            ReLoginUtils.reLogin(lifecycleScope) {
                count++
                val jsessionCookie = CookieUtil.getJsessionId()
                CookieSyncManager.createInstance(this@BaseWebViewActivity)
                val cookieManager = CookieManager.getInstance()
                if (jsessionCookie != null && isTrustedUrl(urlSource)) {
                    cookieManager.removeSessionCookie()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setCookie(urlSource, jsessionCookie)
                    CookieSyncManager.getInstance().sync()
                }
                // Reloads the activity's starting address, not urlSource, once the fresh session
                // cookie is in place.
                view?.loadUrl(url)
            }
        }
        return true
    }

    /** Only the school's own pages, the hosts that this app opens here, get the session and the bridge. */
    private fun isTrustedUrl(target: String?): Boolean {
        // A null target is never trusted. Otherwise the scheme must be http or https and the host
        // must match exactly.
        val u = Uri.parse(target ?: return false)
        return (u.scheme == "https" || u.scheme == "http") && u.host in setOf("www.campus-portal.example", "www.school.example")
    }

    private fun checkValidity(uri: Uri): Boolean {
        return uri.scheme == "campusapp" && uri.host == "www.campus-portal.example"
    }

    override fun onBackPressed() {
        if (!webViewCloseMode) {
            if (webView.canGoBack()) {
                webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }
}
