/*
 * Shows a server web page for a teaching reference in a full-screen WebView and hands it the app's
 * session cookie, so the page sees the same session as the app. onCreate opens a blocking progress
 * dialog, then initView configures the WebView, sets the cookie and loads the page; the
 * WebChromeClient dismisses the dialog once progress reaches 100. Links stay inside the WebView,
 * and a link containing "login" triggers a re-login and a cookie refresh instead of being loaded.
 * The page can call jsCloseActivity through the "Android" JavaScript bridge to hand a refresh flag
 * back to the caller, and onDestroy detaches and destroys the WebView.
 */
package com.fenvonia.modulecourse.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.CookieUtil;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.WebViewUtil;
import com.fenvonia.modulecourse.R;

public class TeachingRefActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; any use before that call sees null.
     */
    @BindView(3324)
    WebView wvTeachingRef;
    /**
     * Created in onCreate and dismissed either by the progress callback or in onDestroy.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_ref);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Touching outside does not cancel it, so the user waits until the page reaches full
        // progress.
        materialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .content("请稍候...")
                .progress(true,0)
                .show();
        // teachingRefId is appended as it is, so a missing extra becomes the text "null", and
        // teachingNo defaults to 1; for extras "abc" and 3 the query ends
        // "?targetTeachingRefId=abc&teachingNo=3".
        initView("https://www.course-portal.example/campus/teachFileForStudentAPP.html" +
                "?targetTeachingRefId=" + getIntent().getStringExtra("teachingRefId") +
                "&teachingNo=" + getIntent().getIntExtra("teachingNo", 1));
    }

    /**
     * The page is loaded on exactly one of two paths: inside the cookie-removal callback when a
     * session id exists, or directly at the end when it is null.
     */
    private void initView(String url) {
        //设置web view
        WebViewUtil.initWebViewSettings(wvTeachingRef);
        //分享浏览器Cookie
        String jsessionId = CookieUtil.getJsessionId();
        // Creates the legacy sync manager that older platform versions need before CookieManager
        // is used.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (jsessionId != null) {
            // Existing session cookies are dropped before the current id is set, and the page
            // loads only once it is set.
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cookieManager.setCookie(url, jsessionId);
                    cookieManager.flush();
                    wvTeachingRef.loadUrl(url);
                }
            });
        }
        // Both overloads return true, so the WebView never navigates by itself; every link goes
        // through the branches below.
        wvTeachingRef.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link containing "login" marks an expired web session: the app session is
                // renewed and its cookie copied in, and the login page itself is not loaded.
                if (url.contains("login")) {
                    ReLoginUtil.reLogin();
                    //分享浏览器Cookie
                    String jsessionId = CookieUtil.getJsessionId();
                    CookieSyncManager.createInstance(TeachingRefActivity.this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    if (jsessionId != null) {
                        cookieManager.removeSessionCookie();
                        cookieManager.setAcceptCookie(true);
                        cookieManager.setCookie(url, jsessionId);
                        CookieSyncManager.getInstance().sync();
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same handling as the String overload, with the URL taken from the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    if (url.contains("login")) {
                        ReLoginUtil.reLogin();
                        //分享浏览器Cookie
                        String jsessionId = CookieUtil.getJsessionId();
                        CookieSyncManager.createInstance(TeachingRefActivity.this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        if (jsessionId != null) {
                            cookieManager.removeSessionCookie();
                            cookieManager.setAcceptCookie(true);
                            cookieManager.setCookie(url, jsessionId);
                            CookieSyncManager.getInstance().sync();
                        }
                    } else {
                        view.loadUrl(url);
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
        wvTeachingRef.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress below 100 leaves the dialog up, so it stays for the whole page load.
                if (newProgress == 100) {
                    materialDialog.dismiss();
                }
            }
        });
        // Without a session id there is no cookie step to wait for, so the page loads at once.
        if (jsessionId == null) {
            wvTeachingRef.loadUrl(url);
        }
        // Exposes this activity's @JavascriptInterface methods to the page as "Android".
        wvTeachingRef.addJavascriptInterface(this, "Android");
    }

    /**
     * js 关闭当前页面
     */
    @JavascriptInterface
    public void jsCloseActivity() {
        // Hands the caller result code 1 with a refreshData extra of "1" before closing.
        Intent intent = new Intent();
        intent.putExtra("refreshData", "1");
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any; otherwise the default handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTeachingRef.canGoBack()) {
            wvTeachingRef.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the window goes away would leak, so it is dismissed first.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
        // Any exception during teardown is printed and ignored, so super.onDestroy still runs.
        try {
            if (wvTeachingRef != null){
                // destroy expects the WebView to be detached from the view hierarchy first.
                ViewParent parent = wvTeachingRef.getParent();
                if (parent != null){
                    ((ViewGroup) parent).removeView(wvTeachingRef);
                }
                wvTeachingRef.stopLoading();
                wvTeachingRef.getSettings().setJavaScriptEnabled(false);
                wvTeachingRef.clearHistory();
                wvTeachingRef.clearView();
                wvTeachingRef.removeAllViews();
                wvTeachingRef.destroy();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
