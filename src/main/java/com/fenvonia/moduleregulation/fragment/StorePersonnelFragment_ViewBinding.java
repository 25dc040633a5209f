/*
 * Binds a store-number text view, a RecyclerView of store personnel and a no-data layout onto a
 * StorePersonnelFragment, and nulls them on unbind, which throws if it is called twice.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class StorePersonnelFragment_ViewBinding implements Unbinder {
  private StorePersonnelFragment target;

  public StorePersonnelFragment_ViewBinding(StorePersonnelFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source or the view has another class.
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
    target.rvStorePeople = Utils.findRequiredViewAsType(source, R.id.rv_store_people, "field 'rvStorePeople'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StorePersonnelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that touches them
    // must run before unbind.
    target.tvStoreNumber = null;
    target.rvStorePeople = null;
    target.llNoData = null;
  }
}
