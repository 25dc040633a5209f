/*
 * Looks up the views of a TeachFileActivity by id and stores them in its fields, then wires three
 * click listeners that forward to the activity's handler methods; unbind later clears all of it.
 * The one-argument constructor searches the window's decor view, so it can only run after the
 * activity's content view is set. Each required lookup throws if the id is absent or the view has
 * the wrong type, and the quoted field name appears in the message. The three clickable views are
 * also kept in private fields so unbind can detach their listeners.
 */
package com.fenvonia.modulecourse.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.view.DrawerLayout;

public class TeachFileActivity_ViewBinding implements Unbinder {
  private TeachFileActivity target;

  /**
   * Held only so unbind can remove the click listener; the matching activity field is nulled
   * separately.
   */
  private View viewIvBack;

  private View viewIvDrawerDrager;

  private View viewTvClose;

  /**
   * The decor view contains every view added through setContentView, so all ids below are searched
   * within the whole window.
   */
  public TeachFileActivity_ViewBinding(TeachFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachFileActivity_ViewBinding(final TeachFileActivity target, View source) {
    this.target = target;

    View view;
    target.vpTeachFile = Utils.findRequiredViewAsType(source, R.id.vp_teach_file, "field 'vpTeachFile'", ViewPager.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    // Fetched first as a plain View because the same instance serves both the typed field and the
    // listener; the description names the handler too, so a missing-id error points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llHeadBar = Utils.findRequiredViewAsType(source, R.id.ll_head_bar, "field 'llHeadBar'", LinearLayout.class);
    // Same pattern as the back button: one lookup feeds the typed field, the saved view and the
    // listener for onIvDrawerDragerClicked.
    view = Utils.findRequiredView(source, R.id.iv_drawer_drager, "field 'ivDrawerDrager' and method 'onIvDrawerDragerClicked'");
    target.ivDrawerDrager = Utils.castView(view, R.id.iv_drawer_drager, "field 'ivDrawerDrager'", ImageView.class);
    viewIvDrawerDrager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDrawerDragerClicked();
      }
    });
    target.rlDrawerRight = Utils.findRequiredViewAsType(source, R.id.rl_drawer_right, "field 'rlDrawerRight'", RelativeLayout.class);
    target.dlActivityTeachFile = Utils.findRequiredViewAsType(source, R.id.dl_activity_teach_file, "field 'dlActivityTeachFile'", DrawerLayout.class);
    target.rvScan = Utils.findRequiredViewAsType(source, R.id.rv_scan, "field 'rvScan'", RecyclerView.class);
    // Same pattern again, routing clicks on the close text to onTvCloseClicked.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onTvCloseClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCloseClicked();
      }
    });
    target.checkBoxNoRemind = Utils.findRequiredViewAsType(source, R.id.checkbox_no_remind, "field 'checkBoxNoRemind'", CheckBox.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and then nulling the field makes a second unbind throw instead
    // of silently repeating the cleanup.
    TeachFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTeachFile = null;
    target.tvPlanName = null;
    target.ivBack = null;
    target.tvTime = null;
    target.llHeadBar = null;
    target.ivDrawerDrager = null;
    target.rlDrawerRight = null;
    target.dlActivityTeachFile = null;
    target.rvScan = null;
    target.tvClose = null;
    target.checkBoxNoRemind = null;
    target.rlGuide = null;

    // The listeners are cleared after the activity fields are nulled; this order works because the
    // saved view fields still hold the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDrawerDrager.setOnClickListener(null);
    viewIvDrawerDrager = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
