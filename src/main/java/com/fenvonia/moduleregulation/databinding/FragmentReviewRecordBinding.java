/*
 * Abstract typed binding for fragment_review_record that exposes the no-data LinearLayout and the
 * RecyclerView as final public fields. The subclass constructor fills those fields once. The
 * inflate overloads and bind all resolve the same layout id with the default binding component,
 * and the one-argument inflate has no parent and never attaches.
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
 * Typed holder for fragment_review_record: the record list and its empty-state view. No layout variables exist.
 */
public abstract class FragmentReviewRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecord;

    /**
     * Parameter order is fixed because the subclass passes slot 1 first and slot 2 second.
     */
    protected FragmentReviewRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llNoData, androidx.recyclerview.widget.RecyclerView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoData = llNoData;
        this.rvRecord = rvRecord;
    }

    @NonNull
    public static FragmentReviewRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentReviewRecordBinding>inflateInternal(inflater, R.layout.fragment_review_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReviewRecordBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<FragmentReviewRecordBinding>inflateInternal(inflater, R.layout.fragment_review_record, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReviewRecordBinding bind(View view) {
        return (FragmentReviewRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_review_record);
    }
}
