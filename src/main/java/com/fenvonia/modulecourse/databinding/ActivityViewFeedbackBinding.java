/*
 * Declares typed final references to the three id-bearing views of activity_view_feedback: a
 * Toolbar and two TextViews. The inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads recover the binding for an inflated view. The short
 * overloads add DataBindingUtil's default component, and a subclass supplies the views to the
 * protected constructor.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.modulecourse.R;

/**
 * Typed holder for activity_view_feedback.
 */
public abstract class ActivityViewFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar tlViewFeedback;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvFeedback;

    /**
     * Stores the views in parameter order. tvClose and tvFeedback share a type, so swapping them
     * would still compile.
     */
    protected ActivityViewFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar tlViewFeedback,
            TextView tvClose,
            TextView tvFeedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlViewFeedback = tlViewFeedback;
        this.tvClose = tvClose;
        this.tvFeedback = tvFeedback;
    }

    @NonNull
    public static ActivityViewFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root contributes only the layout
        // parameters for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component travels as a plain Object down to inflateInternal.
        return ViewDataBinding.<ActivityViewFeedbackBinding>inflateInternal(inflater, R.layout.activity_view_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityViewFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewFeedbackBinding inflate(LayoutInflater inflater, Object component) {
        // Gives no parent, so the detached tree must be placed by the caller.
        return ViewDataBinding.<ActivityViewFeedbackBinding>inflateInternal(inflater, R.layout.activity_view_feedback, null, false, component);
    }

    /**
     * Expects a view inflated from activity_view_feedback.
     */
    public static ActivityViewFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewFeedbackBinding bind(View view, Object component) {
        // The cast holds when the lookup for this layout id returns this binding type.
        return (ActivityViewFeedbackBinding) bind(component, view, R.layout.activity_view_feedback);
    }
}
