/*
 * Maps the views of activity_area_people_manage_v2 into typed fields and keeps a dirty flag, but
 * binds no variables. The public constructor has mapBindings fill an eight-slot array from the
 * view tree. The private constructor then casts slots 1 to 7 into the parent's fields and slot 0
 * into the root, and marks the binding dirty so one rebind runs and clears the flag.
 */
package com.fenvonia.moduleregulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.moduleregulation.R;

/**
 * The binding of activity_area_people_manage_v2: slot 0 is the root, then one slot for each view with an id, in the
 * order of sViewsWithIds. Nothing is bound to variables.
 */
public class ActivityAreaPeopleManageV2BindingImpl extends ActivityAreaPeopleManageV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 1 to 7 must match the
        // casts passed to super below, so changing the numbers on one side alone breaks those
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_pending_review, 1);
        sViewsWithIds.put(R.id.ll_review_record, 2);
        sViewsWithIds.put(R.id.tv_pending_review, 3);
        sViewsWithIds.put(R.id.tv_review_record, 4);
        sViewsWithIds.put(R.id.v_pending_review, 5);
        sViewsWithIds.put(R.id.v_review_record, 6);
        sViewsWithIds.put(R.id.vp_review, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAreaPeopleManageV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the seven ids above; adding an id without raising this count
        // leaves its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAreaPeopleManageV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts with every bit set from its field initializer. invalidateAll narrows it
        // to 0x1 and requests a rebind, so hasPendingBindings stays true until executeBindings
        // runs.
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
        // The layout declares no variables, so every id is refused with false.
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
