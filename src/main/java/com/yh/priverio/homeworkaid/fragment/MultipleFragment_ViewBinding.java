/*
 * Connects the MultipleFragment view fields to views in an inflated layout and later detaches
 * them. The constructor looks up each view by id and assigns it to the matching field on the
 * target. unbind nulls those same fields and forgets the target, so it can run only once.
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

public class MultipleFragment_ViewBinding implements Unbinder {
  private MultipleFragment target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing or the view has the wrong class, so
   * a layout mismatch fails here rather than at first use. The quoted field name appears in that
   * error.
   */
  public MultipleFragment_ViewBinding(MultipleFragment target, View source) {
    this.target = target;

    target.tvMultipleType = Utils.findRequiredViewAsType(source, R.id.tv_multiple_type, "field 'tvMultipleType'", TextView.class);
    target.tvMultipleCount = Utils.findRequiredViewAsType(source, R.id.tv_multiple_count, "field 'tvMultipleCount'", TextView.class);
    target.rlMultipleHead = Utils.findRequiredViewAsType(source, R.id.rl_multiple_head, "field 'rlMultipleHead'", RelativeLayout.class);
    target.tvMultipleName = Utils.findRequiredViewAsType(source, R.id.tv_multiple_name, "field 'tvMultipleName'", TextView.class);
    target.rvMultipleImg = Utils.findRequiredViewAsType(source, R.id.rv_multiple_img, "field 'rvMultipleImg'", RecyclerView.class);
    target.rvMultipleOption = Utils.findRequiredViewAsType(source, R.id.rv_multiple_option, "field 'rvMultipleOption'", RecyclerView.class);
    target.tvMultipleRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_multiple_right_answer, "field 'tvMultipleRightAnswer'", TextView.class);
    target.tvMultipleYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_multiple_your_answer, "field 'tvMultipleYourAnswer'", TextView.class);
    target.tvMultipleYourAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_multiple_your_answer_title, "field 'tvMultipleYourAnswerTitle'", TextView.class);
    target.tvMultipleAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_multiple_analysis, "field 'tvMultipleAnalysis'", TextView.class);
    target.llMultipleAnalysisArea = Utils.findRequiredViewAsType(source, R.id.ll_multiple_analysis_area, "field 'llMultipleAnalysisArea'", LinearLayout.class);
    target.llMultipleRightAnswer = Utils.findRequiredViewAsType(source, R.id.ll_multiple_right_answer, "field 'llMultipleRightAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the detached view tree.
    target.tvMultipleType = null;
    target.tvMultipleCount = null;
    target.rlMultipleHead = null;
    target.tvMultipleName = null;
    target.rvMultipleImg = null;
    target.rvMultipleOption = null;
    target.tvMultipleRightAnswer = null;
    target.tvMultipleYourAnswer = null;
    target.tvMultipleYourAnswerTitle = null;
    target.tvMultipleAnalysis = null;
    target.llMultipleAnalysisArea = null;
    target.llMultipleRightAnswer = null;
  }
}
