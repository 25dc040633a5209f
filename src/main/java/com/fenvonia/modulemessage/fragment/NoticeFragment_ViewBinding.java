/*
 * Looks up the no-data layout, the list and the refresh view by id in the given root and stores
 * them in NoticeFragment's fields. It throws if a view is missing or has the wrong type. unbind
 * clears those fields and the stored target.
 */
package com.fenvonia.modulemessage.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.llFragmentNoticeNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_notice_no_data, "field 'llFragmentNoticeNoData'", LinearLayout.class);
    target.rvFragmentNotice = Utils.findRequiredViewAsType(source, R.id.rv_fragment_notice, "field 'rvFragmentNotice'", RecyclerView.class);
    target.srlFragmentNotice = Utils.findRequiredViewAsType(source, R.id.srl_fragment_notice, "field 'srlFragmentNotice'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFragmentNoticeNoData = null;
    target.rvFragmentNotice = null;
    target.srlFragmentNotice = null;
  }
}
