/*
 * Typed holder for the fragment_experience_share layout. It exposes a search row of an EditText,
 * an icon and a text, a request panel with two texts, a category RecyclerView and a ViewPager2.
 * inflate creates the tree from the layout id, and bind wraps a tree that already exists. The
 * component-less overloads fill in DataBindingUtil's default component before delegating to the
 * overloads that take one. Fields are set once by the protected constructor, whose view arguments
 * come in alphabetical name order, and the subclass must supply them in that order.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonia.modulecourse.R;

public abstract class FragmentExperienceShareBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final LinearLayout llRequest;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvScNewsCategory;
    @NonNull
    public final TextView tvRequestText;
    @NonNull
    public final TextView tvReview;
    @NonNull
    public final TextView tvSearch;
    /**
     * Set once from the mapped array; this binding assigns no adapter or pages to it.
     */
    @NonNull
    public final ViewPager2 vpScNews;

    protected FragmentExperienceShareBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,  EditText etSearch,
                                             ImageView ivSearchIcon,  LinearLayout llRequest,
                                             RelativeLayout rlSearch,  RecyclerView rvScNewsCategory,
                                             TextView tvRequestText,  TextView tvReview,
                                             TextView tvSearch,  ViewPager2 vpScNews) {
        // The local field count tells the base class how many observable fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.llRequest = llRequest;
        this.rlSearch = rlSearch;
        this.rvScNewsCategory = rvScNewsCategory;
        this.tvRequestText = tvRequestText;
        this.tvReview = tvReview;
        this.tvSearch = tvSearch;
        this.vpScNews = vpScNews;
    }

    @NonNull
    public static FragmentExperienceShareBinding inflate( LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExperienceShareBinding inflate( LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot,  Object component) {
        // attachToRoot true adds the inflated tree to root; false only takes layout parameters
        // from root.
        return ViewDataBinding.<FragmentExperienceShareBinding>inflateInternal(inflater, R.layout.fragment_experience_share, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExperienceShareBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExperienceShareBinding inflate( LayoutInflater inflater,
                                                          Object component) {
        // Inflates with no parent, so the returned root carries no container layout parameters.
        return ViewDataBinding.<FragmentExperienceShareBinding>inflateInternal(inflater, R.layout.fragment_experience_share, null, false, component);
    }

    public static FragmentExperienceShareBinding bind( View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExperienceShareBinding bind( View view,  Object component) {
        // The shared bind is typed as ViewDataBinding, hence the cast to this class.
        return (FragmentExperienceShareBinding)bind(component, view, R.layout.fragment_experience_share);
    }
}
