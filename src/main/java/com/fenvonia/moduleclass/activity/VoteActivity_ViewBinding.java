/*
 * Connects VoteActivity's four view fields to the views with the matching ids, and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given view. Utils.findRequiredViewAsType throws when an id is
 * missing or the view has another type. unbind nulls the four fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.fenvonia.moduleclass.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  public VoteActivity_ViewBinding(VoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    this.target = target;

    target.tbClassDetailVote = Utils.findRequiredViewAsType(source, R.id.tb_class_detail_vote, "field 'tbClassDetailVote'", Toolbar.class);
    target.rvClassDetailVote = Utils.findRequiredViewAsType(source, R.id.rv_class_detail_vote, "field 'rvClassDetailVote'", RecyclerView.class);
    target.llClassDetailVoteNoData = Utils.findRequiredViewAsType(source, R.id.ll_class_detail_vote_no_data, "field 'llClassDetailVoteNoData'", LinearLayout.class);
    target.srlClassDetailVote = Utils.findRequiredViewAsType(source, R.id.srl_class_detail_vote, "field 'srlClassDetailVote'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // The null target shows that unbind has already run, so a repeated call fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbClassDetailVote = null;
    target.rvClassDetailVote = null;
    target.llClassDetailVoteNoData = null;
    target.srlClassDetailVote = null;
  }
}
