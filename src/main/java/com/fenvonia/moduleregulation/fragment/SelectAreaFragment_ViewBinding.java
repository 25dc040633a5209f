/*
 * Binds an area-selection fragment by looking up nine views under a root view into the fragment,
 * including two RecyclerViews. The return and Shanghai entries get click listeners that call
 * onTvReturnClicked and onTvShanghaiClicked. unbind clears the nine fields, then detaches both
 * listeners, and may run only once.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class SelectAreaFragment_ViewBinding implements Unbinder {
    private SelectAreaFragment target;

    /**
     * Kept apart from the fragment's fields, so unbind can reach both clickable views after those
     * fields are nulled.
     */
    private View tvReturnView;
    private View tvShanghaiView;

    public SelectAreaFragment_ViewBinding(final SelectAreaFragment target, View source) {
        this.target = target;

        View view;
        // A missing tv_return id throws with the quoted description, which names both the field
        // and its click method.
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onTvReturnClicked'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        tvReturnView = view;
        // Debounced and bound to the final target, so a repeat tap before the listener re-enables
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvReturnClicked();
            }
        });
        target.tvSelectedArea = Utils.findRequiredViewAsType(source, R.id.tv_selected_area, "field 'tvSelectedArea'", TextView.class);
        target.rvSelectArea = Utils.findRequiredViewAsType(source, R.id.rv_select_area, "field 'rvSelectArea'", RecyclerView.class);
        // tvShanghai is found, cast and wired in the same three steps as tvReturn, so changing its
        // type in the layout breaks the cast here.
        view = Utils.findRequiredView(source, R.id.tv_shanghai, "field 'tvShanghai' and method 'onTvShanghaiClicked'");
        target.tvShanghai = Utils.castView(view, R.id.tv_shanghai, "field 'tvShanghai'", TextView.class);
        tvShanghaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvShanghaiClicked();
            }
        });
        target.rvCivicInstitution = Utils.findRequiredViewAsType(source, R.id.rv_civic_institution, "field 'rvCivicInstitution'", RecyclerView.class);
        target.tvCivicInstitution = Utils.findRequiredViewAsType(source, R.id.tv_civic_institution, "field 'tvCivicInstitution'", TextView.class);
        target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
        target.tvShanghaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_shanghai_title, "field 'tvShanghaiTitle'", TextView.class);
        target.llShanghai = Utils.findRequiredViewAsType(source, R.id.ll_shanghai, "field 'llShanghai'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectAreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReturn = null;
        target.tvSelectedArea = null;
        target.rvSelectArea = null;
        target.tvShanghai = null;
        target.rvCivicInstitution = null;
        target.tvCivicInstitution = null;
        target.tvSelectArea = null;
        target.tvShanghaiTitle = null;
        target.llShanghai = null;

        // Listeners are removed after the fields are cleared, using the saved views, so no tap
        // reaches the fragment once it is unbound.
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
        tvShanghaiView.setOnClickListener(null);
        tvShanghaiView = null;
    }
}
