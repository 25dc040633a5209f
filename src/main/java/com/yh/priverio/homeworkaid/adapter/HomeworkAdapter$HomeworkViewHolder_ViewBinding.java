/*
 * Binds the five text views of a homework row (subject, name, class, status and time range) into
 * HomeworkAdapter.HomeworkViewHolder and clears them on unbind. Each lookup by id fails if the
 * view is missing or is not a TextView. unbind may run only once: it reads target, throws if
 * target is already null, and nulls it before clearing the fields.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class HomeworkAdapter$HomeworkViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; it becomes null when unbind runs, which is how a second call is rejected.
     */
    private HomeworkAdapter.HomeworkViewHolder target;

    @UiThread
    public HomeworkAdapter$HomeworkViewHolder_ViewBinding(HomeworkAdapter.HomeworkViewHolder target, View source) {
        this.target = target;

        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
        target.tvHomeworkName = Utils.findRequiredViewAsType(source, R.id.tv_homework_name, "field 'tvHomeworkName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvAssessmentTime = Utils.findRequiredViewAsType(source, R.id.tv_assessment_time, "field 'tvAssessmentTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkAdapter.HomeworkViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubjectName = null;
        target.tvHomeworkName = null;
        target.tvClassName = null;
        target.tvStatus = null;
        target.tvAssessmentTime = null;
    }
}
