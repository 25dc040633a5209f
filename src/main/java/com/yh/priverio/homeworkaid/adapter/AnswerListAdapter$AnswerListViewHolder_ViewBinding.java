/*
 * Wires the three text views of an answer-list row into an AnswerListViewHolder and later clears
 * them. The constructor looks up each view by id in the row view and casts it to TextView, failing
 * if any view is missing. unbind nulls the same fields and works only once: a second call finds
 * target already null and throws.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class AnswerListAdapter$AnswerListViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the binding as cleared.
     */
    private AnswerListAdapter.AnswerListViewHolder target;

    @UiThread
    public AnswerListAdapter$AnswerListViewHolder_ViewBinding(AnswerListAdapter.AnswerListViewHolder target, View source) {
        this.target = target;

        target.tvQuestionListType = Utils.findRequiredViewAsType(source, R.id.tv_question_list_type, "field 'tvQuestionListType'", TextView.class);
        target.tvQuestionListName = Utils.findRequiredViewAsType(source, R.id.tv_question_list_name, "field 'tvQuestionListName'", TextView.class);
        target.tvQuestionStatus = Utils.findRequiredViewAsType(source, R.id.tv_question_status, "field 'tvQuestionStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerListAdapter.AnswerListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestionListType = null;
        target.tvQuestionListName = null;
        target.tvQuestionStatus = null;
    }
}
