/*
 * Fills the five view fields of a VoteAdapter.VoteViewHolder from the row layout passed as source,
 * and clears them again in unbind. The binding keeps a reference to the holder until unbind nulls
 * it, so a second unbind throws IllegalStateException instead of clearing twice.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class VoteAdapter$VoteViewHolder_ViewBinding implements Unbinder {
  private VoteAdapter.VoteViewHolder target;

  public VoteAdapter$VoteViewHolder_ViewBinding(VoteAdapter.VoteViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source as the stated view type; the quoted field
    // name only labels the error.
    target.ivClassDetailVoteIcon = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_vote_icon, "field 'ivClassDetailVoteIcon'", ImageView.class);
    target.tvClassDetailVoteName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_name, "field 'tvClassDetailVoteName'", TextView.class);
    target.tvClassDetailVoteType = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_type, "field 'tvClassDetailVoteType'", TextView.class);
    target.tvClassDetailVoteTime = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_time, "field 'tvClassDetailVoteTime'", TextView.class);
    target.tvClassDetailVoteGoVote = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_vote_go_vote, "field 'tvClassDetailVoteGoVote'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteAdapter.VoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassDetailVoteIcon = null;
    target.tvClassDetailVoteName = null;
    target.tvClassDetailVoteType = null;
    target.tvClassDetailVoteTime = null;
    target.tvClassDetailVoteGoVote = null;
  }
}
