/*
 * Binds a pharmacy-store search screen. A search box, icon and label, a search button, the
 * surrounding layout, a RecyclerView list and the llNoData layout are looked up from a root view
 * into the fragment. Only the search button gets a click listener, which calls
 * onTvSearchBtnClicked. unbind clears all seven fields and then detaches that listener.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PharmacyStoreFragment_ViewBinding implements Unbinder {
    private PharmacyStoreFragment target;

    /**
     * Separate reference to the button, so unbind can still detach its listener after nulling the
     * fragment's field.
     */
    private View tvSearchBtnView;

    public PharmacyStoreFragment_ViewBinding(final PharmacyStoreFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
        target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        tvSearchBtnView = view;
        // Taps are debounced, so a fast double tap runs the search handler once; the listener
        // holds the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSearchBtnClicked();
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PharmacyStoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivSearchIcon = null;
        target.tvSearch = null;
        target.tvSearchBtn = null;
        target.rlSearch = null;
        target.rvStore = null;
        target.llNoData = null;

        // Without this, the button would keep the unbound fragment reachable through the captured
        // target.
        tvSearchBtnView.setOnClickListener(null);
        tvSearchBtnView = null;
    }
}
