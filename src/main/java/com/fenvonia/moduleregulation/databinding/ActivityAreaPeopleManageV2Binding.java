/*
 * Abstract data-binding class for activity_area_people_manage_v2. It exposes each view with an id
 * as a final, non-null field. The static inflate methods create the view tree and return the
 * binding, while bind wraps a view that already exists. The concrete subclass supplies the
 * implementation, and this class passes through the views it receives.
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
 * Typed holder for activity_area_people_manage_v2: the two tabs (review record, pending review) over a ViewPager2. No layout variables exist.
 */
public abstract class ActivityAreaPeopleManageV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llPendingReview;
    @NonNull
    public final android.widget.LinearLayout llReviewRecord;
    @NonNull
    public final android.widget.TextView tvPendingReview;
    @NonNull
    public final android.widget.TextView tvReviewRecord;
    @NonNull
    public final android.view.View vPendingReview;
    @NonNull
    public final android.view.View vReviewRecord;
    /**
     * The ViewPager2 under the two tabs. Its adapter is not set by this class.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpReview;

    /**
     * Super must run first. _localFieldCount tells ViewDataBinding how many observable fields to
     * track, and the view references arrive already resolved.
     */
    protected ActivityAreaPeopleManageV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llPendingReview, android.widget.LinearLayout llReviewRecord, android.widget.TextView tvPendingReview, android.widget.TextView tvReviewRecord, android.view.View vPendingReview, android.view.View vReviewRecord, androidx.viewpager2.widget.ViewPager2 vpReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPendingReview = llPendingReview;
        this.llReviewRecord = llReviewRecord;
        this.tvPendingReview = tvPendingReview;
        this.tvReviewRecord = tvReviewRecord;
        this.vPendingReview = vPendingReview;
        this.vReviewRecord = vReviewRecord;
        this.vpReview = vpReview;
    }

    @NonNull
    public static ActivityAreaPeopleManageV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies the layout parameters.
        return ViewDataBinding.<ActivityAreaPeopleManageV2Binding>inflateInternal(inflater, R.layout.activity_area_people_manage_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAreaPeopleManageV2Binding inflate(LayoutInflater inflater) {
        // With a null parent, the layout parameters of the layout's root element are not applied
        // against any container.
        return ViewDataBinding.<ActivityAreaPeopleManageV2Binding>inflateInternal(inflater, R.layout.activity_area_people_manage_v2, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from this layout. Unlike inflate, the result carries
     * no NonNull annotation.
     */
    public static ActivityAreaPeopleManageV2Binding bind(View view) {
        return (ActivityAreaPeopleManageV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_area_people_manage_v2);
    }
}
