/*
 * Concrete binding for fragment_review_record. mapBindings fills a three-slot array from the view
 * tree: slot 0 is the FrameLayout root, and slots 1 and 2 become llNoData and rvRecord in the
 * parent. With no variables or observed fields, the dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
package com.fenvonia.moduleregulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.moduleregulation.R;

/**
 * The binding of fragment_review_record: slot 0 is the root, then one slot for each view with an id, in the
 * order of sViewsWithIds. Nothing is bound to variables.
 */
public class FragmentReviewRecordBindingImpl extends FragmentReviewRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must line up with the casts in the private constructor, where
        // ll_no_data is 1 and rv_record is 2.
        sViewsWithIds.put(R.id.ll_no_data, 1);
        sViewsWithIds.put(R.id.rv_record, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReviewRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 covers the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentReviewRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root here is cast to a FrameLayout, not the LinearLayout of the other bindings, so
        // the cast fails if the layout's root type changes.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
