/*
 * Binds the single image view of a common-question image row into CommonQuestionImgViewHolder and
 * clears it again. The lookup fails if iv_common_question_img is absent or is not an ImageView.
 * unbind is allowed once and throws on a second call, because target is null by then.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class CommonQuestionImgAdapter$CommonQuestionImgViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private CommonQuestionImgAdapter.CommonQuestionImgViewHolder target;

    @UiThread
    public CommonQuestionImgAdapter$CommonQuestionImgViewHolder_ViewBinding(CommonQuestionImgAdapter.CommonQuestionImgViewHolder target, View source) {
        this.target = target;

        target.ivCommonQuestionImg = Utils.findRequiredViewAsType(source, R.id.iv_common_question_img, "field 'ivCommonQuestionImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonQuestionImgAdapter.CommonQuestionImgViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCommonQuestionImg = null;
    }
}
