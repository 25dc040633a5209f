/*
 * Binds and unbinds NoticeTextDialog's title, content, divider and OK views. The one-argument
 * constructor searches the dialog window's decor view; the two-argument one searches the given
 * view. A missing required id fails with an exception naming the field.
 */
package com.fenvonia.modulejpush.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulejpush.R;

public class NoticeTextDialog_ViewBinding implements Unbinder {
  private NoticeTextDialog target;

  public NoticeTextDialog_ViewBinding(NoticeTextDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeTextDialog_ViewBinding(NoticeTextDialog target, View source) {
    this.target = target;

    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvInfoOK = Utils.findRequiredViewAsType(source, R.id.tv_info_OK, "field 'tvInfoOK'", TextView.class);
  }

  /**
   * Clearing works only once. Target is nulled first so a repeat call throws, then every bound
   * field is dropped so the dialog no longer holds its views.
   */
  @Override
  public void unbind() {
    NoticeTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.vDivider = null;
    target.tvInfoOK = null;
  }
}
