/*
 * Connects MyDownloadCategoryActivity's toolbar and four rows to its fields, and routes each row's
 * clicks to the matching handler. Every row is looked up once, cast to RelativeLayout for the
 * field, kept in a private View field and given a DebouncingOnClickListener. unbind reverses this
 * by nulling the activity's fields and detaching the listeners.
 */
package com.fenvonia.moduleresource.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleresource.R;

public class MyDownloadCategoryActivity_ViewBinding implements Unbinder {
  private MyDownloadCategoryActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the views after it has nulled
   * those.
   */
  private View rlPicView;
  private View rlVedioView;
  private View rlAudioView;
  private View rlDocView;

  public MyDownloadCategoryActivity_ViewBinding(MyDownloadCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public MyDownloadCategoryActivity_ViewBinding(final MyDownloadCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbMyDownloadCategory = Utils.findRequiredViewAsType(source, R.id.tb_my_download_category, "field 'tbMyDownloadCategory'", Toolbar.class);
    // The description string appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_pic, "field 'rlPic' and method 'onRlPicClicked'");
    target.rlPic = Utils.castView(view, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    rlPicView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run on
    // the main thread. A double tap therefore starts one screen, not two, and that flag is shared
    // by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlPicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vedio, "field 'rlVedio' and method 'onRlVedioClicked'");
    target.rlVedio = Utils.castView(view, R.id.rl_vedio, "field 'rlVedio'", RelativeLayout.class);
    rlVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlVedioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onRlAudioClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    rlAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAudioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doc, "field 'rlDoc' and method 'onRlDocClicked'");
    target.rlDoc = Utils.castView(view, R.id.rl_doc, "field 'rlDoc'", RelativeLayout.class);
    rlDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlDocClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyDownloadCategoryActivity target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyDownloadCategory = null;
    target.rlPic = null;
    target.rlVedio = null;
    target.rlAudio = null;
    target.rlDoc = null;

    // Detaching the listeners stops the rows from calling into the activity after unbind.
    rlPicView.setOnClickListener(null);
    rlPicView = null;
    rlVedioView.setOnClickListener(null);
    rlVedioView = null;
    rlAudioView.setOnClickListener(null);
    rlAudioView = null;
    rlDocView.setOnClickListener(null);
    rlDocView = null;
  }
}
