/*
 * Looks up the store image and the store name and address TextViews inside a StoreViewHolder row
 * and stores them on the holder. Unbind releases those references and can run only once.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of StoreAdapter.StoreViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class StoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.StoreViewHolder target;

  public StoreAdapter$StoreViewHolder_ViewBinding(StoreAdapter.StoreViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error that is thrown when the id is absent or the
    // view is not an ImageView.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks the binding as used even while the
    // fields are still being nulled.
    this.target = null;

    target.ivStore = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
  }
}
