/*
 * Builds the lesson-result dialog. It has a clock with a time label, a correct-rate block with a
 * GradeView, and a congratulation area whose images, texts and colours depend on a grade type.
 * Each constructor themes the dialog and calls init to inflate and bind the views. Callers then
 * fill the parts with setTime, setAngleAndColor and setCongratulation. These three touch disjoint
 * views, so they can run in any order. Callers also attach the click handler for the finish image.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.view.ClockView;
import com.fenvonia.modulecourse.view.GradeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishDialog extends Dialog {
    @BindView(R2.id.clockview)
    ClockView clockview;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.iv_star)
    ImageView ivStar;
    @BindView(R2.id.civ_head)
    CircleImageView civHead;
    @BindView(R2.id.iv_congratulation)
    ImageView ivCongratulation;
    @BindView(R2.id.tv_congratulation)
    TextView tvCongratulation;
    @BindView(R2.id.iv_finish)
    ImageView ivFinish;
    @BindView(R2.id.gradeview)
    GradeView gradeview;
    @BindView(R2.id.tv_right_percent)
    TextView tvRightPercent;
    @BindView(R2.id.tv_right_percent_title)
    TextView tvRightPercentTitle;
    @BindView(R2.id.ll_right_percent)
    LinearLayout llRightPercent;

    public FinishDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public FinishDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * No theme is passed, so the default dialog theme applies instead of R.style.DialogStyle.
     */
    protected FinishDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // Binding must follow setContentView, since ButterKnife finds the views in the decor view
        // that the inflated layout fills.
        setContentView(R.layout.dialog_finish);
        ButterKnife.bind(this);
    }

    /**
     * One colour tints both the clock and the label. However, h and m go only to the clock while
     * time is shown exactly as given, so nothing here keeps the two consistent; the caller must do
     * that.
     */
    public void setTime(int color,int h,int m,String time) {
        clockview.setTime(color,h,m);
        tvTime.setTextColor(color);
        tvTime.setText(time);
    }

    public void setAngleAndColor(int angle,int color,int rightPercent) {
        // Makes the correct-rate block visible on every call; nothing in this class hides it
        // again.
        llRightPercent.setVisibility(View.VISIBLE);
        gradeview.setAngleAndColor(angle,color);
        tvRightPercent.setTextColor(color);
        // Appends a percent sign to the raw number, so 85 shows as 85%. No clamping is done, so
        // 120 would show as 120%.
        tvRightPercent.setText(rightPercent+"%");
        tvRightPercentTitle.setTextColor(color);
    }

    /**
     * type selects one of four looks. Any other value matches no case, so the star, border,
     * congratulation image, message and finish image keep what they showed before, while the head
     * image still loads.
     */
    public void setCongratulation(int type,String headUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img);
        // Appends a resize query asking for a width of 480 to headUrl and loads the result into
        // civHead through Glide, with no_img set as the placeholder.
        Glide.with(getContext()).load(headUrl+"?x-oss-process=image/resize,w_480").apply(options).into(civHead);
        switch (type) {
            // Each case uses one colour for both the avatar border and the message text. Case 1
            // pairs star1 and finish1 with a praising message, and case 4 pairs star4 and finish4
            // with advice to study the lesson again.
            case 1:
                ivStar.setImageResource(R.mipmap.star1);
                civHead.setBorderColor(0xfff7cc56);
                ivCongratulation.setImageResource(R.mipmap.congratulation1);
                tvCongratulation.setText("太棒了!学得不错，你已经完成了本课时的学习。");
                tvCongratulation.setTextColor(0xfff7cc56);
                ivFinish.setImageResource(R.mipmap.finish1);
                break;
            case 2:
                ivStar.setImageResource(R.mipmap.star2);
                civHead.setBorderColor(0xff90e174);
                ivCongratulation.setImageResource(R.mipmap.congratulation2);
                tvCongratulation.setText("您已经完成本课时的学习，认真审题会答的更好哦！");
                tvCongratulation.setTextColor(0xff90e174);
                ivFinish.setImageResource(R.mipmap.finish2);
                break;
            case 3:
                ivStar.setImageResource(R.mipmap.star3);
                civHead.setBorderColor(0xffa8ee90);
                ivCongratulation.setImageResource(R.mipmap.congratulation3);
                tvCongratulation.setText("您已经完成本课时的学习，再努力一下，期待下次有所进步！");
                tvCongratulation.setTextColor(0xffa8ee90);
                ivFinish.setImageResource(R.mipmap.finish3);
                break;
            case 4:
                ivStar.setImageResource(R.mipmap.star4);
                civHead.setBorderColor(0xfff2ad92);
                ivCongratulation.setImageResource(R.mipmap.congratulation4);
                tvCongratulation.setText("您已经完成本课时的学习，但学习结果还有些欠缺，建议再学一次哦！");
                tvCongratulation.setTextColor(0xfff2ad92);
                ivFinish.setImageResource(R.mipmap.finish4);
                break;
        }
    }

    /**
     * ivFinish is the only clickable part wired here, and the click does not dismiss the dialog
     * unless the listener does so.
     */
    public void setOnFinishListener(View.OnClickListener listener) {
        ivFinish.setOnClickListener(listener);
    }

}
