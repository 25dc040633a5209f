/*
 * Connects FinishDialog's eleven view fields to the views in its layout and releases them again.
 * Construction looks up every id in the source view and assigns the result, so all eleven ids must
 * exist there. unbind sets every field back to null and detaches the dialog, and it works only
 * once.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.view.ClockView;
import com.fenvonia.modulecourse.view.GradeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishDialog_ViewBinding implements Unbinder {
  private FinishDialog target;

  public FinishDialog_ViewBinding(FinishDialog target) {
    // When no source is given, the dialog's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FinishDialog_ViewBinding(FinishDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view cannot be cast
    // to the requested class, such as ClockView, GradeView or CircleImageView.
    target.clockview = Utils.findRequiredViewAsType(source, R.id.clockview, "field 'clockview'", ClockView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.ivCongratulation = Utils.findRequiredViewAsType(source, R.id.iv_congratulation, "field 'ivCongratulation'", ImageView.class);
    target.tvCongratulation = Utils.findRequiredViewAsType(source, R.id.tv_congratulation, "field 'tvCongratulation'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.gradeview = Utils.findRequiredViewAsType(source, R.id.gradeview, "field 'gradeview'", GradeView.class);
    target.tvRightPercent = Utils.findRequiredViewAsType(source, R.id.tv_right_percent, "field 'tvRightPercent'", TextView.class);
    target.tvRightPercentTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_percent_title, "field 'tvRightPercentTitle'", TextView.class);
    target.llRightPercent = Utils.findRequiredViewAsType(source, R.id.ll_right_percent, "field 'llRightPercent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above instead of clearing
    // fields again.
    this.target = null;

    // After this, every FinishDialog setter would fail on these null fields, so unbind belongs
    // only after the dialog is no longer used.
    target.clockview = null;
    target.tvTime = null;
    target.ivStar = null;
    target.civHead = null;
    target.ivCongratulation = null;
    target.tvCongratulation = null;
    target.ivFinish = null;
    target.gradeview = null;
    target.tvRightPercent = null;
    target.tvRightPercentTitle = null;
    target.llRightPercent = null;
  }
}
