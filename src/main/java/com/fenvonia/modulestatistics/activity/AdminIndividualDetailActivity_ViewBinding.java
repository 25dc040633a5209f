/*
 * Binds AdminIndividualDetailActivity's annotated fields to their views by id and attaches its
 * three click handlers. The constructor does the lookups, and unbind reverses them. The views that
 * get listeners are also kept in fields of this class, so unbind can remove the listeners after
 * the target's fields are cleared.
 */
package com.fenvonia.modulestatistics.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulestatistics.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdminIndividualDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private AdminIndividualDetailActivity target;

  /**
   * Each view with a listener is kept here, because ll_unfinished_count and tv_chat have no field
   * on the target through which to reach them later.
   */
  private View viewLlUnfinishedCount;

  private View viewTvChat;

  private View viewTvYear;

  public AdminIndividualDetailActivity_ViewBinding(AdminIndividualDetailActivity target) {
    // Uses the window's whole decor view as the root, so any view id anywhere in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AdminIndividualDetailActivity_ViewBinding(final AdminIndividualDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if an id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.tbIndividualDetail = Utils.findRequiredViewAsType(source, R.id.tb_individual_detail, "field 'tbIndividualDetail'", Toolbar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    // tv_year is looked up once and used twice: it is cast into the tvYear field and also gets the
    // year-click handler.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onTvYearClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so one tap opens
    // the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvYearClicked();
      }
    });
    target.tvStatsYearHomework = Utils.findRequiredViewAsType(source, R.id.tv_stats_year_homework, "field 'tvStatsYearHomework'", TextView.class);
    target.tvCountLearningHomework = Utils.findRequiredViewAsType(source, R.id.tv_count_learning_homework, "field 'tvCountLearningHomework'", TextView.class);
    target.tvLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_learning_times_homework, "field 'tvLearningTimesHomework'", TextView.class);
    target.tvPercentageHomework = Utils.findRequiredViewAsType(source, R.id.tv_percentage_homework, "field 'tvPercentageHomework'", TextView.class);
    target.llMyLearning = Utils.findRequiredViewAsType(source, R.id.ll_my_learning, "field 'llMyLearning'", RelativeLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvFinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_finished_count, "field 'tvFinishedCount'", TextView.class);
    target.tvUnfinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_count, "field 'tvUnfinishedCount'", TextView.class);
    // Only the click handler needs this view, so it is kept only in viewLlUnfinishedCount.
    view = Utils.findRequiredView(source, R.id.ll_unfinished_count, "method 'onLlUnfinishedCountClicked'");
    viewLlUnfinishedCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlUnfinishedCountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onTvChatClicked'");
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvChatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdminIndividualDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIndividualDetail = null;
    target.civHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvUnitName = null;
    target.tvYear = null;
    target.tvStatsYearHomework = null;
    target.tvCountLearningHomework = null;
    target.tvLearningTimesHomework = null;
    target.tvPercentageHomework = null;
    target.llMyLearning = null;
    target.tvTotalCount = null;
    target.tvFinishedCount = null;
    target.tvUnfinishedCount = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous handlers.
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewLlUnfinishedCount.setOnClickListener(null);
    viewLlUnfinishedCount = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
  }
}
