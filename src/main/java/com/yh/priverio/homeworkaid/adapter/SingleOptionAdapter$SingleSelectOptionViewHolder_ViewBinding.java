/*
 * Attaches the six views of one single-option row to a
 * SingleOptionAdapter.SingleSelectOptionViewHolder, and detaches them later. The constructor finds
 * each view by its id inside source and assigns it to the matching holder field. unbind later sets
 * those same fields to null. A holder is therefore bound once and then cleared once, in that
 * order.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class SingleOptionAdapter$SingleSelectOptionViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets this to null, and that null is how a second unbind call
     * is detected.
     */
    private SingleOptionAdapter.SingleSelectOptionViewHolder target;

    @UiThread
    public SingleOptionAdapter$SingleSelectOptionViewHolder_ViewBinding(SingleOptionAdapter.SingleSelectOptionViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed. If the id is missing from source, or the view has a
        // different class, ButterKnife throws, and the quoted field text names the field in that
        // error.
        target.cvSingleOption = Utils.findRequiredViewAsType(source, R.id.cv_single_option, "field 'cvSingleOption'", CardView.class);
        target.tvSingleOption = Utils.findRequiredViewAsType(source, R.id.tv_single_option, "field 'tvSingleOption'", TextView.class);
        target.tvSingleOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_single_option_content, "field 'tvSingleOptionContent'", TextView.class);
        target.ivSingleOptionImg = Utils.findRequiredViewAsType(source, R.id.iv_single_option_img, "field 'ivSingleOptionImg'", ImageView.class);
        target.rlSingleOptionContent = Utils.findRequiredViewAsType(source, R.id.rl_single_option_content, "field 'rlSingleOptionContent'", RelativeLayout.class);
        target.ivSingleOptionImage = Utils.findRequiredViewAsType(source, R.id.iv_single_option_image, "field 'ivSingleOptionImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        SingleOptionAdapter.SingleSelectOptionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before the views are nulled, so any later unbind call reaches the
        // exception above instead of silently doing nothing.
        this.target = null;

        target.cvSingleOption = null;
        target.tvSingleOption = null;
        target.tvSingleOptionContent = null;
        target.ivSingleOptionImg = null;
        target.rlSingleOptionContent = null;
        target.ivSingleOptionImage = null;
    }
}
