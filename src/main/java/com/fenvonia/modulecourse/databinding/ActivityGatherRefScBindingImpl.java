/*
 * Wraps an inflated screen whose root is a DrawerLayout and resolves its twelve id-bearing child
 * views into the typed fields of ActivityGatherRefScBinding in one pass over the view tree. The
 * public constructor passes the static id-to-slot table to mapBindings, and the private
 * constructor casts each slot to its widget type. A single dirty bit tracks rebinding:
 * construction sets it and executeBindings clears it without writing any view.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.modulecourse.R;

public class ActivityGatherRefScBindingImpl extends ActivityGatherRefScBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so ids start at 1. mapBindings uses these numbers as array
        // indices, so R.id.rvGatherRef lands in bindings[4] and is cast to RecyclerView in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivSearchIcon, 2);
        sViewsWithIds.put(R.id.llNoData, 3);
        sViewsWithIds.put(R.id.rvGatherRef, 4);
        sViewsWithIds.put(R.id.rvTag, 5);
        sViewsWithIds.put(R.id.srlGatherRef, 6);
        sViewsWithIds.put(R.id.tlGatherRefSc, 7);
        sViewsWithIds.put(R.id.tvComplete, 8);
        sViewsWithIds.put(R.id.tvFilter, 9);
        sViewsWithIds.put(R.id.tvReset, 10);
        sViewsWithIds.put(R.id.tvSearch, 11);
        sViewsWithIds.put(R.id.tvYear, 12);
    }

    public ActivityGatherRefScBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the root slot 0 plus the twelve ids numbered 1 to 12 in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGatherRefScBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields, which matches onFieldChange tracking
        // none. The casts follow slot order, so renumbering the table without reordering this list
        // would cast a view to the wrong type.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag that inflation left on the root DrawerLayout. setRootTag then stores this
        // binding on the root so it can be found from the view, and invalidateAll queues the first
        // pass.
        this.dlGatherRefSc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the lone flag instead of ORing it in, then asks the framework to
                // schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports success for any variable id.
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
            // Clearing the flags is the whole pass here, and it lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
