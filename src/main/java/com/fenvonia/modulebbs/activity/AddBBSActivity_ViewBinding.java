/*
 * Wires the views of AddBBSActivity by resource id, attaches the class-chooser click, and clears
 * them again on unbind. The two-argument constructor does the work; the one-argument form looks up
 * views from the window's decor view. Each lookup requires the view to exist and to be of the
 * stated type. Only tv_add_bbs_by_class gets a listener here, routed through a debouncing listener
 * to onTvAddBbsByClassClicked. A second unbind throws IllegalStateException, because target is
 * already null.
 */
package com.fenvonia.modulebbs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddBBSActivity_ViewBinding implements Unbinder {
    private AddBBSActivity target;
    /**
     * Held only so that unbind can detach the click listener after the target's fields are
     * cleared.
     */
    private View byClassView;

    public AddBBSActivity_ViewBinding(AddBBSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBBSActivity_ViewBinding(final AddBBSActivity target, View source) {
        this.target = target;

        View view;
        target.etAddBbsContent = Utils.findRequiredViewAsType(source, R.id.et_add_bbs_content, "field 'etAddBbsContent'", EditText.class);
        target.rvAddBbsPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_bbs_photo, "field 'rvAddBbsPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_bbs_by_class, "field 'tvAddBbsByClass' and method 'onTvAddBbsByClassClicked'");
        target.tvAddBbsByClass = Utils.castView(view, R.id.tv_add_bbs_by_class, "field 'tvAddBbsByClass'", TextView.class);
        byClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAddBbsByClassClicked();
            }
        });
        target.tvCancelAddBbs = Utils.findRequiredViewAsType(source, R.id.tv_cancel_add_bbs, "field 'tvCancelAddBbs'", TextView.class);
        target.tvAddBbsPublish = Utils.findRequiredViewAsType(source, R.id.tv_add_bbs_publish, "field 'tvAddBbsPublish'", TextView.class);
        target.tvAddBbsClassName = Utils.findRequiredViewAsType(source, R.id.tv_add_bbs_class_name, "field 'tvAddBbsClassName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddBBSActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddBbsContent = null;
        target.rvAddBbsPhoto = null;
        target.tvAddBbsByClass = null;
        target.tvCancelAddBbs = null;
        target.tvAddBbsPublish = null;
        target.tvAddBbsClassName = null;

        byClassView.setOnClickListener(null);
        byClassView = null;
    }
}
