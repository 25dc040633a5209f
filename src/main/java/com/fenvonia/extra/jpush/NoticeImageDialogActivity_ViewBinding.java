/*
 * Fills NoticeImageDialogActivity's three view fields by id and clears them again on unbind. Each
 * lookup is required, so a layout lacking one of the ids fails at bind time with the quoted field
 * name in the message.
 */
package com.fenvonia.extra.jpush;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.extra.R;

public class NoticeImageDialogActivity_ViewBinding implements Unbinder {
  private NoticeImageDialogActivity target;

  @UiThread
  public NoticeImageDialogActivity_ViewBinding(NoticeImageDialogActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeImageDialogActivity_ViewBinding(NoticeImageDialogActivity target, View source) {
    this.target = target;

    target.ivNoticeContent = Utils.findRequiredViewAsType(source, R.id.iv_notice_content, "field 'ivNoticeContent'", ImageView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvInfoOK = Utils.findRequiredViewAsType(source, R.id.tv_info_OK, "field 'tvInfoOK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeImageDialogActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoticeContent = null;
    target.vDivider = null;
    target.tvInfoOK = null;
  }
}
