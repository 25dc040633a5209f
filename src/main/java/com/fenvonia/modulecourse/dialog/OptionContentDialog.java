/*
 * Pops up a narrow window showing an option's label and its content. init inflates the layout,
 * then sizes the window and removes its background through setProperty, then binds the two text
 * views. setOptionNoTitle and setOptionContent fill those text views.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;

public class OptionContentDialog extends Dialog {
    @BindView(R2.id.tv_option_no)
    TextView tvOptionNo;
    @BindView(R2.id.tv_option_content)
    TextView tvOptionContent;


    public OptionContentDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public OptionContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected OptionContentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_option_content);
        // setProperty runs from the constructors, so a subclass override would execute before that
        // subclass's own field initialisers.
        setProperty();
        ButterKnife.bind(this);
    }

    public void setOptionNoTitle(String title) {
        tvOptionNo.setText(title);
    }

    public void setOptionContent(String content) {
        tvOptionContent.setText(content);
    }


    /**
     * 设置大小宽度等属性
     */
    protected void setProperty() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 40% of the display width in pixels, multiplying before dividing so that
        // integer division truncates only once. For example, a 1080-pixel display gives 1080 * 40
        // / 100 = 432.
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() * 40 / 100;
        dialogWindow.setAttributes(lp);
        // With the window background removed, only what the layout itself draws is visible around
        // the content.
        dialogWindow.setBackgroundDrawable(null);
    }
}
