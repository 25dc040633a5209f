/*
 * Binds the nine view fields of a notice row holder to the views found by id under the inflated
 * row, so the adapter can fill them when binding, and releases them on unbind. The constructor
 * needs all nine ids in the layout, each of the declared type, or the lookup fails right there.
 */
package com.fenvonia.modulemessage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.librarycommon.view.SwipeLayout;
import com.fenvonia.modulemessage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoticeListAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.MessageViewHolder target;

  public NoticeListAdapter$MessageViewHolder_ViewBinding(NoticeListAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the view is absent or has
    // another type.
    target.civGroupImage = Utils.findRequiredViewAsType(source, R.id.civ_group_image, "field 'civGroupImage'", CircleImageView.class);
    target.tvNoticeSender = Utils.findRequiredViewAsType(source, R.id.tv_notice_sender, "field 'tvNoticeSender'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvReadStatus = Utils.findRequiredViewAsType(source, R.id.tv_read_status, "field 'tvReadStatus'", TextView.class);
    target.tvNoticeDelete = Utils.findRequiredViewAsType(source, R.id.tv_notice_delete, "field 'tvNoticeDelete'", TextView.class);
    target.rlNoticeDelete = Utils.findRequiredViewAsType(source, R.id.rl_notice_delete, "field 'rlNoticeDelete'", RelativeLayout.class);
    target.slDelete = Utils.findRequiredViewAsType(source, R.id.sl_delete, "field 'slDelete'", SwipeLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.MessageViewHolder target = this.target;
    // Clearing this.target first makes unbind one-shot: a second call finds null and throws
    // instead of nulling the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civGroupImage = null;
    target.tvNoticeSender = null;
    target.tvNoticeContent = null;
    target.tvCreateTime = null;
    target.tvReadStatus = null;
    target.tvNoticeDelete = null;
    target.rlNoticeDelete = null;
    target.slDelete = null;
    target.rlNotice = null;
  }
}
