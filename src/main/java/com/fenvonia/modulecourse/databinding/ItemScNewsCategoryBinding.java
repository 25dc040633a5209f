/*
 * Gives typed access to the single TextView in the item_sc_news_category layout, either by
 * inflating that layout or by wrapping a view already inflated from it. Each factory without a
 * component argument forwards to its overload that passes DataBindingUtil.getDefaultComponent().
 * Those overloads give R.layout.item_sc_news_category to the data binding library, which builds
 * the binding and returns it as this type.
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
 * Typed holder for item_sc_news_category.
 */
public abstract class ItemScNewsCategoryBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. The Impl subclass passes the view it found for R.id.tvName.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Only subclasses call this. _localFieldCount is the number of observed fields, and the Impl
     * passes 0.
     */
    protected ItemScNewsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the new view is not added to
     * it.
     */
    @NonNull
    public static ItemScNewsCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScNewsCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument lets the generic helper return this binding type without a
        // cast.
        return ViewDataBinding.<ItemScNewsCategoryBinding>inflateInternal(inflater, R.layout.item_sc_news_category, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root view stays unattached.
     */
    @NonNull
    public static ItemScNewsCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScNewsCategoryBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemScNewsCategoryBinding>inflateInternal(inflater, R.layout.item_sc_news_category, null, false, component);
    }

    /**
     * The view must have been inflated from item_sc_news_category.
     */
    public static ItemScNewsCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScNewsCategoryBinding bind(View view, Object component) {
        return (ItemScNewsCategoryBinding) bind(component, view, R.layout.item_sc_news_category);
    }
}
