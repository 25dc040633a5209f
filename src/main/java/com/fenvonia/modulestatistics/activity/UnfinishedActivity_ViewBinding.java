/*
 * Connects UnfinishedActivity's view fields to the views with matching ids under a source view,
 * and attaches click listeners that forward taps on the back and search buttons to the activity's
 * handlers. unbind undoes all of it. Each required lookup fails with a message naming the field,
 * and the method where one applies, if the id is missing or the view has the wrong type. The click
 * listeners extend DebouncingOnClickListener, which drops a repeat click that arrives before the
 * next frame.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class UnfinishedActivity_ViewBinding implements Unbinder {
  private UnfinishedActivity target;

  private View viewTvBack;
  private View viewTvSearchBtn;

  @UiThread
  public UnfinishedActivity_ViewBinding(UnfinishedActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnfinishedActivity_ViewBinding(UnfinishedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so that unbind can remove the click listener after the activity's field has been
    // nulled.
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBackClicked();
      }
    });
    target.tvUnfinishTitle = Utils.findRequiredViewAsType(source, R.id.tv_unfinish_title, "field 'tvUnfinishTitle'", TextView.class);
    target.acsSearchRegulation = Utils.findRequiredViewAsType(source, R.id.acs_search_regulation, "field 'acsSearchRegulation'", AppCompatSpinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    // Kept for the same reason as viewTvBack: unbind clears this listener later.
    viewTvSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSearchBtnClicked();
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.llDepartmentMembersNoData = Utils.findRequiredViewAsType(source, R.id.ll_department_members_no_data, "field 'llDepartmentMembersNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedActivity target = this.target;
    // target is nulled right below, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvUnfinishTitle = null;
    target.acsSearchRegulation = null;
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.tvSearchBtn = null;
    target.rvSearch = null;
    target.rvMember = null;
    target.llDepartmentMembersNoData = null;

    // Removing the listeners stops these views from calling back into an activity that is no
    // longer bound.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSearchBtn.setOnClickListener(null);
    viewTvSearchBtn = null;
  }
}
