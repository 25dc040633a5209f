/*
 * Binds the fragment's empty-state layout, list and pull-to-refresh container from the inflated
 * view into its fields, and clears those fields again on unbind.
 */
package com.fenvonia.modulemessage.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class SysNoticeFragment_ViewBinding implements Unbinder {
    private SysNoticeFragment target;

    public SysNoticeFragment_ViewBinding(SysNoticeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all three views.
        target.llFragmentSysNoticeNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_sys_notice_no_data, "field 'llFragmentSysNoticeNoData'", LinearLayout.class);
        target.rvFragmentSysNotice = Utils.findRequiredViewAsType(source, R.id.rv_fragment_sys_notice, "field 'rvFragmentSysNotice'", RecyclerView.class);
        target.srlFragmentSysNotice = Utils.findRequiredViewAsType(source, R.id.srl_fragment_sys_notice, "field 'srlFragmentSysNotice'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SysNoticeFragment target = this.target;
        // A second unbind call fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFragmentSysNoticeNoData = null;
        target.rvFragmentSysNotice = null;
        target.srlFragmentSysNotice = null;
    }
}
