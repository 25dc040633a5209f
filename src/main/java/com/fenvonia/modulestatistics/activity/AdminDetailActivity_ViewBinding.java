/*
 * Connects AdminDetailActivity's annotated fields to views in its layout and routes taps on
 * tv_year to onTvYearClicked. The one-argument constructor looks views up under the window's decor
 * view, so it only works after setContentView. The two-argument constructor does each lookup and
 * cast, and unbind clears every reference it set.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

public class AdminDetailActivity_ViewBinding implements Unbinder {
  private AdminDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener after target's tvYear field has been
   * cleared.
   */
  private View tvYearView;

  public AdminDetailActivity_ViewBinding(AdminDetailActivity target) {
    // The decor view contains the content set by setContentView, which is why onCreate binds after
    // that call.
    this(target, target.getWindow().getDecorView());
  }

  public AdminDetailActivity_ViewBinding(final AdminDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or of
    // another type, so a layout change shows up at bind time.
    target.tbDepartmentDetail = Utils.findRequiredViewAsType(source, R.id.tb_department_detail, "field 'tbDepartmentDetail'", Toolbar.class);
    target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    // tv_year is looked up once as a plain View because it serves both as the tvYear field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onTvYearClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // DebouncingOnClickListener filters repeated taps that arrive in quick succession, so a double
    // tap shows the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvYearClicked();
      }
    });
    target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
    target.rlUnfinished = Utils.findRequiredViewAsType(source, R.id.rl_unfinished, "field 'rlUnfinished'", RelativeLayout.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.tvStatsYearHomework = Utils.findRequiredViewAsType(source, R.id.tv_stats_year_homework, "field 'tvStatsYearHomework'", TextView.class);
    target.tvCertMemberHomework = Utils.findRequiredViewAsType(source, R.id.tv_cert_member_homework, "field 'tvCertMemberHomework'", TextView.class);
    target.tvCountLearningHomework = Utils.findRequiredViewAsType(source, R.id.tv_count_learning_homework, "field 'tvCountLearningHomework'", TextView.class);
    target.tvTotalLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_total_learning_times_homework, "field 'tvTotalLearningTimesHomework'", TextView.class);
    target.tvLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_learning_times_homework, "field 'tvLearningTimesHomework'", TextView.class);
    target.tvPercentageHomework = Utils.findRequiredViewAsType(source, R.id.tv_percentage_homework, "field 'tvPercentageHomework'", TextView.class);
    target.llUnfinished = Utils.findRequiredViewAsType(source, R.id.ll_unfinished, "field 'llUnfinished'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdminDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbDepartmentDetail = null;
    target.ivAdminIcon = null;
    target.tvAdmin = null;
    target.llAdmin = null;
    target.tvYear = null;
    target.tvCountUnfinished = null;
    target.rlUnfinished = null;
    target.tvTotalMember = null;
    target.rlTotal = null;
    target.tvStatsYearHomework = null;
    target.tvCertMemberHomework = null;
    target.tvCountLearningHomework = null;
    target.tvTotalLearningTimesHomework = null;
    target.tvLearningTimesHomework = null;
    target.tvPercentageHomework = null;
    target.llUnfinished = null;

    // Removing the listener drops the link from the view to the anonymous listener, which holds
    // target.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
