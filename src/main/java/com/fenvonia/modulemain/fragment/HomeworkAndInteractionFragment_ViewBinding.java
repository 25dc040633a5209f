/*
 * Looks up the fragment's tab layout and content frame by id inside the given source view and
 * assigns them to its fields. unbind clears them again and can run only once per binding.
 */
package com.fenvonia.modulemain.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulemain.R;

public class HomeworkAndInteractionFragment_ViewBinding implements Unbinder {
  private HomeworkAndInteractionFragment target;

  @UiThread
  public HomeworkAndInteractionFragment_ViewBinding(HomeworkAndInteractionFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has another type.
    target.tlHomeworkAndInteraction = Utils.findRequiredViewAsType(source, R.id.tl_homework_and_interaction, "field 'tlHomeworkAndInteraction'", TabLayout.class);
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAndInteractionFragment target = this.target;
    // A second unbind fails here, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlHomeworkAndInteraction = null;
    target.idContent = null;
  }
}
