/*
 * Declares typed final references to the five TextViews of item_sc_news, together with the static
 * entry points that create or recover a binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads look up the binding
 * of an existing view. Overloads without a component use DataBindingUtil's default one.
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
 * Typed holder for item_sc_news.
 */
public abstract class ItemScNewsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAdminName;
    @NonNull
    public final TextView tvPositiveCount;
    @NonNull
    public final TextView tvReadCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpdateTime;

    /**
     * All five parameters are TextView, so an argument-order mistake compiles and only shows up as
     * wrong text in the wrong place.
     */
    protected ItemScNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAdminName,
            TextView tvPositiveCount,
            TextView tvReadCount,
            TextView tvTitle,
            TextView tvUpdateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdminName = tvAdminName;
        this.tvPositiveCount = tvPositiveCount;
        this.tvReadCount = tvReadCount;
        this.tvTitle = tvTitle;
        this.tvUpdateTime = tvUpdateTime;
    }

    @NonNull
    public static ItemScNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the tree is added to root or
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed here, so every overload produces an item_sc_news tree.
        return ViewDataBinding.<ItemScNewsBinding>inflateInternal(inflater, R.layout.item_sc_news, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScNewsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller adds the returned root
        // itself.
        return ViewDataBinding.<ItemScNewsBinding>inflateInternal(inflater, R.layout.item_sc_news, null, false, component);
    }

    /**
     * Expects a view that was inflated from item_sc_news.
     */
    public static ItemScNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScNewsBinding bind(View view, Object component) {
        // The downcast assumes the lookup for this layout id returns an ItemScNewsBinding.
        return (ItemScNewsBinding) bind(component, view, R.layout.item_sc_news);
    }
}
