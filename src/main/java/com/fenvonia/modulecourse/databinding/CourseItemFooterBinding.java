/*
 * Gives typed access to the footer row inflated from R.layout.course_item_footer, whose only
 * exposed view is the TextView tvFooter. Each inflate or bind overload without a component fills
 * in DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload calls inflateInternal or the shared bind with the layout id. The concrete subclass
 * passes in the view it found in the tree through the protected constructor.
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

public abstract class CourseItemFooterBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the mapped view array and never reassigned afterwards.
     */
    @NonNull
    public final TextView tvFooter;

    protected CourseItemFooterBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,  TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFooter = tvFooter;
    }

    @NonNull
    public static CourseItemFooterBinding inflate( LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseItemFooterBinding inflate( LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot,  Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CourseItemFooterBinding>inflateInternal(inflater, R.layout.course_item_footer, root, attachToRoot, component);
    }

    @NonNull
    public static CourseItemFooterBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseItemFooterBinding inflate( LayoutInflater inflater,
                                                   Object component) {
        // Passes a null parent and false, so the inflated view has no parent and gets no layout
        // parameters from one.
        return ViewDataBinding.<CourseItemFooterBinding>inflateInternal(inflater, R.layout.course_item_footer, null, false, component);
    }

    public static CourseItemFooterBinding bind( View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseItemFooterBinding bind( View view,  Object component) {
        // The shared bind returns the general ViewDataBinding type, so the result is cast to this
        // class.
        return (CourseItemFooterBinding)bind(component, view, R.layout.course_item_footer);
    }
}
