/*
 * Abstract typed binding for fragment_area_pending_review with no view fields, because the layout
 * has no views with ids. The inflate overloads and bind all pass the same layout id and the
 * default binding component. The one-argument inflate uses no parent and does not attach.
 */
package com.fenvonia.moduleregulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.moduleregulation.R;

/**
 * Typed holder for fragment_area_pending_review: no views with ids. No layout variables exist.
 */
public abstract class FragmentAreaPendingReviewBinding extends ViewDataBinding {


    protected FragmentAreaPendingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAreaPendingReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAreaPendingReviewBinding>inflateInternal(inflater, R.layout.fragment_area_pending_review, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAreaPendingReviewBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<FragmentAreaPendingReviewBinding>inflateInternal(inflater, R.layout.fragment_area_pending_review, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAreaPendingReviewBinding bind(View view) {
        return (FragmentAreaPendingReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_area_pending_review);
    }
}
