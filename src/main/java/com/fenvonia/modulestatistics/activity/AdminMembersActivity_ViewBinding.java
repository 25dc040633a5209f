/*
 * Connects AdminMembersActivity's annotated fields to views looked up by id in a source view,
 * which defaults to the window's decor view. It also routes tvSearchBtn clicks to
 * onTvSearchBtnClicked through a debouncing listener. unbind reverses this by clearing the
 * target's fields and the click listener.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class AdminMembersActivity_ViewBinding implements Unbinder {
  private AdminMembersActivity target;

  /**
   * Kept apart from target.tvSearchBtn so that unbind can still clear its click listener after
   * that field is set to null.
   */
  private View tvSearchBtnView;

  public AdminMembersActivity_ViewBinding(AdminMembersActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdminMembersActivity_ViewBinding(final AdminMembersActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tbDepartmentMembers = Utils.findRequiredViewAsType(source, R.id.tb_department_members, "field 'tbDepartmentMembers'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    tvSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSearchBtnClicked();
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.llDepartmentMembersNoData = Utils.findRequiredViewAsType(source, R.id.ll_department_members_no_data, "field 'llDepartmentMembersNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdminMembersActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbDepartmentMembers = null;
    target.etSearch = null;
    target.llHint = null;
    target.tvSearchBtn = null;
    target.rvSearch = null;
    target.llDepartmentMembersNoData = null;

    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;
  }
}
