/*
 * Gives typed access to the three TextViews of item_teaching (plan name, status and teaching
 * number), by inflating the layout or by binding a view already inflated from it. Overloads
 * without a component argument add DataBindingUtil.getDefaultComponent(). The others hand
 * R.layout.item_teaching to the data binding library, which returns this type.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.modulecourse.R;

/**
 * Typed holder for item_teaching.
 */
public abstract class ItemTeachingBinding extends ViewDataBinding {

    /**
     * These three fields are set once in the constructor, from the views with ids R.id.tvPlanName,
     * R.id.tvStatus and R.id.tvTeachingNo.
     */
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTeachingNo;

    /**
     * The TextView parameters must arrive in the same order as the fields. The Impl passes them
     * from slots 1, 2 and 3.
     */
    protected ItemTeachingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvPlanName,
            TextView tvStatus,
            TextView tvTeachingNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPlanName = tvPlanName;
        this.tvStatus = tvStatus;
        this.tvTeachingNo = tvTeachingNo;
    }

    /**
     * With attachToRoot false, root only provides layout params, and the view is not added to it.
     */
    @NonNull
    public static ItemTeachingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTeachingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTeachingBinding>inflateInternal(inflater, R.layout.item_teaching, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view is left unattached.
     */
    @NonNull
    public static ItemTeachingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTeachingBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemTeachingBinding>inflateInternal(inflater, R.layout.item_teaching, null, false, component);
    }

    /**
     * The view must come from item_teaching.
     */
    public static ItemTeachingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeachingBinding bind(View view, Object component) {
        return (ItemTeachingBinding) bind(component, view, R.layout.item_teaching);
    }
}
