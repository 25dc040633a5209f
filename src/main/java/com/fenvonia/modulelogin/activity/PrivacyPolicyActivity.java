/*
 * Shows one of two fixed web pages in a WebView under a toolbar with an up arrow, choosing the
 * page by comparing the "title" intent extra with two known titles; the same string becomes the
 * toolbar title.
 */
package com.fenvonia.modulelogin.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.WebViewUtil;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.R2;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R2.id.tb_title)
    Toolbar tbTitle;
    @BindView(R2.id.webView)
    WebView webView;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);

        // A missing extra gives null here, which leaves the toolbar untitled and matches neither
        // title below.
        title = getIntent().getStringExtra("title");
        tbTitle.setTitle(title);
        setSupportActionBar(tbTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebViewUtil.initWebViewSettings(webView);
        //设置WebView的字体大小，为默认大小的300%
        webView.getSettings().setTextZoom(300);

        // Any title other than these two exact strings loads nothing, leaving the WebView blank.
        if ("隐私政策".equals(title)){
            webView.loadUrl("https://www.campus-portal.example/campus/resources/privacyPolicy.html?name=" + "示例书院");
        } else if ("用户服务条款".equals(title)){
            webView.loadUrl("https://www.campus-portal.example/campus/resources/userServiceAgreement.html?name=" + "示例书院");
        }
    }
}
