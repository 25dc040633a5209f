/*
 * Connects the views of HomeworkDetailActivity's layout to that activity's fields by resource id,
 * and sets those fields back to null on unbind. Views are looked up once in the constructor. The
 * target reference is kept only until unbind runs.
 */
package com.yh.priverio.homeworkaid.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.view.FractionView;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private HomeworkDetailActivity target;

    /**
     * Looks views up in the window's decor view, so the activity's content view must already be
     * set or the required lookups fail.
     */
    public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is absent or the view has a
        // different type, so all eleven views must exist in the layout.
        target.tbHomeworkDetail = Utils.findRequiredViewAsType(source, R.id.tb_homework_detail, "field 'tbHomeworkDetail'", Toolbar.class);
        target.tvHomeworkDetailSubject = Utils.findRequiredViewAsType(source, R.id.tv_homework_detail_subject, "field 'tvHomeworkDetailSubject'", TextView.class);
        target.tvHomeworkDetailTeacher = Utils.findRequiredViewAsType(source, R.id.tv_homework_detail_teacher, "field 'tvHomeworkDetailTeacher'", TextView.class);
        target.tvHomeworkDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_homework_detail_create_time, "field 'tvHomeworkDetailCreateTime'", TextView.class);
        target.tvHomeworkDetailFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_homework_detail_finish_time, "field 'tvHomeworkDetailFinishTime'", TextView.class);
        target.tvHomeworkDetailClaim = Utils.findRequiredViewAsType(source, R.id.tv_homework_detail_claim, "field 'tvHomeworkDetailClaim'", TextView.class);
        target.rvHomeworkDetailQuestion = Utils.findRequiredViewAsType(source, R.id.rv_homework_detail_question, "field 'rvHomeworkDetailQuestion'", RecyclerView.class);
        target.llHomeworkDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_homework_detail_content, "field 'llHomeworkDetailContent'", LinearLayout.class);
        target.fvFraction = Utils.findRequiredViewAsType(source, R.id.fv_fraction, "field 'fvFraction'", FractionView.class);
        target.rvAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.rv_answer_question, "field 'rvAnswerQuestion'", RecyclerView.class);
        target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeworkDetailActivity target = this.target;
        // Unbinding twice throws rather than silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference held by the activity's fields; any use of these fields after
        // unbind sees null.
        target.tbHomeworkDetail = null;
        target.tvHomeworkDetailSubject = null;
        target.tvHomeworkDetailTeacher = null;
        target.tvHomeworkDetailCreateTime = null;
        target.tvHomeworkDetailFinishTime = null;
        target.tvHomeworkDetailClaim = null;
        target.rvHomeworkDetailQuestion = null;
        target.llHomeworkDetailContent = null;
        target.fvFraction = null;
        target.rvAnswerQuestion = null;
        target.tvAnswerTime = null;
    }
}
