/*
 * Connects the views of an inflated question layout to the fields of a CommonQuestionFragment and
 * routes three clicks to its handler methods. The constructor finds each view by id in the given
 * root, casts it to the field's type and assigns it. For the submit text, the picture image and
 * the take-picture image, it also keeps the view in a field of its own and sets a listener that
 * calls the matching fragment method. unbind may run only once, after the constructor: it nulls
 * the fragment's fields and detaches those three listeners.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.view.MyEditText;
import com.yh.priverio.homeworkaid.view.MyTextView;
import com.yh.priverio.homeworkaid.view.SlidingUpLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null and treats a null here as proof
   * that it already ran.
   */
  private CommonQuestionFragment target;

  /**
   * Kept only so unbind can detach this view's listener; views without a click handler need no
   * such field.
   */
  private View tvCommonQuestionSubmitView;

  private View ivCommonQuestionSubmitImgView;

  private View ivCommonQuestionSubmitTakePictureView;

  /**
   * Must run on the UI thread with source as the root of the fragment's layout. Each required
   * lookup throws if the id is absent or the view is of another type, and the quoted description
   * names the field and method in that error message.
   */
  @UiThread
  public CommonQuestionFragment_ViewBinding(final CommonQuestionFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is fetched untyped first so the same object can be
    // cast into a field and also given a listener.
    View view;
    target.tvCommonQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_common_question_type, "field 'tvCommonQuestionType'", TextView.class);
    target.tvCommonQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_common_question_count, "field 'tvCommonQuestionCount'", TextView.class);
    target.rlCommonQuestionHead = Utils.findRequiredViewAsType(source, R.id.rl_common_question_head, "field 'rlCommonQuestionHead'", RelativeLayout.class);
    target.tvCommonQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_common_question_name, "field 'tvCommonQuestionName'", TextView.class);
    target.rvCommonQuestionImg = Utils.findRequiredViewAsType(source, R.id.rv_common_question_img, "field 'rvCommonQuestionImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_question_submit, "field 'tvCommonQuestionSubmit' and method 'tvCommonQuestionSubmitOnclick'");
    target.tvCommonQuestionSubmit = Utils.castView(view, R.id.tv_common_question_submit, "field 'tvCommonQuestionSubmit'", TextView.class);
    tvCommonQuestionSubmitView = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind removes the listener; DebouncingOnClickListener filters rapid repeat clicks
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommonQuestionSubmitOnclick();
      }
    });
    target.etCommonQuestionSubmitContent = Utils.findRequiredViewAsType(source, R.id.et_common_question_submit_content, "field 'etCommonQuestionSubmitContent'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_common_question_submit_img, "field 'ivCommonQuestionSubmitImg' and method 'ivCommonQuestionSubmitImgOnclick'");
    target.ivCommonQuestionSubmitImg = Utils.castView(view, R.id.iv_common_question_submit_img, "field 'ivCommonQuestionSubmitImg'", ImageView.class);
    ivCommonQuestionSubmitImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCommonQuestionSubmitImgOnclick();
      }
    });
    target.tvCommonQuestionTakePictureTip = Utils.findRequiredViewAsType(source, R.id.tv_common_question_take_picture_tip, "field 'tvCommonQuestionTakePictureTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_question_submit_take_picture, "field 'ivCommonQuestionSubmitTakePicture' and method 'ivCommonQuestionSubmitTakePictureOnclick'");
    target.ivCommonQuestionSubmitTakePicture = Utils.castView(view, R.id.iv_common_question_submit_take_picture, "field 'ivCommonQuestionSubmitTakePicture'", CircleImageView.class);
    ivCommonQuestionSubmitTakePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCommonQuestionSubmitTakePictureOnclick();
      }
    });
    // These fields use the app's own MyTextView class, so the cast fails if the layout declares a
    // plain TextView under these ids.
    target.tvCommonQuestionRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_common_question_right_answer, "field 'tvCommonQuestionRightAnswer'", MyTextView.class);
    target.tvCommonQuestionYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_common_question_your_answer, "field 'tvCommonQuestionYourAnswer'", MyTextView.class);
    target.tvCommonQuestionYourAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_question_your_answer_title, "field 'tvCommonQuestionYourAnswerTitle'", TextView.class);
    target.tvCommonQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_common_question_analysis, "field 'tvCommonQuestionAnalysis'", MyTextView.class);
    target.llCommonQuestionAnalysisArea = Utils.findRequiredViewAsType(source, R.id.ll_common_question_analysis_area, "field 'llCommonQuestionAnalysisArea'", LinearLayout.class);
    target.suplCommonQuestion = Utils.findRequiredViewAsType(source, R.id.supl_common_question, "field 'suplCommonQuestion'", SlidingUpLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonQuestionFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so even a call that stops partway leaves later calls failing the
    // check above.
    this.target = null;

    target.tvCommonQuestionType = null;
    target.tvCommonQuestionCount = null;
    target.rlCommonQuestionHead = null;
    target.tvCommonQuestionName = null;
    target.rvCommonQuestionImg = null;
    target.tvCommonQuestionSubmit = null;
    target.etCommonQuestionSubmitContent = null;
    target.ivCommonQuestionSubmitImg = null;
    target.tvCommonQuestionTakePictureTip = null;
    target.ivCommonQuestionSubmitTakePicture = null;
    target.tvCommonQuestionRightAnswer = null;
    target.tvCommonQuestionYourAnswer = null;
    target.tvCommonQuestionYourAnswerTitle = null;
    target.tvCommonQuestionAnalysis = null;
    target.llCommonQuestionAnalysisArea = null;
    target.suplCommonQuestion = null;
    target.rlAnswer = null;

    // Detaching the listeners drops the anonymous classes, and the fragment they captured, from
    // views that may outlive this binding.
    tvCommonQuestionSubmitView.setOnClickListener(null);
    tvCommonQuestionSubmitView = null;
    ivCommonQuestionSubmitImgView.setOnClickListener(null);
    ivCommonQuestionSubmitImgView = null;
    ivCommonQuestionSubmitTakePictureView.setOnClickListener(null);
    ivCommonQuestionSubmitTakePictureView = null;
  }
}
