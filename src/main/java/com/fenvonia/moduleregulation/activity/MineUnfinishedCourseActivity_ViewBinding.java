/*
 * Looks up the unfinished course screen's toolbar and recycler view and stores them on the
 * activity. unbind nulls both fields. No click handlers are bound, so there are no extra view
 * references to release.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class MineUnfinishedCourseActivity_ViewBinding implements Unbinder {
    private MineUnfinishedCourseActivity target;

    public MineUnfinishedCourseActivity_ViewBinding(MineUnfinishedCourseActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MineUnfinishedCourseActivity_ViewBinding(MineUnfinishedCourseActivity target, View source) {
        this.target = target;

        // Either lookup throws if its id is absent or the view is of another class.
        target.tbUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.tb_unfinished_course, "field 'tbUnfinishedCourse'", Toolbar.class);
        target.rvUnfinishedCourse = Utils.findRequiredViewAsType(source, R.id.rv_unfinished_course, "field 'rvUnfinishedCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineUnfinishedCourseActivity target = this.target;
        // Throws on a second unbind because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbUnfinishedCourse = null;
        target.rvUnfinishedCourse = null;
    }
}
