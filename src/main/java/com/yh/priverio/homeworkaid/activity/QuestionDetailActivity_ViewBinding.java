/*
 * Fills QuestionDetailActivity's toolbar and view pager fields by looking up their ids under a
 * root view. The one-argument constructor uses the window's decor view as that root, and unbind
 * clears both fields.
 */
package com.yh.priverio.homeworkaid.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    target.tbQuestionDetail = Utils.findRequiredViewAsType(source, R.id.tb_question_detail, "field 'tbQuestionDetail'", Toolbar.class);
    target.vpQuestionDetail = Utils.findRequiredViewAsType(source, R.id.vp_question_detail, "field 'vpQuestionDetail'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbQuestionDetail = null;
    target.vpQuestionDetail = null;
  }
}
