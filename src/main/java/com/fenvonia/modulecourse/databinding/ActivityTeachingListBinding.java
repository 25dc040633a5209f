/*
 * Declares typed final references to the seventeen id-bearing views of activity_teaching_list,
 * among them two ExoPlayer PlayerView instances and a RecyclerView. The protected constructor
 * takes the views positionally, and a subclass supplies them after walking the layout. The static
 * inflate overloads create the view tree through ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads attach to a tree that already exists. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;

import com.fenvonia.modulecourse.R;

/**
 * Typed holder for activity_teaching_list: the player (portrait and full screen), the gather header and the lesson list.
 */
public abstract class ActivityTeachingListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clFeedback;
    @NonNull
    public final FrameLayout groupCover;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearLayout llPortrait;
    /**
     * The embedded player view; playerViewFullScreen below is a separate instance of the same
     * class.
     */
    @NonNull
    public final PlayerView playerView;
    /**
     * A second, independent PlayerView. Nothing in this holder ties the two together, so any
     * hand-off between them happens in calling code.
     */
    @NonNull
    public final PlayerView playerViewFullScreen;
    @NonNull
    public final RecyclerView rvLearning;
    @NonNull
    public final Toolbar tlTeachingList;
    @NonNull
    public final TextView tvAccomplishTime;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvLabelNames;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlayingLearning;
    @NonNull
    public final TextView tvTag;
    /**
     * Seven TextView fields share one type, which matters for the constructor's argument order.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters are assigned in order. The two PlayerView arguments and the seven TextView
     * arguments can be swapped without a compile error, and a swap would silently give a field the
     * wrong view.
     */
    protected ActivityTeachingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFeedback,
            FrameLayout groupCover,
            ImageView ivCover,
            ImageView ivPlay,
            LinearLayout llPortrait,
            PlayerView playerView,
            PlayerView playerViewFullScreen,
            RecyclerView rvLearning,
            Toolbar tlTeachingList,
            TextView tvAccomplishTime,
            TextView tvDesc,
            TextView tvFeedback,
            TextView tvLabelNames,
            TextView tvName,
            TextView tvPlayingLearning,
            TextView tvTag,
            TextView tvTime) {
        // Hands the observed-field count to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clFeedback = clFeedback;
        this.groupCover = groupCover;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.llPortrait = llPortrait;
        this.playerView = playerView;
        this.playerViewFullScreen = playerViewFullScreen;
        this.rvLearning = rvLearning;
        this.tlTeachingList = tlTeachingList;
        this.tvAccomplishTime = tvAccomplishTime;
        this.tvDesc = tvDesc;
        this.tvFeedback = tvFeedback;
        this.tvLabelNames = tvLabelNames;
        this.tvName = tvName;
        this.tvPlayingLearning = tvPlayingLearning;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityTeachingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(). The attachToRoot rule is the same
        // as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeachingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed, so the returned tree always comes from activity_teaching_list.
        return ViewDataBinding.<ActivityTeachingListBinding>inflateInternal(inflater, R.layout.activity_teaching_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTeachingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeachingListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root view
        // itself.
        return ViewDataBinding.<ActivityTeachingListBinding>inflateInternal(inflater, R.layout.activity_teaching_list, null, false, component);
    }

    /**
     * Use this on a view already inflated from activity_teaching_list, such as one passed to
     * setContentView.
     */
    public static ActivityTeachingListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeachingListBinding bind(View view, Object component) {
        // The downcast relies on the lookup by this layout id producing an
        // ActivityTeachingListBinding.
        return (ActivityTeachingListBinding) bind(component, view, R.layout.activity_teaching_list);
    }
}
