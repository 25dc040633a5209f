/*
 * Fills the wrapper layout and icon fields of the AddBBSPhotoAdapter footer holder from the footer
 * row's view, and nulls them on unbind.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddBBSPhotoAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private AddBBSPhotoAdapter.FootViewHolder target;

  /**
   * Both lookups search only the footer row view and throw if an id is absent or of the wrong
   * type.
   */
  public AddBBSPhotoAdapter$FootViewHolder_ViewBinding(AddBBSPhotoAdapter.FootViewHolder target, View source) {
    this.target = target;

    target.rlAddBbsPhotoFoot = Utils.findRequiredViewAsType(source, R.id.rl_add_bbs_photo_foot, "field 'rlAddBbsPhotoFoot'", RelativeLayout.class);
    target.ivAddBbsPhotoFoot = Utils.findRequiredViewAsType(source, R.id.iv_add_bbs_photo_foot, "field 'ivAddBbsPhotoFoot'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddBBSPhotoAdapter.FootViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddBbsPhotoFoot = null;
    target.ivAddBbsPhotoFoot = null;
  }
}
