/*
 * Binds and releases the views of NoticeDetailActivity. The constructor looks up each field's id
 * inside a source view and assigns the result to the activity, and unbind sets those same fields
 * back to null. One instance serves one bind followed by one unbind.
 */
package com.fenvonia.modulemessage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private NoticeDetailActivity target;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // With no source view given, the lookup covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is absent or the
    // view has a different type. Every one of these ids must therefore exist in the bound layout.
    target.tbNoticeDetail = Utils.findRequiredViewAsType(source, R.id.tb_notice_detail, "field 'tbNoticeDetail'", Toolbar.class);
    target.pbNoticeDetail = Utils.findRequiredViewAsType(source, R.id.pb_notice_detail, "field 'pbNoticeDetail'", ProgressBar.class);
    target.civGroupImage = Utils.findRequiredViewAsType(source, R.id.civ_group_image, "field 'civGroupImage'", CircleImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance cannot unbind the same activity twice.
    this.target = null;

    target.tbNoticeDetail = null;
    target.pbNoticeDetail = null;
    target.civGroupImage = null;
    target.tvNoticeTitle = null;
    target.tvSender = null;
    target.tvCreateTime = null;
    target.ivImage = null;
    target.rvImage = null;
    target.tvNoticeContent = null;
    target.rvLabel = null;
    target.llLabel = null;
  }
}
