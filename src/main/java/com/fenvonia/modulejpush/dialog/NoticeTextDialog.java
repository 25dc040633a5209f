/*
 * Dialog that shows a pushed text message in a scrollable view, with an OK button that closes it.
 * When the text contains "http", setContent replaces everything from that point with a colored,
 * underlined caption. Tapping the text then opens the cut-off link through the application
 * context.
 */
package com.fenvonia.modulejpush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.modulejpush.R;
import com.fenvonia.modulejpush.R2;

/**
 * 消息通知（普通文本）
 */

public class NoticeTextDialog extends Dialog {
    @BindView(R2.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R2.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.tv_info_OK)
    TextView tvInfoOK;

    public NoticeTextDialog(Context context) {
        super(context);
        init();
    }

    public NoticeTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoticeTextDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_text_notice);
        ButterKnife.bind(this);
        tvInfoOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Lets long messages scroll inside the text view instead of being clipped.
        tvNoticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setContent(final String content) {
        // The plain text is set first and stays as it is when no "http" appears.
        tvNoticeContent.setText(content);
        if (content.contains("http")) {
            tvNoticeContent.setClickable(true);
            String before = content.substring(0, content.indexOf("http"));
            SpannableString spannableString = new SpannableString(before + "点我跳转详细推荐页面");
            spannableString.setSpan(new ForegroundColorSpan(LCApplication.getInstance().getResources().getColor(R.color.colorAccent)), before.length(), before.length() + 10, 0);
            spannableString.setSpan(new UnderlineSpan(), before.length(), before.length() + 10, 0);
            tvNoticeContent.setText(spannableString);
            // The listener cuts the link out of the original content again, from the first "http"
            // to the end, because the displayed text no longer contains it.
            tvNoticeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String substring = content.substring(content.indexOf("http"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(substring));
                    // started from the application context, so a new task is required
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LCApplication.getInstance().startActivity(intent);
                }
            });
        }
    }
}
