/*
 * Binds the views of a ClassDetailActivity layout to the activity's fields and routes taps on ten
 * of them to the activity's click handlers through ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id under a root view and stores it in the activity.
 * Clickable views also get a debounced listener that calls the matching activity method. Those
 * views are kept in private fields so that unbind() can detach their listeners after it clears
 * every activity field; unbind() may run only once.
 */
package com.fenvonia.moduleclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

/**
 * Holds the bound activity and the clickable views until unbind() runs, so unbind() can reach both
 * without searching the hierarchy again.
 */
public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null and then treats null as
   * "already cleared".
   */
  private ClassDetailActivity target;

  /**
   * Each clickable view is stored here as well as in the activity, because unbind() nulls the
   * activity field before it removes the listener.
   */
  private View rlCd01View;

  private View rlCd02View;

  private View rlCd03View;

  private View rlCd06View;

  private View rlCd13View;

  private View tvNextView;

  private View llRenewalsView;

  private View llAssessmentView;

  private View llCurriculumView;

  private View llPersonnelView;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's full window hierarchy; call it only once the content view has been set.
   */
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first id that is missing or has the wrong type throws, which
   * leaves the activity with only the fields bound before that point and no later listeners.
   */
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    // One scratch reference is reused for each clickable view: found untyped, cast, saved, then
    // given a listener.
    View view;
    // findRequiredViewAsType fails with an exception that carries the quoted description, so a
    // renamed layout id surfaces here rather than as a later NullPointerException.
    target.tbClassDetail = Utils.findRequiredViewAsType(source, R.id.tb_class_detail, "field 'tbClassDetail'", Toolbar.class);
    target.ivCd01 = Utils.findRequiredViewAsType(source, R.id.iv_cd_01, "field 'ivCd01'", ImageView.class);
    target.tvCd01 = Utils.findRequiredViewAsType(source, R.id.tv_cd_01, "field 'tvCd01'", TextView.class);
    // The untyped lookup is followed by castView so that a single found view serves both the field
    // and the click listener, and a type mismatch is reported against the same description.
    view = Utils.findRequiredView(source, R.id.rl_cd_01, "field 'rlCd01' and method 'onRlCd01Clicked'");
    target.rlCd01 = Utils.castView(view, R.id.rl_cd_01, "field 'rlCd01'", RelativeLayout.class);
    rlCd01View = view;
    // The debounced listener turns a burst of rapid taps into one handler call; the anonymous
    // class captures the final target, so the activity stays reachable until unbind() removes this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCd01Clicked();
      }
    });
    // The same find, cast, save and listen steps repeat for each of the rl_cd_02, 03, 06 and 13
    // blocks, and each block calls its own handler.
    target.ivCd02 = Utils.findRequiredViewAsType(source, R.id.iv_cd_02, "field 'ivCd02'", ImageView.class);
    target.tvCd02 = Utils.findRequiredViewAsType(source, R.id.tv_cd_02, "field 'tvCd02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cd_02, "field 'rlCd02' and method 'onRlCd02Clicked'");
    target.rlCd02 = Utils.castView(view, R.id.rl_cd_02, "field 'rlCd02'", RelativeLayout.class);
    rlCd02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCd02Clicked();
      }
    });
    target.ivCd03 = Utils.findRequiredViewAsType(source, R.id.iv_cd_03, "field 'ivCd03'", ImageView.class);
    target.tvCd03 = Utils.findRequiredViewAsType(source, R.id.tv_cd_03, "field 'tvCd03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cd_03, "field 'rlCd03' and method 'onRlCd03Clicked'");
    target.rlCd03 = Utils.castView(view, R.id.rl_cd_03, "field 'rlCd03'", RelativeLayout.class);
    rlCd03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCd03Clicked();
      }
    });
    target.ivCd06 = Utils.findRequiredViewAsType(source, R.id.iv_cd_06, "field 'ivCd06'", ImageView.class);
    target.tvCd06 = Utils.findRequiredViewAsType(source, R.id.tv_cd_06, "field 'tvCd06'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cd_06, "field 'rlCd06' and method 'onRlCd06Clicked'");
    target.rlCd06 = Utils.castView(view, R.id.rl_cd_06, "field 'rlCd06'", RelativeLayout.class);
    rlCd06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCd06Clicked();
      }
    });
    target.ivCd13 = Utils.findRequiredViewAsType(source, R.id.iv_cd_13, "field 'ivCd13'", ImageView.class);
    target.tvCd13 = Utils.findRequiredViewAsType(source, R.id.tv_cd_13, "field 'tvCd13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cd_13, "field 'rlCd13' and method 'onRlCd13Clicked'");
    target.rlCd13 = Utils.castView(view, R.id.rl_cd_13, "field 'rlCd13'", RelativeLayout.class);
    rlCd13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCd13Clicked();
      }
    });
    // These product and price fields have no listener; they only receive a view reference.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_next is bound both as a TextView field and as the source of onTvNextClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onTvNextClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNextClicked();
      }
    });
    // Plain container and label lookups follow; none of them is kept in this class, so unbind()
    // only has to null them on the activity.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.glCd = Utils.findRequiredViewAsType(source, R.id.gl_cd, "field 'glCd'", GridLayout.class);
    // ll_renewals, ll_assessment, ll_curriculum and ll_personnel each pair a LinearLayout field
    // with a click handler of the matching name.
    view = Utils.findRequiredView(source, R.id.ll_renewals, "field 'llRenewals' and method 'onLlRenewalsClicked'");
    target.llRenewals = Utils.castView(view, R.id.ll_renewals, "field 'llRenewals'", LinearLayout.class);
    llRenewalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRenewalsClicked();
      }
    });
    target.tvRenewals = Utils.findRequiredViewAsType(source, R.id.tv_renewals, "field 'tvRenewals'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tvClassNumber'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvClassAlias = Utils.findRequiredViewAsType(source, R.id.tv_class_alias, "field 'tvClassAlias'", TextView.class);
    target.ivClassCode = Utils.findRequiredViewAsType(source, R.id.iv_class_code, "field 'ivClassCode'", ImageView.class);
    target.ivAssessment = Utils.findRequiredViewAsType(source, R.id.iv_assessment, "field 'ivAssessment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_assessment, "field 'llAssessment' and method 'onLlAssessmentClicked'");
    target.llAssessment = Utils.castView(view, R.id.ll_assessment, "field 'llAssessment'", LinearLayout.class);
    llAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlAssessmentClicked();
      }
    });
    target.ivCurriculum = Utils.findRequiredViewAsType(source, R.id.iv_curriculum, "field 'ivCurriculum'", ImageView.class);
    // The curriculum and personnel rows bind only their icon and the clickable container, with no
    // text view.
    view = Utils.findRequiredView(source, R.id.ll_curriculum, "field 'llCurriculum' and method 'onLlCurriculumClicked'");
    target.llCurriculum = Utils.castView(view, R.id.ll_curriculum, "field 'llCurriculum'", LinearLayout.class);
    llCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCurriculumClicked();
      }
    });
    target.ivPersonnel = Utils.findRequiredViewAsType(source, R.id.iv_personnel, "field 'ivPersonnel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_personnel, "field 'llPersonnel' and method 'onLlPersonnelClicked'");
    target.llPersonnel = Utils.castView(view, R.id.ll_personnel, "field 'llPersonnel'", LinearLayout.class);
    llPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlPersonnelClicked();
      }
    });
  }

  /**
   * Clears the bindings so that the activity no longer holds views, and no view listener holds the
   * activity, after the layout is torn down.
   */
  @Override
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second call finds null here and throws, so callers must make sure unbind() runs exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later line throws, a repeated call
    // is still rejected.
    this.target = null;

    // Nulling every field means activity code that runs after unbind() and touches a view fails
    // with a NullPointerException instead of changing a detached view.
    target.tbClassDetail = null;
    target.ivCd01 = null;
    target.tvCd01 = null;
    target.rlCd01 = null;
    target.ivCd02 = null;
    target.tvCd02 = null;
    target.rlCd02 = null;
    target.ivCd03 = null;
    target.tvCd03 = null;
    target.rlCd03 = null;
    target.ivCd06 = null;
    target.tvCd06 = null;
    target.rlCd06 = null;
    target.ivCd13 = null;
    target.tvCd13 = null;
    target.rlCd13 = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.llBottom = null;
    target.tvMessage = null;
    target.rlPay = null;
    target.glCd = null;
    target.llRenewals = null;
    target.tvRenewals = null;
    target.tvClassName = null;
    target.tvClassNumber = null;
    target.tvNumber = null;
    target.tvClassAlias = null;
    target.ivClassCode = null;
    target.ivAssessment = null;
    target.llAssessment = null;
    target.ivCurriculum = null;
    target.llCurriculum = null;
    target.ivPersonnel = null;
    target.llPersonnel = null;

    // Removing each listener drops the captured activity reference held by the view; the saved
    // view field is then nulled so this binding object releases the view too.
    rlCd01View.setOnClickListener(null);
    rlCd01View = null;
    rlCd02View.setOnClickListener(null);
    rlCd02View = null;
    rlCd03View.setOnClickListener(null);
    rlCd03View = null;
    rlCd06View.setOnClickListener(null);
    rlCd06View = null;
    rlCd13View.setOnClickListener(null);
    rlCd13View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llRenewalsView.setOnClickListener(null);
    llRenewalsView = null;
    llAssessmentView.setOnClickListener(null);
    llAssessmentView = null;
    llCurriculumView.setOnClickListener(null);
    llCurriculumView = null;
    llPersonnelView.setOnClickListener(null);
    llPersonnelView = null;
  }
}
