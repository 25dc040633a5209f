/*
 * Finds a CommentViewHolder's row container and content text by id in a comment row, stores them
 * in the holder, and clears them on unbind. Both lookups are required, so a missing id fails at
 * construction, and a second unbind throws.
 */
package com.fenvonia.modulebbs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentViewHolder target;

  @UiThread
  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.llCommentItem = Utils.findRequiredViewAsType(source, R.id.ll_comment_item, "field 'llCommentItem'", LinearLayout.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.llCommentItem = null;
    target.tvCommentContent = null;
  }
}
