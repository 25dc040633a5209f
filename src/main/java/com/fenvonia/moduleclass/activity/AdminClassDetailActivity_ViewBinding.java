/*
 * Wires the toolbar, member list, refresh layout and two labels of AdminClassDetailActivity to the
 * views with matching ids, and nulls them all on unbind. The single-argument constructor searches
 * the activity's window decor view, so the content view must already be set when it runs.
 */
package com.fenvonia.moduleclass.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class AdminClassDetailActivity_ViewBinding implements Unbinder
{
    private AdminClassDetailActivity target;

    @UiThread
    public AdminClassDetailActivity_ViewBinding(AdminClassDetailActivity target)
    {
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public AdminClassDetailActivity_ViewBinding(AdminClassDetailActivity target, View source)
    {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type; otherwise binding
        // fails with an error naming the field.
        target.tbAdminClassDetail = Utils.findRequiredViewAsType(source, R.id.tb_admin_class_detail,
                "field 'tbAdminClassDetail'", Toolbar.class);
        target.rvAdminClassDetail = Utils.findRequiredViewAsType(source, R.id.rv_admin_class_detail,
                "field 'rvAdminClassDetail'", RecyclerView.class);
        target.srlAdminClassDetail =
                Utils.findRequiredViewAsType(source, R.id.srl_admin_class_detail,
                        "field 'srlAdminClassDetail'", SwipeRefreshLayout.class);
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'",
                TextView.class);
        target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count,
                "field 'tvMemberCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AdminClassDetailActivity target = this.target;
        // Only the first unbind succeeds, because the target reference is cleared next and a
        // repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbAdminClassDetail = null;
        target.rvAdminClassDetail = null;
        target.srlAdminClassDetail = null;
        target.tvStreet = null;
        target.tvMemberCount = null;
    }
}
