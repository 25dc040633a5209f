package com.fenvonia.modulemessage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;

public class DeleteSysNoticeDialog extends Dialog {

    @BindView(R2.id.tv_delete_sys)
    TextView tvDeleteSys;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    public DeleteSysNoticeDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public DeleteSysNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected DeleteSysNoticeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public void init() {

        setContentView(R.layout.dialog_delete_sys_notice);
        setProperty(40);

        ButterKnife.bind(this);
    }

    public void setDeleteSysListener(View.OnClickListener lisenter) {
        tvDeleteSys.setOnClickListener(lisenter);
    }

    public void setCancelListener(View.OnClickListener lisenter) {
        tvCancel.setOnClickListener(lisenter);
    }

    protected void setProperty(int paddingDp) {

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(paddingDp);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(null);

    }

}
