/*
 * Resolves the activity_teaching_list tree into ActivityTeachingListBinding and keeps its
 * FrameLayout root privately. mapBindings walks the views once into an eighteen-slot array using
 * the static id table, and the private constructor casts slots 1 to 17 in table order. The dirty
 * flag goes from all bits set to 0x1L during construction and to zero in executeBindings. Neither
 * step changes what the views show.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.modulecourse.R;

public class ActivityTeachingListBindingImpl extends ActivityTeachingListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered 1 to 17 in field order because slot 0 holds the root. For example,
        // R.id.playerView maps to 6 and is cast to PlayerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clFeedback, 1);
        sViewsWithIds.put(R.id.groupCover, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.llPortrait, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.playerViewFullScreen, 7);
        sViewsWithIds.put(R.id.rvLearning, 8);
        sViewsWithIds.put(R.id.tlTeachingList, 9);
        sViewsWithIds.put(R.id.tvAccomplishTime, 10);
        sViewsWithIds.put(R.id.tvDesc, 11);
        sViewsWithIds.put(R.id.tvFeedback, 12);
        sViewsWithIds.put(R.id.tvLabelNames, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvPlayingLearning, 15);
        sViewsWithIds.put(R.id.tvTag, 16);
        sViewsWithIds.put(R.id.tvTime, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTeachingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is one root slot plus seventeen ids. The count has to cover the highest number in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTeachingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The cast list follows the slot numbers, so bindings[6] and
        // bindings[7] feed the two PlayerView parameters in that order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The FrameLayout root is kept here because the superclass has no field for it. Its
        // inflation tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once all fields are set, so the first queued pass cannot see an unfinished
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x1L, whatever they held before, and then schedules a
                // pass with requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run at least once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no variables: any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observable whose changes could reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags; playback, text and list content are not touched
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
