/*
 * Connects the fields of MyDataActivity to the views of its layout, and sends taps on five profile
 * rows (icon, nickname, gender, birthday, slogan) to the activity's matching click methods. The
 * constructor does every lookup and listener setup in one pass, so the layout must already be in
 * place when it runs. The five row views are kept in fields so that unbind can later detach their
 * listeners. unbind reverses all of this and can run only once per instance.
 */
package com.fenvonia.modulemine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulemine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used there to detect a second call.
   */
  private MyDataActivity target;

  /**
   * Each of these five fields holds the same object as the matching RelativeLayout field on the
   * activity, so unbind can remove the listener after the activity's field has been cleared.
   */
  private View viewMyDataIcon;

  private View viewMyDataNickname;

  private View viewMyDataGender;

  private View viewMyDataBirthday;

  private View viewMyDataSlogan;

  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Searches the whole window's decor view, so setContentView must have been called before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing; the quoted description names
    // the field in that error.
    target.tbMyData = Utils.findRequiredViewAsType(source, R.id.tb_my_data, "field 'tbMyData'", Toolbar.class);
    target.civMyDataIcon = Utils.findRequiredViewAsType(source, R.id.civ_my_data_icon, "field 'civMyDataIcon'", CircleImageView.class);
    // The row is looked up once as a plain View and then cast, so the same object becomes both the
    // activity field and the click source.
    view = Utils.findRequiredView(source, R.id.rl_my_data_icon, "field 'rlMyDataIcon' and method 'rlMyDataIconOnclick'");
    target.rlMyDataIcon = Utils.castView(view, R.id.rl_my_data_icon, "field 'rlMyDataIcon'", RelativeLayout.class);
    viewMyDataIcon = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap calls the row handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMyDataIconOnclick();
      }
    });
    target.tvMyDataId = Utils.findRequiredViewAsType(source, R.id.tv_my_data_id, "field 'tvMyDataId'", TextView.class);
    target.tvMyDataAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_data_account, "field 'tvMyDataAccount'", TextView.class);
    target.tvMyDataNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_data_nickname, "field 'tvMyDataNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_data_nickname, "field 'rlMyDataNickname' and method 'rlMyDataNicknameOnclick'");
    target.rlMyDataNickname = Utils.castView(view, R.id.rl_my_data_nickname, "field 'rlMyDataNickname'", RelativeLayout.class);
    viewMyDataNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMyDataNicknameOnclick();
      }
    });
    target.tvMyDataGender = Utils.findRequiredViewAsType(source, R.id.tv_my_data_gender, "field 'tvMyDataGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_data_gender, "field 'rlMyDataGender' and method 'rlMyDataGenderOnclick'");
    target.rlMyDataGender = Utils.castView(view, R.id.rl_my_data_gender, "field 'rlMyDataGender'", RelativeLayout.class);
    viewMyDataGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMyDataGenderOnclick();
      }
    });
    target.tvMyDataBirthday = Utils.findRequiredViewAsType(source, R.id.tv_my_data_birthday, "field 'tvMyDataBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_data_birthday, "field 'rlMyDataBirthday' and method 'rlMyDataBirthdayOnclick'");
    target.rlMyDataBirthday = Utils.castView(view, R.id.rl_my_data_birthday, "field 'rlMyDataBirthday'", RelativeLayout.class);
    viewMyDataBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMyDataBirthdayOnclick();
      }
    });
    target.tvMyDataSlogan = Utils.findRequiredViewAsType(source, R.id.tv_my_data_slogan, "field 'tvMyDataSlogan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_data_slogan, "field 'rlMyDataSlogan' and method 'rlMyDataSloganOnclick'");
    target.rlMyDataSlogan = Utils.castView(view, R.id.rl_my_data_slogan, "field 'rlMyDataSlogan'", RelativeLayout.class);
    viewMyDataSlogan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMyDataSloganOnclick();
      }
    });
    // The refresh layout only gets a field here; any refresh listener has to be set by the
    // activity itself.
    target.srlMyData = Utils.findRequiredViewAsType(source, R.id.srl_my_data, "field 'srlMyData'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    // A second unbind on the same instance throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity stop holding its views once the binding is released.
    target.tbMyData = null;
    target.civMyDataIcon = null;
    target.rlMyDataIcon = null;
    target.tvMyDataId = null;
    target.tvMyDataAccount = null;
    target.tvMyDataNickname = null;
    target.rlMyDataNickname = null;
    target.tvMyDataGender = null;
    target.rlMyDataGender = null;
    target.tvMyDataBirthday = null;
    target.rlMyDataBirthday = null;
    target.tvMyDataSlogan = null;
    target.rlMyDataSlogan = null;
    target.srlMyData = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the row views
    // from holding on to the activity.
    viewMyDataIcon.setOnClickListener(null);
    viewMyDataIcon = null;
    viewMyDataNickname.setOnClickListener(null);
    viewMyDataNickname = null;
    viewMyDataGender.setOnClickListener(null);
    viewMyDataGender = null;
    viewMyDataBirthday.setOnClickListener(null);
    viewMyDataBirthday = null;
    viewMyDataSlogan.setOnClickListener(null);
    viewMyDataSlogan = null;
  }
}
