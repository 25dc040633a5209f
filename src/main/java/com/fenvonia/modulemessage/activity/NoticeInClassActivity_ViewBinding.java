/*
 * Binds the four views of NoticeInClassActivity from a source view in the constructor and nulls
 * them again in unbind. Binding comes first, and unbind works only once.
 */
package com.fenvonia.modulemessage.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class NoticeInClassActivity_ViewBinding implements Unbinder {
  private NoticeInClassActivity target;

  public NoticeInClassActivity_ViewBinding(NoticeInClassActivity target) {
    // Uses the window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeInClassActivity_ViewBinding(NoticeInClassActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.tbNotice = Utils.findRequiredViewAsType(source, R.id.tb_notice, "field 'tbNotice'", Toolbar.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.llNoticeNoData = Utils.findRequiredViewAsType(source, R.id.ll_notice_no_data, "field 'llNoticeNoData'", LinearLayout.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeInClassActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNotice = null;
    target.rvNotice = null;
    target.llNoticeNoData = null;
    target.srlNotice = null;
  }
}
