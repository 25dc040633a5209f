/*
 * Connects a NoteDialog's two view fields to its layout by id, and unbind later sets them to null
 * and detaches the dialog, which works only once.
 */
package com.fenvonia.modulecourse.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class NoteDialog_ViewBinding implements Unbinder {
  private NoteDialog target;

  public NoteDialog_ViewBinding(NoteDialog target) {
    // When no source is given, the dialog's window decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NoteDialog_ViewBinding(NoteDialog target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not a TextView.
    target.tvNotePoint = Utils.findRequiredViewAsType(source, R.id.tv_note_point, "field 'tvNotePoint'", TextView.class);
    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", Button.class);
  }

  @Override
  public void unbind() {
    NoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.tvNotePoint = null;
    target.btnDismiss = null;
  }
}
