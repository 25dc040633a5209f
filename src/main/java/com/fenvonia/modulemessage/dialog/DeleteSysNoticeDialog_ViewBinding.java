package com.fenvonia.modulemessage.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemessage.R;

public class DeleteSysNoticeDialog_ViewBinding implements Unbinder {
  private DeleteSysNoticeDialog target;

  public DeleteSysNoticeDialog_ViewBinding(DeleteSysNoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteSysNoticeDialog_ViewBinding(DeleteSysNoticeDialog target, View source) {
    this.target = target;

    target.tvDeleteSys = Utils.findRequiredViewAsType(source, R.id.tv_delete_sys, "field 'tvDeleteSys'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteSysNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteSys = null;
    target.tvCancel = null;
  }
}
