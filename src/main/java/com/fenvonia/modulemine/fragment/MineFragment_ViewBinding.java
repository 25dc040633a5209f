/*
 * Binds MineFragment's view fields and click handlers to the inflated layout and undoes both in
 * unbind. The constructor finds each required view by id, casts it to the field's type, assigns it
 * to the fragment, and attaches a DebouncingOnClickListener that calls the matching fragment
 * method. Every clickable view is also kept in a field of its own so unbind can detach its
 * listener. The id rl_profile has a click handler but no fragment field. unbind works once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.fenvonia.modulemine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private MineFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View fragmentMineView;

  private View rlMyClassroomView;

  private View rlSettingView;

  private View rlRegulationView;

  private View rlLearningDataView;

  private View rlPeopleManageView;

  private View rlPeopleListView;

  private View rlPharmacyManagementView;

  private View rlMessageView;

  private View rlProfileView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and checks its type in one step, throwing with
    // the given description if the id is missing or the type differs.
    target.civUserImg = Utils.findRequiredViewAsType(source, R.id.civ_user_img, "field 'civUserImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The description names both the field and the click method so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.rl_fragment_mine, "field 'rlFragmentMine' and method 'onRlFragmentMineClicked'");
    target.rlFragmentMine = Utils.castView(view, R.id.rl_fragment_mine, "field 'rlFragmentMine'", ConstraintLayout.class);
    fragmentMineView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlFragmentMineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_classroom, "field 'rlMyClassroom' and method 'onRlMyClassroomClicked'");
    target.rlMyClassroom = Utils.castView(view, R.id.rl_my_classroom, "field 'rlMyClassroom'", RelativeLayout.class);
    rlMyClassroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlMyClassroomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onRlSettingClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlSettingClicked();
      }
    });
    target.tbFragmentMine = Utils.findRequiredViewAsType(source, R.id.tb_fragment_mine, "field 'tbFragmentMine'", Toolbar.class);
    target.tvPositionNames = Utils.findRequiredViewAsType(source, R.id.tv_position_names, "field 'tvPositionNames'", TextView.class);
    target.tvAdminName = Utils.findRequiredViewAsType(source, R.id.tv_admin_name, "field 'tvAdminName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_regulation, "field 'rlRegulation' and method 'onRlRegulationClicked'");
    target.rlRegulation = Utils.castView(view, R.id.rl_regulation, "field 'rlRegulation'", RelativeLayout.class);
    rlRegulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlRegulationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_learning_data, "field 'rlLearningData' and method 'onRlLearningDataClicked'");
    target.rlLearningData = Utils.castView(view, R.id.rl_learning_data, "field 'rlLearningData'", RelativeLayout.class);
    rlLearningDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlLearningDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_people_manage, "field 'rlPeopleManage' and method 'onRlPeopleManageClicked'");
    target.rlPeopleManage = Utils.castView(view, R.id.rl_people_manage, "field 'rlPeopleManage'", RelativeLayout.class);
    rlPeopleManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlPeopleManageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_people_list, "field 'rlPeopleList' and method 'onRlPeopleListClicked'");
    target.rlPeopleList = Utils.castView(view, R.id.rl_people_list, "field 'rlPeopleList'", RelativeLayout.class);
    rlPeopleListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlPeopleListClicked();
      }
    });
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pharmacy_management, "field 'rlPharmacyManagement' and method 'onRlPharmacyManagementClicked'");
    target.rlPharmacyManagement = Utils.castView(view, R.id.rl_pharmacy_management, "field 'rlPharmacyManagement'", RelativeLayout.class);
    rlPharmacyManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlPharmacyManagementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onRlMessageClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlMessageClicked();
      }
    });
    // This view has no field in the fragment, so only its listener is attached and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_profile, "method 'onRlProfileClicked'");
    rlProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlProfileClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind call, which would otherwise null fields of a fragment that
    // may be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind call hit the guard above.
    this.target = null;

    // Nulls every view field so the fragment holds no views after its view is destroyed.
    target.civUserImg = null;
    target.tvUserName = null;
    target.rlFragmentMine = null;
    target.rlMyClassroom = null;
    target.rlSetting = null;
    target.tbFragmentMine = null;
    target.tvPositionNames = null;
    target.tvAdminName = null;
    target.rlRegulation = null;
    target.rlLearningData = null;
    target.rlPeopleManage = null;
    target.rlPeopleList = null;
    target.tvPeopleNumber = null;
    target.rlPharmacyManagement = null;
    target.rlMessage = null;

    // Removes each listener because the anonymous listeners capture target and would keep the
    // fragment reachable from its old views.
    fragmentMineView.setOnClickListener(null);
    fragmentMineView = null;
    rlMyClassroomView.setOnClickListener(null);
    rlMyClassroomView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlRegulationView.setOnClickListener(null);
    rlRegulationView = null;
    rlLearningDataView.setOnClickListener(null);
    rlLearningDataView = null;
    rlPeopleManageView.setOnClickListener(null);
    rlPeopleManageView = null;
    rlPeopleListView.setOnClickListener(null);
    rlPeopleListView = null;
    rlPharmacyManagementView.setOnClickListener(null);
    rlPharmacyManagementView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlProfileView.setOnClickListener(null);
    rlProfileView = null;
  }
}
