/*
 * Binds the seven header views of AidClassDetailAdapter.HeaderViewHolder to its fields, and clears
 * those fields again on unbind. The constructor looks up each view by id under the given root view
 * and stores it in the holder. Unbind can run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;

public class AidClassDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Unbind sets it to null so that a repeated unbind can be
   * detected.
   */
  private AidClassDetailAdapter.HeaderViewHolder target;

  @UiThread
  public AidClassDetailAdapter$HeaderViewHolder_ViewBinding(AidClassDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through Utils.findRequiredViewAsType. It throws an exception naming the
    // quoted field if the id is absent under source or the view is not of the given class. So the
    // layout must contain all seven ids with matching view types.
    target.tvAidClassDetailHeadClassName = Utils.findRequiredViewAsType(source, R.id.tv_aid_class_detail_head_class_name, "field 'tvAidClassDetailHeadClassName'", TextView.class);
    target.tvAidClassDetailHeadSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_aid_class_detail_head_school_name, "field 'tvAidClassDetailHeadSchoolName'", TextView.class);
    target.tvAidClassDetailHeadClassStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_aid_class_detail_head_class_student_count, "field 'tvAidClassDetailHeadClassStudentCount'", TextView.class);
    target.tvAidClassDetailHeadClassCode = Utils.findRequiredViewAsType(source, R.id.tv_aid_class_detail_head_class_code, "field 'tvAidClassDetailHeadClassCode'", TextView.class);
    target.llAidClassDetailMessage = Utils.findRequiredViewAsType(source, R.id.ll_aid_class_detail_message, "field 'llAidClassDetailMessage'", LinearLayout.class);
    target.ivAidClassDetailHeadClassImg = Utils.findRequiredViewAsType(source, R.id.iv_aid_class_detail_head_class_img, "field 'ivAidClassDetailHeadClassImg'", ImageView.class);
    target.tvAidClassDetailHeadIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_aid_class_detail_head_introduce, "field 'tvAidClassDetailHeadIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AidClassDetailAdapter.HeaderViewHolder target = this.target;
    // The null check turns a second unbind into an IllegalStateException instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the check above marks this binding as used up.
    this.target = null;

    // Releasing the view references means the holder no longer keeps its former layout's views
    // reachable.
    target.tvAidClassDetailHeadClassName = null;
    target.tvAidClassDetailHeadSchoolName = null;
    target.tvAidClassDetailHeadClassStudentCount = null;
    target.tvAidClassDetailHeadClassCode = null;
    target.llAidClassDetailMessage = null;
    target.ivAidClassDetailHeadClassImg = null;
    target.tvAidClassDetailHeadIntroduce = null;
  }
}
