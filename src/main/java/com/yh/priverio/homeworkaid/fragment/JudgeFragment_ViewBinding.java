/*
 * Fills JudgeFragment's annotated view fields from an inflated layout and wires its two answer
 * buttons to the fragment's click handlers, and unbind reverses all of it. The constructor looks
 * up each required id in source, failing with the quoted field text if a view is missing or of the
 * wrong type. unbind nulls every field and detaches both listeners, and throws if it is called a
 * second time.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class JudgeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value here means the bindings were already
   * cleared.
   */
  private JudgeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the true button.
   */
  private View view2078;

  /**
   * Kept so that unbind can remove the click listener from the false button.
   */
  private View view2076;

  public JudgeFragment_ViewBinding(final JudgeFragment target, View source) {
    this.target = target;

    View view;
    target.tvJudgeType = Utils.findRequiredViewAsType(source, R.id.tv_judge_type, "field 'tvJudgeType'", TextView.class);
    target.tvJudgeCount = Utils.findRequiredViewAsType(source, R.id.tv_judge_count, "field 'tvJudgeCount'", TextView.class);
    target.rlJudgeHead = Utils.findRequiredViewAsType(source, R.id.rl_judge_head, "field 'rlJudgeHead'", RelativeLayout.class);
    target.tvJudgeName = Utils.findRequiredViewAsType(source, R.id.tv_judge_name, "field 'tvJudgeName'", TextView.class);
    target.rvJudgeImg = Utils.findRequiredViewAsType(source, R.id.rv_judge_img, "field 'rvJudgeImg'", RecyclerView.class);
    // The true button is looked up once and used both for the field and for the listener.
    // DebouncingOnClickListener filters rapid repeat clicks before calling tvJudgeTrueOnclick.
    view = Utils.findRequiredView(source, R.id.tv_judge_true, "field 'tvJudgeTrue' and method 'tvJudgeTrueOnclick'");
    target.tvJudgeTrue = Utils.castView(view, R.id.tv_judge_true, "field 'tvJudgeTrue'", TextView.class);
    view2078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvJudgeTrueOnclick();
      }
    });
    // Same wiring as the true button, routed to tvJudgeFalseOnclick.
    view = Utils.findRequiredView(source, R.id.tv_judge_false, "field 'tvJudgeFalse' and method 'tvJudgeFalseOnclick'");
    target.tvJudgeFalse = Utils.castView(view, R.id.tv_judge_false, "field 'tvJudgeFalse'", TextView.class);
    view2076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvJudgeFalseOnclick();
      }
    });
    target.tvJudgeRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_judge_right_answer, "field 'tvJudgeRightAnswer'", TextView.class);
    target.tvJudgeYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_judge_your_answer, "field 'tvJudgeYourAnswer'", TextView.class);
    target.tvJudgeYourAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_your_answer_title, "field 'tvJudgeYourAnswerTitle'", TextView.class);
    target.tvJudgeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_judge_analysis, "field 'tvJudgeAnalysis'", TextView.class);
    target.llJudgeAnalysisArea = Utils.findRequiredViewAsType(source, R.id.ll_judge_analysis_area, "field 'llJudgeAnalysisArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JudgeFragment target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJudgeType = null;
    target.tvJudgeCount = null;
    target.rlJudgeHead = null;
    target.tvJudgeName = null;
    target.rvJudgeImg = null;
    target.tvJudgeTrue = null;
    target.tvJudgeFalse = null;
    target.tvJudgeRightAnswer = null;
    target.tvJudgeYourAnswer = null;
    target.tvJudgeYourAnswerTitle = null;
    target.tvJudgeAnalysis = null;
    target.llJudgeAnalysisArea = null;

    // Clearing the listeners stops the buttons from calling into the fragment after the bindings
    // are gone.
    view2078.setOnClickListener(null);
    view2078 = null;
    view2076.setOnClickListener(null);
    view2076 = null;
  }
}
