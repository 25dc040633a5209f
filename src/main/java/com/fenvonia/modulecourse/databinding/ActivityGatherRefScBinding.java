/*
 * Holds typed references to the thirteen views of activity_gather_ref_sc and offers static ways to
 * inflate or bind that layout. Each inflate overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which calls
 * inflateInternal with the layout id. bind works the same way through ViewDataBinding.bind. Being
 * abstract, the class cannot be created directly, so callers get it from these static methods.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvonia.modulecourse.R;

/**
 * Typed holder for activity_gather_ref_sc: the search bar and paged list, with the label filter in an end drawer.
 */
public abstract class ActivityGatherRefScBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it points at the same view for
     * the binding's whole life.
     */
    @NonNull
    public final DrawerLayout dlGatherRefSc;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView rvGatherRef;
    @NonNull
    public final RecyclerView rvTag;
    @NonNull
    public final SwipeRefreshLayout srlGatherRef;
    @NonNull
    public final Toolbar tlGatherRefSc;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvYear;

    /**
     * Arguments arrive in the same order as the fields, alphabetical by name, and _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected ActivityGatherRefScBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout dlGatherRefSc,
            EditText etSearch,
            ImageView ivSearchIcon,
            LinearLayout llNoData,
            RecyclerView rvGatherRef,
            RecyclerView rvTag,
            SwipeRefreshLayout srlGatherRef,
            Toolbar tlGatherRefSc,
            TextView tvComplete,
            TextView tvFilter,
            TextView tvReset,
            TextView tvSearch,
            TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlGatherRefSc = dlGatherRefSc;
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.llNoData = llNoData;
        this.rvGatherRef = rvGatherRef;
        this.rvTag = rvTag;
        this.srlGatherRef = srlGatherRef;
        this.tlGatherRefSc = tlGatherRefSc;
        this.tvComplete = tvComplete;
        this.tvFilter = tvFilter;
        this.tvReset = tvReset;
        this.tvSearch = tvSearch;
        this.tvYear = tvYear;
    }

    @NonNull
    public static ActivityGatherRefScBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGatherRefScBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the new tree is added to root at once.
        return ViewDataBinding.<ActivityGatherRefScBinding>inflateInternal(inflater, R.layout.activity_gather_ref_sc, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGatherRefScBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGatherRefScBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the inflated tree is attached nowhere, and
        // the caller has to place binding.getRoot() itself.
        return ViewDataBinding.<ActivityGatherRefScBinding>inflateInternal(inflater, R.layout.activity_gather_ref_sc, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of creating a new one.
     */
    public static ActivityGatherRefScBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGatherRefScBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding.bind which layout the view came from, and the result
        // is cast to this type.
        return (ActivityGatherRefScBinding) bind(component, view, R.layout.activity_gather_ref_sc);
    }
}
