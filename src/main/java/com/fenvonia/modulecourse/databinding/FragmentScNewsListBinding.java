/*
 * Gives typed access to the three views of the fragment_sc_news_list layout: a SwipeRefreshLayout,
 * a RecyclerView and an empty-state LinearLayout. Instances come from inflate, which builds the
 * tree from the layout id, or from bind, which wraps a tree already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to those
 * that take one. The protected constructor takes the views in alphabetical field order, and the
 * subclass supplies them from its mapped array in that order.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvonia.modulecourse.R;

public abstract class FragmentScNewsListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView rvScNews;
    @NonNull
    public final SwipeRefreshLayout srlScNews;

    protected FragmentScNewsListBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount,  LinearLayout llNoData,
                                        RecyclerView rvScNews,  SwipeRefreshLayout srlScNews) {
        // Passes the observable-field count through to the base class; the subclass gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoData = llNoData;
        this.rvScNews = rvScNews;
        this.srlScNews = srlScNews;
    }

    @NonNull
    public static FragmentScNewsListBinding inflate( LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScNewsListBinding inflate( LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,  Object component) {
        // With attachToRoot false, root only supplies layout parameters; true also adds the tree
        // to root.
        return ViewDataBinding.<FragmentScNewsListBinding>inflateInternal(inflater, R.layout.fragment_sc_news_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScNewsListBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScNewsListBinding inflate( LayoutInflater inflater,
                                                     Object component) {
        // A null parent and false, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<FragmentScNewsListBinding>inflateInternal(inflater, R.layout.fragment_sc_news_list, null, false, component);
    }

    public static FragmentScNewsListBinding bind( View view) {
        // Binds an existing view inflated from this layout, rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScNewsListBinding bind( View view,  Object component) {
        // Narrows the shared bind's ViewDataBinding result to this class.
        return (FragmentScNewsListBinding)bind(component, view, R.layout.fragment_sc_news_list);
    }
}
