/*
 * Wires MainActivity to its layout. Each view field is looked up by id under the given root and
 * cast to its declared type. Five bottom-tab rows (course, bbs, resource, class, mine) also get
 * click listeners that forward to the activity's handler methods. The constructor must run on the
 * UI thread after the layout is set, and unbind reverses every step, so both must list the same
 * fields and listeners. The five row views are kept here as well, because unbind needs them to
 * detach listeners after the activity's own fields are cleared.
 */
package com.fenvonia.modulemain.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemain.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private MainActivity target;

    /**
     * The same view objects as the activity's row fields. They are held separately so unbind can
     * still remove their listeners after it nulls the activity's fields.
     */
    private View rlCourseView;
    private View rlBbsView;
    private View rlResourceView;
    private View rlClassView;
    private View rlMineView;

    /**
     * Uses the window's decor view as the search root, so the activity must have set its content
     * view before this runs, or the required lookups fail.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
        View view;
        // The row is fetched untyped first because the same view serves both the field and the
        // click listener, and the error text names both.
        view = Utils.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'onRlCourseClicked'");
        target.rlCourse = Utils.castView(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        rlCourseView = view;
        // Debounced, so a click that arrives too soon after another is dropped and a fast double
        // tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlCourseClicked();
            }
        });
        target.tvBbs = Utils.findRequiredViewAsType(source, R.id.tv_bbs, "field 'tvBbs'", TextView.class);
        target.tvbbsNum = Utils.findRequiredViewAsType(source, R.id.tv_bbs_num, "field 'tvbbsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bbs, "field 'rlBbs' and method 'onRlBBSClicked'");
        target.rlBbs = Utils.castView(view, R.id.rl_bbs, "field 'rlBbs'", RelativeLayout.class);
        rlBbsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlBBSClicked();
            }
        });
        target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
        target.tvResourceNum = Utils.findRequiredViewAsType(source, R.id.tv_resource_num, "field 'tvResourceNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_resource, "field 'rlResource' and method 'onRlResourceClicked'");
        target.rlResource = Utils.castView(view, R.id.rl_resource, "field 'rlResource'", RelativeLayout.class);
        rlResourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlResourceClicked();
            }
        });
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onRlClassClicked'");
        target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
        rlClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlClassClicked();
            }
        });
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        target.tvMineNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_num, "field 'tvMineNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onRlMineClicked'");
        target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
        rlMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlMineClicked();
            }
        });
        target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
        // The drawer layout and its right-side frame are bound like the other fields, with no
        // listeners attached here.
        target.dlActivityMain = Utils.findRequiredViewAsType(source, R.id.dl_activity_main, "field 'dlActivityMain'", DrawerLayout.class);
        target.flActivityMainRight = Utils.findRequiredViewAsType(source, R.id.fl_activity_main_right, "field 'flActivityMainRight'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call fails here instead of clearing an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object stays
        // reachable.
        target.vpMain = null;
        target.tvCourse = null;
        target.tvCourseNum = null;
        target.rlCourse = null;
        target.tvBbs = null;
        target.tvbbsNum = null;
        target.rlBbs = null;
        target.tvResource = null;
        target.tvResourceNum = null;
        target.rlResource = null;
        target.tvClass = null;
        target.tvClassNum = null;
        target.rlClass = null;
        target.tvMine = null;
        target.tvMineNum = null;
        target.rlMine = null;
        target.llBottomMenu = null;
        target.dlActivityMain = null;
        target.flActivityMainRight = null;

        // Removing the listeners drops the anonymous classes that capture the activity. These
        // fields are never null here, because the constructor either set all five or threw.
        rlCourseView.setOnClickListener(null);
        rlCourseView = null;
        rlBbsView.setOnClickListener(null);
        rlBbsView = null;
        rlResourceView.setOnClickListener(null);
        rlResourceView = null;
        rlClassView.setOnClickListener(null);
        rlClassView = null;
        rlMineView.setOnClickListener(null);
        rlMineView = null;
    }
}
