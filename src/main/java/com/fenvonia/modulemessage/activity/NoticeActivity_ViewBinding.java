/*
 * Binds NoticeActivity's toolbar, notice list, no-data layout and refresh layout fields to their
 * views by id, and sets them to null again on unbind.
 */
package com.fenvonia.modulemessage.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The one-argument form searches the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the error names the quoted field. A layout
    // without any one of these four views therefore fails when it is bound.
    target.tbNotice = Utils.findRequiredViewAsType(source, R.id.tb_notice, "field 'tbNotice'", Toolbar.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.llNoticeNoData = Utils.findRequiredViewAsType(source, R.id.ll_notice_no_data, "field 'llNoticeNoData'", LinearLayout.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNotice = null;
    target.rvNotice = null;
    target.llNoticeNoData = null;
    target.srlNotice = null;
  }
}
