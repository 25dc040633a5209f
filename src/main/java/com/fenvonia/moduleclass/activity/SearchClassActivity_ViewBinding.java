/*
 * Connects the activity's annotated fields to views found by id under a root view, and wires the
 * search icon's click to onIvSearchClassClicked. The constructor does all lookups at once. unbind
 * reverses them by clearing every field and the click listener, and it may run only once.
 */
package com.fenvonia.moduleclass.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class SearchClassActivity_ViewBinding implements Unbinder {
  private SearchClassActivity target;

  private View ivSearchClassView;

  public SearchClassActivity_ViewBinding(SearchClassActivity target) {
    // With no root given, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchClassActivity_ViewBinding(final SearchClassActivity target, View source) {
    this.target = target;

    View view;
    target.tbSearchClass = Utils.findRequiredViewAsType(source, R.id.tb_search_class, "field 'tbSearchClass'", Toolbar.class);
    target.etSearchClass = Utils.findRequiredViewAsType(source, R.id.et_search_class, "field 'etSearchClass'", EditText.class);
    // The required-view lookups throw an exception naming the field when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_search_class, "field 'ivSearchClass' and method 'onIvSearchClassClicked'");
    target.ivSearchClass = Utils.castView(view, R.id.iv_search_class, "field 'ivSearchClass'", ImageView.class);
    ivSearchClassView = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards a
    // click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSearchClassClicked();
      }
    });
    target.rvSearchClass = Utils.findRequiredViewAsType(source, R.id.rv_search_class, "field 'rvSearchClass'", RecyclerView.class);
    target.llSearchClassNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_class_no_data, "field 'llSearchClassNoData'", LinearLayout.class);
    target.srlSearchClass = Utils.findRequiredViewAsType(source, R.id.srl_search_class, "field 'srlSearchClass'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchClassActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSearchClass = null;
    target.etSearchClass = null;
    target.ivSearchClass = null;
    target.rvSearchClass = null;
    target.llSearchClassNoData = null;
    target.srlSearchClass = null;

    // The view is kept in ivSearchClassView so that its listener can still be removed here after
    // the activity's field has been cleared.
    ivSearchClassView.setOnClickListener(null);
    ivSearchClassView = null;
  }
}
