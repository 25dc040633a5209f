/*
 * Looks up the shield fragment's swipe-refresh layout, list and empty-state view by resource id in
 * the inflated layout and stores them in the fragment's fields. unbind later nulls those fields so
 * the fragment keeps no references to a destroyed view.
 */
package com.fenvonia.modulebbs.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class ClassOrPersonShieldFragment_ViewBinding implements Unbinder {
    private ClassOrPersonShieldFragment target;

    public ClassOrPersonShieldFragment_ViewBinding(ClassOrPersonShieldFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch shows up when binding.
        target.srlShield = Utils.findRequiredViewAsType(source, R.id.srl_shield, "field 'srlShield'", SwipeRefreshLayout.class);
        target.rvShield = Utils.findRequiredViewAsType(source, R.id.rv_shield, "field 'rvShield'", RecyclerView.class);
        target.llFragmentClassShieldNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_class_shield_no_data, "field 'llFragmentClassShieldNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassOrPersonShieldFragment target = this.target;
        // Unbinding twice throws, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlShield = null;
        target.rvShield = null;
        target.llFragmentClassShieldNoData = null;
    }
}
