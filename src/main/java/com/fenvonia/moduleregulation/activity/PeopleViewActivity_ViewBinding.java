/*
 * Binds the people view screen. Profile views (avatar, name, phone, street, role), two text
 * inputs, several relative layout containers and a recycler view are looked up by id and set on
 * the activity's fields. Eight views get debounced click listeners that call the activity's
 * handlers. Six of those views are also activity fields; one container is a field under a name
 * that differs from its handler, and rl_street_change is not a field at all. Each clicked view is
 * kept in this object. unbind nulls all twenty-five activity fields, detaches the eight listeners,
 * and throws if it is called again.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleViewActivity_ViewBinding implements Unbinder {
    private PeopleViewActivity target;

    /**
     * These are the eight views that carry click listeners, kept so that unbind can detach them.
     * viewRlStreetChange has no matching field on the activity.
     */
    private View viewTvChangeRequest;
    private View viewTvLogOutApply;
    private View viewIvChangeClose;
    private View viewRlPersonnelChange;
    private View viewTvChangeApply;
    private View viewIvLogOutClose;
    private View viewTvLogOutSubmitApply;
    private View viewRlStreetChange;

    public PeopleViewActivity_ViewBinding(PeopleViewActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PeopleViewActivity_ViewBinding(final PeopleViewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing or the view is
        // not of the stated class, naming the quoted field.
        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
        target.civUserHead = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvStreetName = Utils.findRequiredViewAsType(source, R.id.tv_street_name, "field 'tvStreetName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        // A single lookup feeds the field, the kept reference and the listener. If the id is
        // missing, the error names both the field and onTvChangeRequestClicked.
        view = Utils.findRequiredView(source, R.id.tv_change_request, "field 'tvChangeRequest' and method 'onTvChangeRequestClicked'");
        target.tvChangeRequest = Utils.castView(view, R.id.tv_change_request, "field 'tvChangeRequest'", TextView.class);
        viewTvChangeRequest = view;
        // The listener calls the final target captured by the constructor. A rapid second tap is
        // debounced rather than delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvChangeRequestClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_out_apply, "field 'tvLogOutApply' and method 'onTvLogOutApplyClicked'");
        target.tvLogOutApply = Utils.castView(view, R.id.tv_log_out_apply, "field 'tvLogOutApply'", TextView.class);
        viewTvLogOutApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvLogOutApplyClicked();
            }
        });
        // ivChangeClose is cast as an ImageView. Its id must therefore point to an ImageView in
        // the layout, or castView throws.
        view = Utils.findRequiredView(source, R.id.iv_change_close, "field 'ivChangeClose' and method 'onIvChangeCloseClicked'");
        target.ivChangeClose = Utils.castView(view, R.id.iv_change_close, "field 'ivChangeClose'", ImageView.class);
        viewIvChangeClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvChangeCloseClicked();
            }
        });
        target.tvStreetChange = Utils.findRequiredViewAsType(source, R.id.tv_street_change, "field 'tvStreetChange'", TextView.class);
        target.ivStreetExpand = Utils.findRequiredViewAsType(source, R.id.iv_street_expand, "field 'ivStreetExpand'", ImageView.class);
        target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
        target.tvRoleChange = Utils.findRequiredViewAsType(source, R.id.tv_role_change, "field 'tvRoleChange'", TextView.class);
        target.ivPersonnelExpand = Utils.findRequiredViewAsType(source, R.id.iv_personnel_expand, "field 'ivPersonnelExpand'", ImageView.class);
        // The listener sits on the whole rl_personnel_change container, not on
        // iv_personnel_expand. A tap anywhere in that row calls onIvPersonnelExpandClicked, while
        // ivPersonnelExpand is bound above only as a plain field.
        view = Utils.findRequiredView(source, R.id.rl_personnel_change, "field 'rlPersonnelChange' and method 'onIvPersonnelExpandClicked'");
        target.rlPersonnelChange = Utils.castView(view, R.id.rl_personnel_change, "field 'rlPersonnelChange'", RelativeLayout.class);
        viewRlPersonnelChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvPersonnelExpandClicked();
            }
        });
        target.etChangeContent = Utils.findRequiredViewAsType(source, R.id.et_change_content, "field 'etChangeContent'", EditText.class);
        // The change apply button is bound after etChangeContent, and both are activity fields the
        // handler can read from.
        view = Utils.findRequiredView(source, R.id.tv_change_apply, "field 'tvChangeApply' and method 'onTvChangeApplyClicked'");
        target.tvChangeApply = Utils.castView(view, R.id.tv_change_apply, "field 'tvChangeApply'", TextView.class);
        viewTvChangeApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvChangeApplyClicked();
            }
        });
        target.rlChangeRequest = Utils.findRequiredViewAsType(source, R.id.rl_change_request, "field 'rlChangeRequest'", RelativeLayout.class);
        // The close and submit views for the log-out section follow the same pattern as the change
        // section above: each is a field, a kept reference and a listener.
        view = Utils.findRequiredView(source, R.id.iv_log_out_close, "field 'ivLogOutClose' and method 'onIvLogOutCloseClicked'");
        target.ivLogOutClose = Utils.castView(view, R.id.iv_log_out_close, "field 'ivLogOutClose'", ImageView.class);
        viewIvLogOutClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvLogOutCloseClicked();
            }
        });
        target.etLogOutContent = Utils.findRequiredViewAsType(source, R.id.et_log_out_content, "field 'etLogOutContent'", EditText.class);
        // The submit button is bound after etLogOutContent, and both are activity fields the
        // handler can read from.
        view = Utils.findRequiredView(source, R.id.tv_log_out_submit_apply, "field 'tvLogOutSubmitApply' and method 'onTvLogOutSubmitApplyClicked'");
        target.tvLogOutSubmitApply = Utils.castView(view, R.id.tv_log_out_submit_apply, "field 'tvLogOutSubmitApply'", TextView.class);
        viewTvLogOutSubmitApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvLogOutSubmitApplyClicked();
            }
        });
        target.rlLogOutApply = Utils.findRequiredViewAsType(source, R.id.rl_log_out_apply, "field 'rlLogOutApply'", RelativeLayout.class);
        target.rlStreet = Utils.findRequiredViewAsType(source, R.id.rl_street, "field 'rlStreet'", RelativeLayout.class);
        target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
        target.rlRole = Utils.findRequiredViewAsType(source, R.id.rl_role, "field 'rlRole'", RelativeLayout.class);
        // The description names only the method because rl_street_change is a click target and not
        // an activity field. Its tap calls onIvStreetExpandClicked, while ivStreetExpand is bound
        // above as a plain field.
        view = Utils.findRequiredView(source, R.id.rl_street_change, "method 'onIvStreetExpandClicked'");
        viewRlStreetChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvStreetExpandClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PeopleViewActivity target = this.target;
        // Calling unbind twice fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that the guard trips on any later call.
        this.target = null;

        // Every field set in the constructor is nulled here, including those that have no
        // listener.
        target.tlTitle = null;
        target.civUserHead = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvStreetName = null;
        target.tvRole = null;
        target.tvChangeRequest = null;
        target.tvLogOutApply = null;
        target.ivChangeClose = null;
        target.tvStreetChange = null;
        target.ivStreetExpand = null;
        target.rvPosition = null;
        target.tvRoleChange = null;
        target.ivPersonnelExpand = null;
        target.rlPersonnelChange = null;
        target.etChangeContent = null;
        target.tvChangeApply = null;
        target.rlChangeRequest = null;
        target.ivLogOutClose = null;
        target.etLogOutContent = null;
        target.tvLogOutSubmitApply = null;
        target.rlLogOutApply = null;
        target.rlStreet = null;
        target.rlChange = null;
        target.rlRole = null;

        // The listeners are removed through the kept views, because the activity fields are
        // already null. Each removal drops that view's captured reference to the activity.
        viewTvChangeRequest.setOnClickListener(null);
        viewTvChangeRequest = null;
        viewTvLogOutApply.setOnClickListener(null);
        viewTvLogOutApply = null;
        viewIvChangeClose.setOnClickListener(null);
        viewIvChangeClose = null;
        viewRlPersonnelChange.setOnClickListener(null);
        viewRlPersonnelChange = null;
        viewTvChangeApply.setOnClickListener(null);
        viewTvChangeApply = null;
        viewIvLogOutClose.setOnClickListener(null);
        viewIvLogOutClose = null;
        viewTvLogOutSubmitApply.setOnClickListener(null);
        viewTvLogOutSubmitApply = null;
        // The field kept here is the only binding-side reference to this row, so this is the only
        // place its listener is removed.
        viewRlStreetChange.setOnClickListener(null);
        viewRlStreetChange = null;
    }
}
