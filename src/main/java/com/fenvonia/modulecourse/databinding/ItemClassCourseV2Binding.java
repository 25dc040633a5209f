/*
 * Typed access to the item_class_course_v2 row, which exposes an ImageView and four TextViews.
 * inflate builds a row from the layout id, and bind wraps a row that is already inflated. The
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * overload that takes one, which calls inflateInternal or the shared bind. The protected
 * constructor receives the views in alphabetical field order from a subclass that maps them from
 * the tree, and the fields are never reassigned after it returns.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.modulecourse.R;

public abstract class ItemClassCourseV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvFinishTime;
    @NonNull
    public final TextView tvLabelNames;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSendTime;

    /**
     * Views arrive in alphabetical field order; a subclass passing them in another order would put
     * the wrong view in a field of the same type.
     */
    protected ItemClassCourseV2Binding(Object _bindingComponent, View _root,
                                       int _localFieldCount,  ImageView ivImage,  TextView tvFinishTime,
                                       TextView tvLabelNames,  TextView tvName,  TextView tvSendTime) {
        // Passes the observable-field count to the base class, which uses it to size its field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvFinishTime = tvFinishTime;
        this.tvLabelNames = tvLabelNames;
        this.tvName = tvName;
        this.tvSendTime = tvSendTime;
    }

    @NonNull
    public static ItemClassCourseV2Binding inflate( LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        // Defaults the component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassCourseV2Binding inflate( LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot,  Object component) {
        // For a list row, attachToRoot false lets root supply layout parameters without adding the
        // row to it; true also attaches it.
        return ViewDataBinding.<ItemClassCourseV2Binding>inflateInternal(inflater, R.layout.item_class_course_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassCourseV2Binding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassCourseV2Binding inflate( LayoutInflater inflater,
                                                    Object component) {
        // Inflates with no parent, so the row has no layout parameters from a container until it
        // is added to one.
        return ViewDataBinding.<ItemClassCourseV2Binding>inflateInternal(inflater, R.layout.item_class_course_v2, null, false, component);
    }

    public static ItemClassCourseV2Binding bind( View view) {
        // Uses the default component to wrap a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassCourseV2Binding bind( View view,  Object component) {
        // The shared bind returns a ViewDataBinding, so it is cast to this class.
        return (ItemClassCourseV2Binding)bind(component, view, R.layout.item_class_course_v2);
    }
}
