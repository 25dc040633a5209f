/*
 * Connects NoticeImageDialog's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the dialog window's decor view; the two-argument
 * one searches the given view. Each required lookup fails with an exception naming the field if
 * its id is absent.
 */
package com.fenvonia.modulejpush.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulejpush.R;

public class NoticeImageDialog_ViewBinding implements Unbinder {
  private NoticeImageDialog target;

  public NoticeImageDialog_ViewBinding(NoticeImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeImageDialog_ViewBinding(NoticeImageDialog target, View source) {
    this.target = target;

    target.ivNoticeContent = Utils.findRequiredViewAsType(source, R.id.iv_notice_content, "field 'ivNoticeContent'", ImageView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvInfoOK = Utils.findRequiredViewAsType(source, R.id.tv_info_OK, "field 'tvInfoOK'", TextView.class);
  }

  /**
   * unbind nulls the fields and the target so the views are no longer held. A second call throws,
   * because target is already null.
   */
  @Override
  public void unbind() {
    NoticeImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoticeContent = null;
    target.vDivider = null;
    target.tvInfoOK = null;
  }
}
