/*
 * Binds the one image view of a judge-image row into JudgeImgAdapter.JudgeImgViewHolder and
 * releases it. The constructor fails if iv_judge_img is missing or is not an ImageView. unbind
 * nulls the field and throws if it is called again.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class JudgeImgAdapter$JudgeImgViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the binding is gone.
     */
    private JudgeImgAdapter.JudgeImgViewHolder target;

    @UiThread
    public JudgeImgAdapter$JudgeImgViewHolder_ViewBinding(JudgeImgAdapter.JudgeImgViewHolder target, View source) {
        this.target = target;

        target.ivJudgeImg = Utils.findRequiredViewAsType(source, R.id.iv_judge_img, "field 'ivJudgeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JudgeImgAdapter.JudgeImgViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivJudgeImg = null;
    }
}
