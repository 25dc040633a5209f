/*
 * Binds the pharmacy management screen. The toolbar and the frame layout are stored only as
 * fields. The three text views for personnel, course and check store are stored on the activity
 * and also given debounced click listeners that call the activity's matching handlers. This object
 * keeps those three views so that unbind can remove their listeners after nulling the activity's
 * fields. A second unbind throws.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PharmacyManagementActivity_ViewBinding implements Unbinder {
    private PharmacyManagementActivity target;

    /**
     * These views are kept so that unbind can detach their listeners. Each one is the same object
     * as the matching activity field.
     */
    private View viewTvPersonnel;
    private View viewTvCourse;
    private View viewTvCheckStore;

    public PharmacyManagementActivity_ViewBinding(PharmacyManagementActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PharmacyManagementActivity_ViewBinding(final PharmacyManagementActivity target, View source) {
        this.target = target;

        View view;
        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
        // One lookup serves the field, the kept reference and the listener. If the id is missing,
        // the error names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_personnel, "field 'tvPersonnel' and method 'onTvPersonnelClicked'");
        target.tvPersonnel = Utils.castView(view, R.id.tv_personnel, "field 'tvPersonnel'", TextView.class);
        viewTvPersonnel = view;
        // The listener calls the final target captured here. Quick repeated taps are debounced
        // into one call of onTvPersonnelClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvPersonnelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onTvCourseClicked'");
        target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
        viewTvCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCourseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_store, "field 'tvCheckStore' and method 'onTvCheckStoreClicked'");
        target.tvCheckStore = Utils.castView(view, R.id.tv_check_store, "field 'tvCheckStore'", TextView.class);
        viewTvCheckStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCheckStoreClicked();
            }
        });
        // A missing id throws at the first lookup that fails. The frame layout is looked up last,
        // so its absence is reported only if all the earlier ids were found.
        target.flPharmacy = Utils.findRequiredViewAsType(source, R.id.fl_pharmacy, "field 'flPharmacy'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PharmacyManagementActivity target = this.target;
        // A second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTitle = null;
        target.tvPersonnel = null;
        target.tvCourse = null;
        target.tvCheckStore = null;
        target.flPharmacy = null;

        // Detached through the kept views, because the activity fields were just nulled. This
        // drops each listener's captured reference to the activity.
        viewTvPersonnel.setOnClickListener(null);
        viewTvPersonnel = null;
        viewTvCourse.setOnClickListener(null);
        viewTvCourse = null;
        viewTvCheckStore.setOnClickListener(null);
        viewTvCheckStore = null;
    }
}
