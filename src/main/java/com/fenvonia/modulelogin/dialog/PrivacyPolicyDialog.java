/*
 * Shows a dialog asking the user to accept the privacy policy and the user agreement, with two
 * clickable titles inside the message that open PrivacyPolicyActivity. Every constructor calls
 * init, which inflates the layout, finds the three text views and sizes the window. The clickable
 * message is built only by setPrivacyPolicyListener, and the agree and disagree views get click
 * listeners only through their setters. The caller must make those three calls after construction
 * and before showing the dialog.
 */
package com.fenvonia.modulelogin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.activity.PrivacyPolicyActivity;

/**
 *    File : 隐私政策对话框
 */
public class PrivacyPolicyDialog extends Dialog {

    TextView tvContent;
    TextView tvDisagree;
    TextView tvAgree;
    /**
     * The message is split in two because each half gets its own span, with offsets counted inside
     * that half alone. Editing either string shifts the offsets used in setPrivacyPolicyListener.
     */
    private String content1 ="尊敬的用户，欢迎使用“学习部落共享学校”。\n在您使用前请仔细阅读《隐私政策》";
    private String content2 ="和《用户使用协议》,学习部落将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务。";
    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        init();
    }




    public PrivacyPolicyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected PrivacyPolicyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public void init() {
        setContentView(R.layout.dialog_privacy_policy);
        tvContent = findViewById(R.id.tv_content);
        tvDisagree = findViewById(R.id.tv_disagree);
        tvAgree = findViewById(R.id.tv_agree);
        setProperty(50);
    }


    public void setPrivacyPolicyListener(){
        SpannableStringBuilder privacyPolicyText = new SpannableStringBuilder(content1);
        // Offsets 32 to 38, end exclusive, cover the whole bracketed privacy-policy title at the
        // end of content1, counting the newline as one character. The span reacts to taps only
        // because tvContent gets LinkMovementMethod below.
        privacyPolicyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page is launched only when isIntervalClick returns false. The title extra is
                // the only thing that differs between the two links.
                if (!NoDoubleClickUtils.isIntervalClick()) {
                    Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                    intent.putExtra("title","隐私政策");
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1EAB3B"));
                ds.setUnderlineText(false);
            }
        }, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder userAgreementText = new SpannableStringBuilder(content2);
        // Offsets 1 to 9, end exclusive, cover the bracketed agreement title that starts right
        // after the first character of content2.
        userAgreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!NoDoubleClickUtils.isIntervalClick()) {
                    Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                    intent.putExtra("title","用户服务条款");
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1EAB3B"));
                ds.setUnderlineText(false);
            }
        }, 1, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());


        // setText followed by append keeps both spannable halves and their spans, giving one
        // continuous message.
        tvContent.setText(privacyPolicyText);
        tvContent.append(userAgreementText);
        // A fully transparent highlight stops a tapped link from flashing a background colour.
        tvContent.setHighlightColor(Color.parseColor("#00000000"));
    }

    public void setDisagreeListener(View.OnClickListener listener){
        tvDisagree.setOnClickListener(listener);
    }

    public void setAgreeListener(View.OnClickListener listener){
        tvAgree.setOnClickListener(listener);
    }

    protected void setProperty(int move) {
        final Window dialogWindow = getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        // The width is the default display width minus move dp, converted to pixels by SizeUtil;
        // init passes 50.
        dialogParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(move);

        // Remove dialog padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//去除padding
        dialogWindow.setAttributes(dialogParams);
        dialogWindow.setBackgroundDrawable(null);
    }
}
