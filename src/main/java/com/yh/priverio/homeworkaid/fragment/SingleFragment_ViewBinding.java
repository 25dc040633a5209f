/*
 * Connects SingleFragment's bound view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id under the given root and assigns the view to the
 * fragment; each view must exist and have the stated type. unbind nulls all twelve fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class SingleFragment_ViewBinding implements Unbinder {
  private SingleFragment target;

  /**
   * Each lookup fails if the id is absent from the layout or the view is not of the requested
   * class; the quoted field name is used in that failure message.
   */
  public SingleFragment_ViewBinding(SingleFragment target, View source) {
    this.target = target;

    target.tvSingleType = Utils.findRequiredViewAsType(source, R.id.tv_single_type, "field 'tvSingleType'", TextView.class);
    target.tvSingleCount = Utils.findRequiredViewAsType(source, R.id.tv_single_count, "field 'tvSingleCount'", TextView.class);
    target.rlSingleHead = Utils.findRequiredViewAsType(source, R.id.rl_single_head, "field 'rlSingleHead'", RelativeLayout.class);
    target.tvSingleName = Utils.findRequiredViewAsType(source, R.id.tv_single_name, "field 'tvSingleName'", TextView.class);
    target.rvSingleImg = Utils.findRequiredViewAsType(source, R.id.rv_single_img, "field 'rvSingleImg'", RecyclerView.class);
    target.rvSingleOption = Utils.findRequiredViewAsType(source, R.id.rv_single_option, "field 'rvSingleOption'", RecyclerView.class);
    target.tvSingleRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_single_right_answer, "field 'tvSingleRightAnswer'", TextView.class);
    target.tvSingleYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_single_your_answer, "field 'tvSingleYourAnswer'", TextView.class);
    target.tvSingleYourAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_your_answer_title, "field 'tvSingleYourAnswerTitle'", TextView.class);
    target.tvSingleAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_single_analysis, "field 'tvSingleAnalysis'", TextView.class);
    target.llSingleAnalysisArea = Utils.findRequiredViewAsType(source, R.id.ll_single_analysis_area, "field 'llSingleAnalysisArea'", LinearLayout.class);
    target.llSingleRightAnswer = Utils.findRequiredViewAsType(source, R.id.ll_single_right_answer, "field 'llSingleRightAnswer'", LinearLayout.class);
  }

  /**
   * The target is cleared before the fields, so the guard at the top detects a repeated call;
   * after this the fragment's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    SingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleType = null;
    target.tvSingleCount = null;
    target.rlSingleHead = null;
    target.tvSingleName = null;
    target.rvSingleImg = null;
    target.rvSingleOption = null;
    target.tvSingleRightAnswer = null;
    target.tvSingleYourAnswer = null;
    target.tvSingleYourAnswerTitle = null;
    target.tvSingleAnalysis = null;
    target.llSingleAnalysisArea = null;
    target.llSingleRightAnswer = null;
  }
}
