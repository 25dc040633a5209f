package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of PersonnelChangeAdapter.FootViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class PersonnelChangeAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private PersonnelChangeAdapter.FootViewHolder target;

  public PersonnelChangeAdapter$FootViewHolder_ViewBinding(PersonnelChangeAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelChangeAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
