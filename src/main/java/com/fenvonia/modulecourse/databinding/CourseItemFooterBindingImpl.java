/*
 * Concrete binding for the footer layout, with no variables and no bound expressions. The public
 * constructor walks the inflated tree with mapBindings into a two-slot array: slot 0 holds the
 * root RelativeLayout and slot 1 holds tvFooter, as listed in sViewsWithIds. It then passes the
 * TextView up to the parent. One dirty flag records whether a rebind is pending. invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it because nothing is set on the
 * views.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.modulecourse.R;

public class CourseItemFooterBindingImpl extends CourseItemFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view id to slot 1 of the bindings array; the 2 given to mapBindings counts this
        // slot plus the root at index 0.
        sViewsWithIds.put(R.id.tvFooter, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CourseItemFooterBindingImpl( androidx.databinding.DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CourseItemFooterBindingImpl( androidx.databinding.DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so hasPendingBindings reports true until the
        // first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
