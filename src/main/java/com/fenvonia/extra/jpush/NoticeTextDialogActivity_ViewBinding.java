/*
 * Fills NoticeTextDialogActivity's four view fields by id from a root view and nulls them on
 * unbind. Each lookup is required, so a missing id fails at bind time, naming the field.
 */
package com.fenvonia.extra.jpush;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.extra.R;

public class NoticeTextDialogActivity_ViewBinding implements Unbinder {
  private NoticeTextDialogActivity target;

  @UiThread
  public NoticeTextDialogActivity_ViewBinding(NoticeTextDialogActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeTextDialogActivity_ViewBinding(NoticeTextDialogActivity target, View source) {
    this.target = target;

    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvInfoOK = Utils.findRequiredViewAsType(source, R.id.tv_info_OK, "field 'tvInfoOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeTextDialogActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.vDivider = null;
    target.tvInfoOK = null;
  }
}
