/*
 * Shows a dialog for joining a class, with the class icon, name, school and code, and OK and
 * cancel buttons whose click handling the caller supplies. Each constructor stores the context and
 * runs init, which sets the layout, sizes the window and binds the view fields through
 * ButterKnife. The setters below rely on that binding.
 */
package com.fenvonia.moduleclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;

public class ApplyJoinClassDialog extends Dialog {
    /**
     * These fields are non-private because the generated binding class assigns them directly.
     */
    @BindView(R2.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R2.id.iv_class_icon)
    ImageView ivClassIcon;
    @BindView(R2.id.tv_class_name)
    TextView tvClassName;
    @BindView(R2.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R2.id.tv_class_code)
    TextView tvClassCode;
    @BindView(R2.id.dialog_info_cancle)
    Button dialogInfoCancle;
    @BindView(R2.id.dialog_info_OK)
    Button dialogInfoOK;
    @BindView(R2.id.ll_btn)
    LinearLayout llBtn;
    private Context context;

    public ApplyJoinClassDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        init();
    }

    public ApplyJoinClassDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected ApplyJoinClassDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    /**
     * setContentView must run before ButterKnife.bind, since the binding looks up views in the
     * window's decor view and throws if a required one is missing.
     */
    private void init() {
        setContentView(R.layout.dialog_apply_join_class);
        setProperty(40);
        ButterKnife.bind(this);
    }

    /**
     * Appends a resize query parameter that requests a 1440-pixel width. A placeholder image shows
     * until the load finishes, and the result is center-cropped into the icon view.
     */
    public void setClassIcon(String path){
        ivClassIcon.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.no_img).centerCrop();
        Glide.with(context).load(path+"?x-oss-process=image/resize,w_1440").apply(requestOptions).into(ivClassIcon);
    }

    public void setClassName(String className){
        tvClassName.setText(className);
    }

    public void setSchoolName(String schoolName){
        tvSchoolName.setText(schoolName);
    }

    public void setClassCode(String classCode){
        tvClassCode.setText(classCode);
    }

    /**
     * If no listener is set, a click does nothing and the dialog stays open; a listener must call
     * dismiss itself.
     */
    public void setOKListener(View.OnClickListener listener){
        dialogInfoOK.setOnClickListener(listener);
    }

    public void setCancleListener(View.OnClickListener listener){
        dialogInfoCancle.setOnClickListener(listener);
    }

    /**
     * The width becomes the display width minus SizeUtil.dp2px(padding) pixels, e.g. 1080 - 120 =
     * 960 if that call returns 120 for 40. Zeroing the decor padding and removing the window
     * background stop the default frame from insetting the layout. setAttributes is the call that
     * applies the new width.
     */
    protected void setProperty(int padding){
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        @SuppressWarnings("deprecation") Display display = getWindow().getWindowManager().getDefaultDisplay();
        params.width = display.getWidth()-SizeUtil.dp2px(padding);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(null);
    }
}
