/*
 * Exposes the views of the fragment_class_course_v2 layout as public final fields. These are a
 * search row, a filter text, two RecyclerViews, a SwipeRefreshLayout and an empty-state
 * LinearLayout. Callers get an instance through inflate, which builds a new view tree, or bind,
 * which wraps a tree already inflated from this layout. The overloads without a component use
 * DataBindingUtil's default component and then call inflateInternal or the shared bind with the
 * layout id. The protected constructor takes the views in alphabetical field order, and the
 * subclass must pass them in that order when it pulls them out of its mapped array.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvonia.modulecourse.R;

public abstract class FragmentClassCourseV2Binding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvGatherRef;
    @NonNull
    public final RecyclerView rvYear;
    /**
     * Like the other fields it is non-null by annotation; a layout view of another type would fail
     * in the subclass cast before this field is ever set.
     */
    @NonNull
    public final SwipeRefreshLayout srlClassCourse;
    @NonNull
    public final TextView tvClickMore;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvFirstYear;
    @NonNull
    public final TextView tvSearch;

    protected FragmentClassCourseV2Binding(Object _bindingComponent, View _root,
                                            int _localFieldCount,  EditText etSearch,  ImageView ivSearchIcon,
                                            LinearLayout llNoData,  RelativeLayout rlSearch,  RecyclerView rvGatherRef,
                                            RecyclerView rvYear,  SwipeRefreshLayout srlClassCourse,
                                            TextView tvClickMore,  TextView tvFilter,  TextView tvFirstYear,
                                            TextView tvSearch) {
        // The local field count sizes the base class's tracking of observable fields; the subclass
        // passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.llNoData = llNoData;
        this.rlSearch = rlSearch;
        this.rvGatherRef = rvGatherRef;
        this.rvYear = rvYear;
        this.srlClassCourse = srlClassCourse;
        this.tvClickMore = tvClickMore;
        this.tvFilter = tvFilter;
        this.tvFirstYear = tvFirstYear;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static FragmentClassCourseV2Binding inflate( LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters supplied through a component are the
        // application-wide ones.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassCourseV2Binding inflate( LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot,  Object component) {
        // With attachToRoot false, root only lends layout parameters to the inflated tree; with
        // true, the tree is also added to root.
        return ViewDataBinding.<FragmentClassCourseV2Binding>inflateInternal(inflater, R.layout.fragment_class_course_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassCourseV2Binding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassCourseV2Binding inflate( LayoutInflater inflater,
                                                        Object component) {
        // A null parent means the returned root has no layout parameters from a container until it
        // is attached somewhere.
        return ViewDataBinding.<FragmentClassCourseV2Binding>inflateInternal(inflater, R.layout.fragment_class_course_v2, null, false, component);
    }

    public static FragmentClassCourseV2Binding bind( View view) {
        // Expects a view already inflated from this layout; it does not inflate anything itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassCourseV2Binding bind( View view,  Object component) {
        // The shared bind returns a ViewDataBinding, so the result is narrowed to this class by a
        // cast.
        return (FragmentClassCourseV2Binding)bind(component, view, R.layout.fragment_class_course_v2);
    }
}
