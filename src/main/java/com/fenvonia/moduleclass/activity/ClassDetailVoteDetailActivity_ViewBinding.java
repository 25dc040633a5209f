/*
 * Connects the annotated view fields of ClassDetailVoteDetailActivity to views in a layout and
 * clears them again. The constructor looks up each view by its R.id under a root view and casts it
 * to the field's type, and unbind sets those fields back to null. One instance covers one bind:
 * after unbind it holds no target, so a second unbind throws.
 */
package com.fenvonia.moduleclass.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the activity's views
 * through unbind().
 */
public class ClassDetailVoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is kept so unbind can reach those fields, and it is
   * set to null there to mark the bindings as cleared.
   */
  private ClassDetailVoteDetailActivity target;

  /**
   * Activity form that uses the window's decor view as the root, so the lookups search the whole
   * window content; it has to run after setContentView so that the views exist.
   */
  public ClassDetailVoteDetailActivity_ViewBinding(ClassDetailVoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and may be any view that contains the layout.
   */
  public ClassDetailVoteDetailActivity_ViewBinding(ClassDetailVoteDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and it puts the quoted field name into that message. Every lookup below follows
    // this rule, so a layout missing any one of these views fails the whole bind.
    target.tbClassDetailVoteDetail = Utils.findRequiredViewAsType(source, R.id.tb_class_detail_vote_detail, "field 'tbClassDetailVoteDetail'", Toolbar.class);
    target.tvClassDetailVoteDetailName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_name, "field 'tvClassDetailVoteDetailName'", TextView.class);
    target.tvClassDetailVoteDetailSender = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_sender, "field 'tvClassDetailVoteDetailSender'", TextView.class);
    target.tvClassDetailVoteDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_create_time, "field 'tvClassDetailVoteDetailCreateTime'", TextView.class);
    target.tvClassDetailVoteDetailFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_finish_time, "field 'tvClassDetailVoteDetailFinishTime'", TextView.class);
    target.tvClassDetailVoteDetailLabel = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_label, "field 'tvClassDetailVoteDetailLabel'", TextView.class);
    target.rvClassDetailVoteDetailLabel = Utils.findRequiredViewAsType(source, R.id.rv_class_detail_vote_detail_label, "field 'rvClassDetailVoteDetailLabel'", RecyclerView.class);
    target.tvClassDetailVoteDetailPeople = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_people, "field 'tvClassDetailVoteDetailPeople'", TextView.class);
    target.rvClassDetailVoteDetailPeople = Utils.findRequiredViewAsType(source, R.id.rv_class_detail_vote_detail_people, "field 'rvClassDetailVoteDetailPeople'", RecyclerView.class);
    target.tvClassDetailVoteDetailResultLabel = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_result_label, "field 'tvClassDetailVoteDetailResultLabel'", TextView.class);
    target.tvClassDetailVoteDetailVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_vote_count, "field 'tvClassDetailVoteDetailVoteCount'", TextView.class);
    target.tvClassDetailVoteDetailVoteRealCount = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_vote_real_count, "field 'tvClassDetailVoteDetailVoteRealCount'", TextView.class);
    target.tvClassDetailVoteDetailVoteNoCount = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_vote_no_count, "field 'tvClassDetailVoteDetailVoteNoCount'", TextView.class);
    target.tvClassDetailVoteDetailVoteAbstainCount = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_vote_abstain_count, "field 'tvClassDetailVoteDetailVoteAbstainCount'", TextView.class);
    target.tvClassDetailVoteDetailMyVote = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_detail_my_vote, "field 'tvClassDetailVoteDetailMyVote'", TextView.class);
    target.bcClassDetailVoteDetail = Utils.findRequiredViewAsType(source, R.id.bc_class_detail_vote_detail, "field 'bcClassDetailVoteDetail'", BarChart.class);
    target.rvClassDetailVoteDetailComment = Utils.findRequiredViewAsType(source, R.id.rv_class_detail_vote_detail_comment, "field 'rvClassDetailVoteDetailComment'", RelativeLayout.class);
    target.llClassDetailVoteDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_vote_detail_content, "field 'llClassDetailVoteDetailContent'", LinearLayout.class);
    target.srlClassDetailVoteDetail = Utils.findRequiredViewAsType(source, R.id.srl_class_detail_vote_detail, "field 'srlClassDetailVoteDetail'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local before the null check lets the method clear this.target
    // first and still reach the fields.
    ClassDetailVoteDetailActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so from here on the binder no longer
    // points at the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity's view
    // fields hold no views and reading them gives null.
    target.tbClassDetailVoteDetail = null;
    target.tvClassDetailVoteDetailName = null;
    target.tvClassDetailVoteDetailSender = null;
    target.tvClassDetailVoteDetailCreateTime = null;
    target.tvClassDetailVoteDetailFinishTime = null;
    target.tvClassDetailVoteDetailLabel = null;
    target.rvClassDetailVoteDetailLabel = null;
    target.tvClassDetailVoteDetailPeople = null;
    target.rvClassDetailVoteDetailPeople = null;
    target.tvClassDetailVoteDetailResultLabel = null;
    target.tvClassDetailVoteDetailVoteCount = null;
    target.tvClassDetailVoteDetailVoteRealCount = null;
    target.tvClassDetailVoteDetailVoteNoCount = null;
    target.tvClassDetailVoteDetailVoteAbstainCount = null;
    target.tvClassDetailVoteDetailMyVote = null;
    target.bcClassDetailVoteDetail = null;
    target.rvClassDetailVoteDetailComment = null;
    target.llClassDetailVoteDetailContent = null;
    target.srlClassDetailVoteDetail = null;
  }
}
