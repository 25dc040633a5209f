/*
 * Fills the holder's image field with the view found by id in its item view, and clears that field
 * again on unbind.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class PersonOrClassBBSImageAdapter$BBSImageViewHolder_ViewBinding implements Unbinder {
  private PersonOrClassBBSImageAdapter.BBSImageViewHolder target;

  public PersonOrClassBBSImageAdapter$BBSImageViewHolder_ViewBinding(
      PersonOrClassBBSImageAdapter.BBSImageViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or the view found is not an ImageView.
    target.ivBbsImage = Utils.findRequiredViewAsType(source, R.id.iv_bbs_image, "field 'ivBbsImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonOrClassBBSImageAdapter.BBSImageViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBbsImage = null;
  }
}
