/*
 * Attaches the name, creation-time, content and operator TextViews of a PersonnelChangeViewHolder
 * to the row view passed in, and detaches them in unbind. All binding happens in the constructor.
 * Unbind can be used once and throws on a second call.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * Binds the views of PersonnelChangeAdapter.PersonnelChangeViewHolder from its row layout; a missing id or a wrong view type
 * throws when the holder is created.
 */
public class PersonnelChangeAdapter$PersonnelChangeViewHolder_ViewBinding implements Unbinder {
  private PersonnelChangeAdapter.PersonnelChangeViewHolder target;

  public PersonnelChangeAdapter$PersonnelChangeViewHolder_ViewBinding(PersonnelChangeAdapter.PersonnelChangeViewHolder target, View source) {
    // Kept so that unbind can later reach the same holder.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelChangeAdapter.PersonnelChangeViewHolder target = this.target;
    // A null target means unbind has already run. The guard turns a double call into an explicit
    // error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.tvOperator = null;
  }
}
