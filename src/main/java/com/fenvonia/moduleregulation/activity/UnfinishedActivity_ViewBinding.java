/*
 * Connects UnfinishedActivity's fields to its layout, and routes clicks on the back view and
 * search button to the activity's handlers via ButterKnife. Lookups run in the listed order, and
 * the first missing or mistyped view throws, leaving later fields unset. The two clicked views are
 * stored here so their listeners can be removed after the activity's fields are cleared. The
 * binding is released with one unbind call.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class UnfinishedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; its null state marks the binding as released.
   */
  private UnfinishedActivity target;

  /**
   * Saved views for the back view and, next, the search button, because unbind nulls target's
   * fields before detaching listeners.
   */
  private View tvBackView;

  private View tvSearchBtnView;

  public UnfinishedActivity_ViewBinding(UnfinishedActivity target) {
    // Needs the content view to be set already, since every lookup searches below the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnfinishedActivity_ViewBinding(final UnfinishedActivity target, View source) {
    this.target = target;

    View view;
    // The single lookup serves both the tvBack field and the back handler, and fails with
    // IllegalStateException quoting both if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The listener captures target, so the view holds the activity until unbind detaches it.
    // Debouncing drops repeat clicks delivered before the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBackClicked();
      }
    });
    target.tvUnfinishTitle = Utils.findRequiredViewAsType(source, R.id.tv_unfinish_title, "field 'tvUnfinishTitle'", TextView.class);
    // The spinner must be an AppCompatSpinner; a plain Spinner at this id fails the cast.
    target.acsSearchRegulation = Utils.findRequiredViewAsType(source, R.id.acs_search_regulation, "field 'acsSearchRegulation'", AppCompatSpinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Found and cast to TextView like the back view, and then given its own listener for the
    // search handler.
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    tvSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSearchBtnClicked();
      }
    });
    // Two separate RecyclerView fields are looked up here, each by its own id.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.llDepartmentMembersNoData = Utils.findRequiredViewAsType(source, R.id.ll_department_members_no_data, "field 'llDepartmentMembersNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnfinishedActivity target = this.target;
    // A second unbind throws here instead of failing later.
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

    // Clearing the listeners releases the anonymous classes that refer to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;
  }
}
