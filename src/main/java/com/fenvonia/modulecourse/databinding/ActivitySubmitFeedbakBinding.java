/*
 * Declares typed final references to the four id-bearing views of activity_submit_feedbak, plus
 * the static entry points that produce a concrete binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id. The bind overloads fetch the binding
 * for a view that is already inflated. The short forms of both supply DataBindingUtil's default
 * component, and a subclass locates the views and hands them to the protected constructor.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.modulecourse.R;

/**
 * Typed holder for activity_submit_feedbak.
 */
public abstract class ActivitySubmitFeedbakBinding extends ViewDataBinding {

    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final Toolbar tlSubmitFeedback;
    @NonNull
    public final TextView tvLength;
    @NonNull
    public final TextView tvSubmitFeedback;

    /**
     * Views arrive in field order and are stored once. _localFieldCount goes to ViewDataBinding,
     * which sizes its tracking of observed fields from it.
     */
    protected ActivitySubmitFeedbakBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etFeedback,
            Toolbar tlSubmitFeedback,
            TextView tvLength,
            TextView tvSubmitFeedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFeedback = etFeedback;
        this.tlSubmitFeedback = tlSubmitFeedback;
        this.tvLength = tvLength;
        this.tvSubmitFeedback = tvSubmitFeedback;
    }

    @NonNull
    public static ActivitySubmitFeedbakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubmitFeedbakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component is passed through as a plain Object, so a wrong type is not caught at compile
        // time.
        return ViewDataBinding.<ActivitySubmitFeedbakBinding>inflateInternal(inflater, R.layout.activity_submit_feedbak, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubmitFeedbakBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubmitFeedbakBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attachToRoot is false, so the tree comes back detached and the
        // caller must place it, for example through setContentView.
        return ViewDataBinding.<ActivitySubmitFeedbakBinding>inflateInternal(inflater, R.layout.activity_submit_feedbak, null, false, component);
    }

    /**
     * Expects a view that was inflated from activity_submit_feedbak, such as the root of that
     * layout.
     */
    public static ActivitySubmitFeedbakBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubmitFeedbakBinding bind(View view, Object component) {
        // The cast assumes the lookup by layout id returns this layout's binding type.
        return (ActivitySubmitFeedbakBinding) bind(component, view, R.layout.activity_submit_feedbak);
    }
}
