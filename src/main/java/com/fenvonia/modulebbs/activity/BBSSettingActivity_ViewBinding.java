/*
 * Connects BBSSettingActivity's toolbar, tab bar, content frame and add button to their views and
 * routes clicks on the button to onTvBbsSettingAddShieldClicked. The button view is kept in
 * view485 so unbind can detach its click listener as well as null the four fields.
 */
package com.fenvonia.modulebbs.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;
import com.google.android.material.tabs.TabLayout;

public class BBSSettingActivity_ViewBinding implements Unbinder {
  private BBSSettingActivity target;

  private View view485;

  public BBSSettingActivity_ViewBinding(BBSSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BBSSettingActivity_ViewBinding(final BBSSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tbBbsSetting = Utils.findRequiredViewAsType(source, R.id.tb_bbs_setting, "field 'tbBbsSetting'", Toolbar.class);
    target.tlBbsSetting = Utils.findRequiredViewAsType(source, R.id.tl_bbs_setting, "field 'tlBbsSetting'", TabLayout.class);
    target.idBbsSettingContent = Utils.findRequiredViewAsType(source, R.id.id_bbs_setting_content, "field 'idBbsSettingContent'", FrameLayout.class);
    // Found as a plain View first because it serves both the field and the click handler; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bbs_setting_add_shield, "field 'tvBbsSettingAddShield' and method 'onTvBbsSettingAddShieldClicked'");
    target.tvBbsSettingAddShield = Utils.castView(view, R.id.tv_bbs_setting_add_shield, "field 'tvBbsSettingAddShield'", TextView.class);
    view485 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the earlier one is
    // released, so a quick double tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBbsSettingAddShieldClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BBSSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBbsSetting = null;
    target.tlBbsSetting = null;
    target.idBbsSettingContent = null;
    target.tvBbsSettingAddShield = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured.
    view485.setOnClickListener(null);
    view485 = null;
  }
}
