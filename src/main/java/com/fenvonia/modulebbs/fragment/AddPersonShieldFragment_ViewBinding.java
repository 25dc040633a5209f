/*
 * Connects the six view fields of AddPersonShieldFragment to the inflated layout: the class image,
 * name and code, the member list, the refresh layout and the empty view. It also clears them on
 * unbind. The constructor looks up each id under the source view, so it needs the inflated layout.
 * unbind sets each field to null and drops the target.
 */
package com.fenvonia.modulebbs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddPersonShieldFragment_ViewBinding implements Unbinder {
  private AddPersonShieldFragment target;

  @UiThread
  public AddPersonShieldFragment_ViewBinding(AddPersonShieldFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or its
    // view is not the expected type.
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'tvClassId'", TextView.class);
    target.rvAddIndividualShield = Utils.findRequiredViewAsType(source, R.id.rv_add_individual_shield, "field 'rvAddIndividualShield'", RecyclerView.class);
    target.srlAddIndividualShield = Utils.findRequiredViewAsType(source, R.id.srl_add_individual_shield, "field 'srlAddIndividualShield'", SwipeRefreshLayout.class);
    target.llFragmentAddIndividualShieldNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_add_individual_shield_no_data, "field 'llFragmentAddIndividualShieldNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonShieldFragment target = this.target;
    // Guards against unbinding twice: the first call clears target, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.ivClass = null;
    target.tvClassName = null;
    target.tvClassId = null;
    target.rvAddIndividualShield = null;
    target.srlAddIndividualShield = null;
    target.llFragmentAddIndividualShieldNoData = null;
  }
}
