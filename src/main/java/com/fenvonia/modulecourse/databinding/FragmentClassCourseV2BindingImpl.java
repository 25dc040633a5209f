/*
 * Concrete binding for the class-course fragment layout, with no variables or expressions.
 * Construction maps the inflated tree into a twelve-slot array. Slot 0 is the root RelativeLayout,
 * and slots 1 to 11 are the views with ids listed in sViewsWithIds. Each slot is then cast to its
 * widget type and passed to the parent in the parent's alphabetical parameter order.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag that only tells
 * whether a rebind is pending.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.modulecourse.R;

public class FragmentClassCourseV2BindingImpl extends FragmentClassCourseV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow these puts, not the parent's field order; for example, etSearch sits
        // in slot 4 yet is the parent's first view argument.
        sViewsWithIds.put(R.id.llNoData, 1);
        sViewsWithIds.put(R.id.srlClassCourse, 2);
        sViewsWithIds.put(R.id.rlSearch, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivSearchIcon, 5);
        sViewsWithIds.put(R.id.tvSearch, 6);
        sViewsWithIds.put(R.id.tvFilter, 7);
        sViewsWithIds.put(R.id.tvFirstYear, 8);
        sViewsWithIds.put(R.id.rvGatherRef, 9);
        sViewsWithIds.put(R.id.tvClickMore, 10);
        sViewsWithIds.put(R.id.rvYear, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentClassCourseV2BindingImpl( androidx.databinding.DataBindingComponent bindingComponent,  View root) {
        // 12 is the 11 id'd views plus the root at index 0; adding a mapped view needs a new put
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentClassCourseV2BindingImpl( androidx.databinding.DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException. The 0 tells the parent that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag mapBindings used to locate the root; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so every invalidation collapses the flag to 0x1, whatever
                // it held before.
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
        // No observable fields are registered, so no change is ever handled and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound to the views, a rebind only clears the flag, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
