/*
 * Looks up the sixteen views of one post row in its item view, stores each on an
 * IndividualBBSViewHolder, and clears them all on unbind. The constructor runs while the holder is
 * being constructed, before the adapter sets any text or listener on these fields. Each lookup
 * must find a view with that id and type, or the whole binding throws. The target reference also
 * records whether the binding is live, so unbind can succeed only once.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonOrClassBBSAdapter$IndividualBBSViewHolder_ViewBinding implements Unbinder {
  private PersonOrClassBBSAdapter.IndividualBBSViewHolder target;

  @UiThread
  public PersonOrClassBBSAdapter$IndividualBBSViewHolder_ViewBinding(
      PersonOrClassBBSAdapter.IndividualBBSViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception raised when the id is absent or the view
    // has a different type.
    target.civMemberHead = Utils.findRequiredViewAsType(source, R.id.civ_member_head, "field 'civMemberHead'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvBbsCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_bbs_creat_time, "field 'tvBbsCreatTime'", TextView.class);
    target.tvBbsMenu = Utils.findRequiredViewAsType(source, R.id.tv_bbs_menu, "field 'tvBbsMenu'", TextView.class);
    target.tvBbsContent = Utils.findRequiredViewAsType(source, R.id.tv_bbs_content, "field 'tvBbsContent'", TextView.class);
    target.ivBbsImage = Utils.findRequiredViewAsType(source, R.id.iv_bbs_image, "field 'ivBbsImage'", ImageView.class);
    target.rvBbsImage = Utils.findRequiredViewAsType(source, R.id.rv_bbs_image, "field 'rvBbsImage'", RecyclerView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.tvPositiveCount = Utils.findRequiredViewAsType(source, R.id.tv_positive_count, "field 'tvPositiveCount'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // rvBbsImage and rvComment are nested lists; the adapter gives each its own layout manager and
    // adapter on every bind.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvBbsShowContent = Utils.findRequiredViewAsType(source, R.id.tv_bbs_show_content, "field 'tvBbsShowContent'", TextView.class);
    target.llPositive = Utils.findRequiredViewAsType(source, R.id.ll_positive, "field 'llPositive'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommentShowMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_show_more, "field 'tvCommentShowMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonOrClassBBSAdapter.IndividualBBSViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second unbind fails at the check
    // above instead of nulling again.
    this.target = null;

    target.civMemberHead = null;
    target.tvMemberName = null;
    target.tvBbsCreatTime = null;
    target.tvBbsMenu = null;
    target.tvBbsContent = null;
    target.ivBbsImage = null;
    target.rvBbsImage = null;
    target.tvPositive = null;
    target.tvPositiveCount = null;
    target.tvComment = null;
    target.tvCommentCount = null;
    target.rvComment = null;
    target.tvBbsShowContent = null;
    target.llPositive = null;
    target.llComment = null;
    target.tvCommentShowMore = null;
  }
}
