/*
 * Gives typed access to the tvTag TextView of item_tag, by inflating item_tag or by binding a view
 * already inflated from it. The factories without a component argument fill in the default
 * component, and the rest pass R.layout.item_tag to the data binding library, which returns an
 * instance of this type.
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
 * Typed holder for item_tag.
 */
public abstract class ItemTagBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor, from the view with id R.id.tvTag.
     */
    @NonNull
    public final TextView tvTag;

    protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    /**
     * The new view joins root only when attachToRoot is true. Otherwise root just supplies layout
     * params.
     */
    @NonNull
    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent view.
     */
    @NonNull
    public static ItemTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTagBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, null, false, component);
    }

    /**
     * Expects a view inflated from item_tag.
     */
    public static ItemTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTagBinding bind(View view, Object component) {
        // The generic bind result is cast back to this type.
        return (ItemTagBinding) bind(component, view, R.layout.item_tag);
    }
}
