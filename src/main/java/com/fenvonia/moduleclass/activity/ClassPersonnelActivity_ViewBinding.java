/*
 * Binds ClassPersonnelActivity's @BindView fields and its search-button click for ButterKnife. The
 * constructor finds each view by id under a root view, casts it to the field's type and assigns it
 * to the activity. It also routes clicks on tv_search_btn to onTvSearchBtnClicked through a
 * debouncing listener. unbind reverses this by clearing every field and the click listener, and it
 * may be called only once.
 */
package com.fenvonia.moduleclass.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class ClassPersonnelActivity_ViewBinding implements Unbinder {
    private ClassPersonnelActivity target;

    private View tvSearchBtnView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set; ClassPersonnelActivity calls setContentView before ButterKnife.bind.
     */
    public ClassPersonnelActivity_ViewBinding(ClassPersonnelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassPersonnelActivity_ViewBinding(final ClassPersonnelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
        // layout or the view is not of the given class.
        target.tbRegulation = Utils.findRequiredViewAsType(source, R.id.tb_regulation, "field 'tbRegulation'", Toolbar.class);
        target.acsSearchRegulation = Utils.findRequiredViewAsType(source, R.id.acs_search_regulation, "field 'acsSearchRegulation'", AppCompatSpinner.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
        target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        // The button view is kept so that unbind can remove its click listener after the
        // activity's field has been cleared.
        tvSearchBtnView = view;
        // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
        // starts a single search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSearchBtnClicked();
            }
        });
        target.tvPersonnelType = Utils.findRequiredViewAsType(source, R.id.tv_personnel_type, "field 'tvPersonnelType'", TextView.class);
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
        target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
        target.llSearchRegulationNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_regulation_no_data, "field 'llSearchRegulationNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassPersonnelActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbRegulation = null;
        target.acsSearchRegulation = null;
        target.etSearch = null;
        target.ivSearchIcon = null;
        target.tvSearch = null;
        target.tvSearchBtn = null;
        target.tvPersonnelType = null;
        target.rvTeacher = null;
        target.rvStudent = null;
        target.llSearchRegulationNoData = null;

        // The listener is removed from the stored view, because the activity's tvSearchBtn field
        // was set to null above.
        tvSearchBtnView.setOnClickListener(null);
        tvSearchBtnView = null;
    }
}
