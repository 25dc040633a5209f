/*
 * Connects the four views of HomeworkInClassActivity's layout (toolbar, list, no-data panel and
 * refresh layout) to its fields by resource id, and nulls them on unbind. Lookups happen once in
 * the constructor.
 */
package com.yh.priverio.homeworkaid.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class HomeworkInClassActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws because of this.
     */
    private HomeworkInClassActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must be set before this
     * runs.
     */
    public HomeworkInClassActivity_ViewBinding(HomeworkInClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeworkInClassActivity_ViewBinding(HomeworkInClassActivity target, View source) {
        this.target = target;

        // A missing view or one of another type fails with a message naming the field.
        target.tbClassDetailHomework = Utils.findRequiredViewAsType(source, R.id.tb_class_detail_homework, "field 'tbClassDetailHomework'", Toolbar.class);
        target.rvClassDetailHomework = Utils.findRequiredViewAsType(source, R.id.rv_class_detail_homework, "field 'rvClassDetailHomework'", RecyclerView.class);
        target.llClassDetailHomeworkNoData = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_homework_no_data, "field 'llClassDetailHomeworkNoData'", LinearLayout.class);
        target.srlClassDetailHomework = Utils.findRequiredViewAsType(source, R.id.srl_class_detail_homework, "field 'srlClassDetailHomework'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeworkInClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.tbClassDetailHomework = null;
        target.rvClassDetailHomework = null;
        target.llClassDetailHomeworkNoData = null;
        target.srlClassDetailHomework = null;
    }
}
