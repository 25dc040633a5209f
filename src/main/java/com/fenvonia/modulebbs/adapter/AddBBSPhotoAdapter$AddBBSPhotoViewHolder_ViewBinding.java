/*
 * Fills the image and wrapper layout fields of an AddBBSPhotoAdapter photo-row holder from the
 * row's view, and nulls them on unbind.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class AddBBSPhotoAdapter$AddBBSPhotoViewHolder_ViewBinding implements Unbinder {
  private AddBBSPhotoAdapter.AddBBSPhotoViewHolder target;

  /**
   * Source is the row view passed to the holder's constructor, not a window, so only ids inside
   * that row can be found.
   */
  public AddBBSPhotoAdapter$AddBBSPhotoViewHolder_ViewBinding(AddBBSPhotoAdapter.AddBBSPhotoViewHolder target,
      View source) {
    this.target = target;

    target.ivAddBbsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_bbs_photo, "field 'ivAddBbsPhoto'", ImageView.class);
    target.rlAddBbsPhoto = Utils.findRequiredViewAsType(source, R.id.rl_add_bbs_photo, "field 'rlAddBbsPhoto'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddBBSPhotoAdapter.AddBBSPhotoViewHolder target = this.target;
    // Rejects a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddBbsPhoto = null;
    target.rlAddBbsPhoto = null;
  }
}
