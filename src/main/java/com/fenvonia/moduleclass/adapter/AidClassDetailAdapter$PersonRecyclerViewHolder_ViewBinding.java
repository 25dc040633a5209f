/*
 * Fills the title text, nested RecyclerView and wrapping LinearLayout fields of
 * AidClassDetailAdapter.PersonRecyclerViewHolder from a root view by id, and nulls them on unbind.
 * Unbind works once; a second call throws IllegalStateException.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class AidClassDetailAdapter$PersonRecyclerViewHolder_ViewBinding implements Unbinder {
  private AidClassDetailAdapter.PersonRecyclerViewHolder target;

  @UiThread
  public AidClassDetailAdapter$PersonRecyclerViewHolder_ViewBinding(
      AidClassDetailAdapter.PersonRecyclerViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or its view has another class.
    // So the person-list row layout must carry all three ids.
    target.tvAidPersonRecyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_aid_person_recyclerview_title, "field 'tvAidPersonRecyclerviewTitle'", TextView.class);
    target.rvAidPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_aid_person_recyclerview, "field 'rvAidPersonRecyclerview'", RecyclerView.class);
    target.llAidPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.ll_aid_person_recyclerview, "field 'llAidPersonRecyclerview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AidClassDetailAdapter.PersonRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets the check above reject a repeated unbind.
    this.target = null;

    target.tvAidPersonRecyclerviewTitle = null;
    target.rvAidPersonRecyclerview = null;
    target.llAidPersonRecyclerview = null;
  }
}
