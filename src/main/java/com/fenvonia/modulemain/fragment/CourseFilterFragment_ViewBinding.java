/*
 * Connects CourseFilterFragment to its layout. The constructor looks up each view by id, casts it
 * to the field's type and stores it in the fragment. For the drawer arrow, reset and done views it
 * also sets a click listener that calls the matching fragment method. References to those three
 * clickable views are kept so that unbind can detach their listeners; unbind also nulls the
 * fragment's view fields and can succeed only once.
 */
package com.fenvonia.modulemain.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemain.R;

public class CourseFilterFragment_ViewBinding implements Unbinder {
  private CourseFilterFragment target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View ivSubjectDrawerView;

  private View tvResetView;

  private View tvComplateView;

  @UiThread
  public CourseFilterFragment_ViewBinding(final CourseFilterFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the id is absent from source. The quoted text names the
    // field, and any bound method, in that error.
    target.tvSubjectFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_filter_title, "field 'tvSubjectFilterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_subject_drawer, "field 'ivSubjectDrawer' and method 'onIvSubjectDrawerClicked'");
    target.ivSubjectDrawer = Utils.castView(view, R.id.iv_subject_drawer, "field 'ivSubjectDrawer'", ImageView.class);
    ivSubjectDrawerView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap runs
    // onIvSubjectDrawerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvSubjectDrawerClicked();
      }
    });
    target.rlSubjectFilter = Utils.findRequiredViewAsType(source, R.id.rl_subject_filter, "field 'rlSubjectFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onTvResetClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complate, "field 'tvComplate' and method 'onTvComplateClicked'");
    target.tvComplate = Utils.castView(view, R.id.tv_complate, "field 'tvComplate'", TextView.class);
    tvComplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvComplateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFilterFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectFilterTitle = null;
    target.ivSubjectDrawer = null;
    target.rlSubjectFilter = null;
    target.tvReset = null;
    target.tvComplate = null;

    // Removing the listeners stops a later click from calling into a fragment whose view fields
    // are already null.
    ivSubjectDrawerView.setOnClickListener(null);
    ivSubjectDrawerView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvComplateView.setOnClickListener(null);
    tvComplateView = null;
  }
}
