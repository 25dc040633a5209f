/*
 * Binds the three views of a question-list row to QuestionListViewHolder and later releases them.
 * The constructor finds the type label, the question text and the status icon in the row and
 * assigns them to the holder's fields. unbind nulls these fields and its own target.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class QuestionListAdapter$QuestionListViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.QuestionListViewHolder target;

  public QuestionListAdapter$QuestionListViewHolder_ViewBinding(
      QuestionListAdapter.QuestionListViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the layout lacks this id or the view has another type.
    target.tvQuestionListType = Utils.findRequiredViewAsType(source, R.id.tv_question_list_type, "field 'tvQuestionListType'", TextView.class);
    target.tvQuestionListName = Utils.findRequiredViewAsType(source, R.id.tv_question_list_name, "field 'tvQuestionListName'", TextView.class);
    target.ivQuestionListStatus = Utils.findRequiredViewAsType(source, R.id.iv_question_list_status, "field 'ivQuestionListStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionListAdapter.QuestionListViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionListType = null;
    target.tvQuestionListName = null;
    target.ivQuestionListStatus = null;
  }
}
