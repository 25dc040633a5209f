/*
 * Gives typed access to the ImageView and two TextViews of item_year_courses (image, count and
 * year), by inflating the layout or by binding an already inflated view. Factories without a
 * component argument supply the default component. The remaining ones pass
 * R.layout.item_year_courses to the data binding library, which returns an instance of this type.
 */
package com.fenvonia.modulecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonia.modulecourse.R;

/**
 * Typed holder for item_year_courses.
 */
public abstract class ItemYearCoursesBinding extends ViewDataBinding {

    /**
     * The three fields are set once in the constructor, from R.id.ivImage, R.id.tvCount and
     * R.id.tvYear.
     */
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvYear;

    /**
     * The Impl passes the views from slots 1, 2 and 3, matching the order of these parameters.
     */
    protected ItemYearCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage,
            TextView tvCount,
            TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvYear = tvYear;
    }

    /**
     * Unless attachToRoot is true, root only supplies layout params, and the view is not added to
     * it.
     */
    @NonNull
    public static ItemYearCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemYearCoursesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemYearCoursesBinding>inflateInternal(inflater, R.layout.item_year_courses, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no layout params come from a container.
     */
    @NonNull
    public static ItemYearCoursesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemYearCoursesBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemYearCoursesBinding>inflateInternal(inflater, R.layout.item_year_courses, null, false, component);
    }

    /**
     * The view must have been inflated from item_year_courses.
     */
    public static ItemYearCoursesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemYearCoursesBinding bind(View view, Object component) {
        // The generic bind result is cast back to this type.
        return (ItemYearCoursesBinding) bind(component, view, R.layout.item_year_courses);
    }
}
