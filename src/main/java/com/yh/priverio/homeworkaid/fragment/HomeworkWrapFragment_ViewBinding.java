/*
 * Binds the toolbar and content frame of a HomeworkWrapFragment layout to its fields, throwing if
 * either id is absent or of another type; unbind clears both fields and throws on a second call.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yh.priverio.homeworkaid.R;

public class HomeworkWrapFragment_ViewBinding implements Unbinder {
  private HomeworkWrapFragment target;

  @UiThread
  public HomeworkWrapFragment_ViewBinding(HomeworkWrapFragment target, View source) {
    this.target = target;

    target.tbFragmentHomework = Utils.findRequiredViewAsType(source, R.id.tb_fragment_homework, "field 'tbFragmentHomework'", Toolbar.class);
    target.idHomeworkContent = Utils.findRequiredViewAsType(source, R.id.id_homework_content, "field 'idHomeworkContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkWrapFragment target = this.target;
    // A null target means the bindings were already cleared, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFragmentHomework = null;
    target.idHomeworkContent = null;
  }
}
