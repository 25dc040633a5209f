/*
 * Connects LiveCourseActivity to its layout: the constructor looks up each view by id, casts it
 * and stores it in the activity's fields, and attaches click listeners that call
 * onLlCommentClicked and onTvSendClicked. unbind reverses this by clearing the fields and both
 * listeners, and may run only once per binding.
 */
package com.fenvonia.modulecourse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;
import com.google.android.material.tabs.TabLayout;

import xyz.doikki.videoplayer.player.VideoView;

public class LiveCourseActivity_ViewBinding implements Unbinder {
  private LiveCourseActivity target;

  private View llCommentView;
  private View tvSendView;

  @UiThread
  public LiveCourseActivity_ViewBinding(LiveCourseActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseActivity_ViewBinding(final LiveCourseActivity target, View source) {
    this.target = target;

    View view;
    target.vvLiveCourse = Utils.findRequiredViewAsType(source, R.id.vv_live_course, "field 'vvLiveCourse'", VideoView.class);
    target.tlLiveCourse = Utils.findRequiredViewAsType(source, R.id.tl_live_course, "field 'tlLiveCourse'", TabLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction, "field 'tvCourseIntroduction'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.rvBarrage = Utils.findRequiredViewAsType(source, R.id.rv_barrage, "field 'rvBarrage'", RecyclerView.class);
    // One lookup serves both the llComment field and the click listener; keeping it in
    // llCommentView lets unbind detach that listener later.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onLlCommentClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a single tap
    // runs onLlCommentClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCommentClicked();
      }
    });
    target.srlBarrage = Utils.findRequiredViewAsType(source, R.id.srl_barrage, "field 'srlBarrage'", SwipeRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // Same pattern for the send button, routed to onTvSendClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSendClicked();
      }
    });
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCourseActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvLiveCourse = null;
    target.tlLiveCourse = null;
    target.tvCourseName = null;
    target.tvCourseTime = null;
    target.tvCourseIntroduction = null;
    target.llIntroduce = null;
    target.rvBarrage = null;
    target.llComment = null;
    target.srlBarrage = null;
    target.etComment = null;
    target.tvSend = null;
    target.rlComment = null;

    // The listeners are detached too, so the views no longer call into the activity.
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
