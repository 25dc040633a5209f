/*
 * Shows a system notice as a web page. onCreate marks the notice read on the shared bus, then
 * initView loads the notice page with the "sysNoticeId" extra appended as a query value. Before
 * the load, the stored session id is written as a cookie so the page opens in the user's session;
 * with no session id, the page loads without it. Navigation from the page is intercepted: login
 * pages start a fresh login, other notice pages stay in the WebView, and anything else opens in an
 * external app. onDestroy detaches and destroys the WebView.
 */
package com.fenvonia.modulemessage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.event.MessageReadEvent;
import com.fenvonia.extra.util.CookieUtil;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.WebViewUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.event.SysNoticeReadEvent;

/**
 * 系统消息
 */

public class SystemNoticeActivity extends BaseActivity {
    @BindView(R2.id.wv_system_notice)
    WebView wvSystemNotice;
    @BindView(R2.id.tb_system_notice)
    Toolbar tbSystemNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        ButterKnife.bind(this);
        tbSystemNotice.setTitle("消息详细");
        setSupportActionBar(tbSystemNotice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both read events are posted on every open, without checking the notice's read state.
        BusProvider.getInstance().post(new MessageReadEvent());
        BusProvider.getInstance().post(new SysNoticeReadEvent());
        initView("https://www.campus-portal.example/campus/getSysNotice.html?sysNoticeId=" + getIntent().getStringExtra("sysNoticeId"));
    }

    private void initView(String url) {
        WebViewUtil.initWebViewSettings(wvSystemNotice);
        // The session cookie is written only when a session id is available. Existing session
        // cookies are removed first so that only the current one is sent, and the page loads once
        // it is set.
        String JSESSIONID = CookieUtil.getJsessionId();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (JSESSIONID != null) {
            cookieManager.setAcceptCookie(true);
            // Setting the cookie inside the callback means the removal has already finished, so it
            // cannot wipe the cookie that was just written.
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cookieManager.setCookie(url, JSESSIONID);
                    cookieManager.flush();
                    wvSystemNotice.loadUrl(url);
                }
            });
        }
        // Copy of the page URL for the client below, whose url parameter shadows the outer one.
        // isSameHost compares navigations against it.
        final String noticeUrl = url;
        wvSystemNotice.setWebViewClient(new WebViewClient() {
            // Older callback that receives the URL as a string. Every branch returns true, so the
            // WebView never follows a link on its own and this method decides where each one goes.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing "login" anywhere starts a fresh login and is not loaded. The
                // session cookie is set again for that URL only when its host matches the notice
                // page host.
                if (url.contains("login")) {
                    ReLoginUtil.reLogin();
                    String JSESSIONID = CookieUtil.getJsessionId();
                    CookieSyncManager.createInstance(SystemNoticeActivity.this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    if (JSESSIONID != null && isSameHost(url, noticeUrl)) {
                        cookieManager.removeSessionCookie();
                        cookieManager.setAcceptCookie(true);
                        cookieManager.setCookie(url, JSESSIONID);
                        CookieSyncManager.getInstance().sync();
                    }
                } else {
                    // Links to other notice pages load in this WebView, and everything else is
                    // handed to the system with ACTION_VIEW.
                    if (!url.contains("/campus/getSysNotice.html")) {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }

            // Request-based callback with the same routing as the string form. When the version
            // check fails, nothing is routed but true is still returned, so the link is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    if (url.contains("login")) {
                        ReLoginUtil.reLogin();
                        String JSESSIONID = CookieUtil.getJsessionId();
                        CookieSyncManager.createInstance(SystemNoticeActivity.this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        if (JSESSIONID != null && isSameHost(url, noticeUrl)) {
                            cookieManager.removeSessionCookie();
                            cookieManager.setAcceptCookie(true);
                            cookieManager.setCookie(url, JSESSIONID);
                            CookieSyncManager.getInstance().sync();
                        }
                    } else {
                        if (!url.contains("/campus/getSysNotice.html")) {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(url));
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // With no session id, no removal callback runs, so the page is loaded here directly, after
        // the client above is installed.
        if (JSESSIONID == null) {
            wvSystemNotice.loadUrl(url);
        }
    }

    /**
     * Compares hosts without regard to case, so two hosts that differ only in letter case match. A
     * URL with no host, such as a relative or malformed one, never matches.
     */
    private static boolean isSameHost(String url, String otherUrl) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(otherUrl).getHost());
    }


    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, its loading is stopped, and its history and
        // child views are cleared before destroy. Any exception is printed, and teardown still
        // reaches super.onDestroy.
        try {
            if (wvSystemNotice != null) {
                ViewParent viewParent = wvSystemNotice.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(wvSystemNotice);
                }
                wvSystemNotice.stopLoading();
                wvSystemNotice.clearHistory();
                wvSystemNotice.clearView();
                wvSystemNotice.removeAllViews();
                wvSystemNotice.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
