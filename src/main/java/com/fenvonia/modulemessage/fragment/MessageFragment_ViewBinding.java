package com.fenvonia.modulemessage.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2955;

  private View view2958;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.tbFragmentMessage = Utils.findRequiredViewAsType(source, R.id.tb_fragment_message, "field 'tbFragmentMessage'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onTvMessageClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view2955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onTvNoticeClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view2958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvNoticeClicked();
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.flMessageContent = Utils.findRequiredViewAsType(source, R.id.fl_message_content, "field 'flMessageContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentMessage = null;
    target.tvMessage = null;
    target.tvNotice = null;
    target.tvMessageNum = null;
    target.tvNoticeNum = null;
    target.flMessageContent = null;

    view2955.setOnClickListener(null);
    view2955 = null;
    view2958.setOnClickListener(null);
    view2958 = null;
  }
}
