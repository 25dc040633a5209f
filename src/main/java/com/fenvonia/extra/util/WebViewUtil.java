/*
 * Applies one fixed WebView setup: JavaScript and DOM storage on, pages fitted to the screen width
 * through wide viewport plus overview mode, and no built-in zoom controls.
 */
package com.fenvonia.extra.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 网页设置
 */
public class WebViewUtil {

    public static void initWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
    }
}
