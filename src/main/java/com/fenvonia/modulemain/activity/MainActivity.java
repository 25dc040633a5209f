/*
 * Hosts five section fragments in a ViewPager driven by a bottom tab bar, with a right-side drawer
 * for a course filter. onCreate binds the views and builds the pager from fragments looked up
 * through ARouter. It opens page 4 or page 0 depending on the from extra, then starts the update
 * check and the notification reminder, and registers on the Otto bus, which onDestroy undoes. Tab
 * clicks move the pager, and the page-change listener keeps each tab's selected state in step with
 * the page. Bus events open and close the drawer, back must be pressed twice within two seconds to
 * leave, and touching outside a focused EditText's vertical band hides the keyboard.
 */
package com.fenvonia.modulemain.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.MainDrawerCloseEvent;
import com.fenvonia.extra.event.MainDrawerCourseFilterEvent;
import com.fenvonia.extra.util.NotificationSettingUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.ReflectUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulemain.R;
import com.fenvonia.modulemain.R2;
import com.fenvonia.modulemain.dialog.NotificationEnabledDialog;
import com.fenvonia.modulemain.fragment.CourseFilterFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(R2.id.dl_activity_main)
    DrawerLayout dlActivityMain;
    @BindView(R2.id.vp_main)
    ViewPager vpMain;
    @BindView(R2.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R2.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R2.id.tv_course)
    TextView tvCourse;
    @BindView(R2.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R2.id.rl_resource)
    RelativeLayout rlResource;
    @BindView(R2.id.tv_resource)
    TextView tvResource;
    @BindView(R2.id.tv_resource_num)
    TextView tvResourceNum;
    @BindView(R2.id.rl_bbs)
    RelativeLayout rlBbs;
    @BindView(R2.id.tv_bbs)
    TextView tvBbs;
    @BindView(R2.id.tv_bbs_num)
    TextView tvbbsNum;
    @BindView(R2.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R2.id.tv_class)
    TextView tvClass;
    @BindView(R2.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R2.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R2.id.tv_mine)
    TextView tvMine;
    @BindView(R2.id.tv_mine_num)
    TextView tvMineNum;
    @BindView(R2.id.fl_activity_main_right)
    FrameLayout flActivityMainRight;

    /**
     * The list order fixes the page index used by the tab handlers and the page listener: 0
     * course, 1 resource, 2 bbs, 3 homework wrapper under the class tab, 4 mine.
     */
    private List<Fragment> fragments;

    /**
     * True only during the two seconds after a first back press; a second press inside that window
     * goes to the home screen.
     */
    private Boolean exit = false;

    /**
     * Created on the first filter event and reused after that, so the drawer frame holds a single
     * instance.
     */
    private CourseFilterFragment courseFilterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Locking the drawer closed stops swipe gestures from opening it, while the openDrawer
        // call made on the filter event still works.
        dlActivityMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // A limit of 5 with five pages keeps every page alive once it is built, so switching tabs
        // does not recreate fragments.
        vpMain.setOffscreenPageLimit(5);
        // 根据来源选择初始页面
        if (getIntent().getStringExtra("from") != null && !TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            initViewPager(getIntent().getStringExtra("from"));
        } else {
            initViewPager("");
        }
        checkApkUpdate();
        // 检查通知权限是否开启
        checkNotificationEnabled();
        // Registration comes last, so bus events reach this activity only after the pager and
        // drawer are ready; onDestroy unregisters.
        BusProvider.getInstance().register(this);
    }

    @OnClick(R2.id.rl_course)
    public void onRlCourseClicked() {
        // The pager animates only when the target page is next to the current one. From a farther
        // page, such as 3, it jumps straight to 0 without scrolling through the pages in between.
        // The other tab handlers follow the same rule.
        if (vpMain.getCurrentItem() == 1) {
            vpMain.setCurrentItem(0);
        } else {
            vpMain.setCurrentItem(0, false);
        }

    }

    @OnClick(R2.id.rl_resource)
    public void onRlResourceClicked() {
        int currentItem = vpMain.getCurrentItem();
        if (currentItem == 0 || currentItem == 2) {
            vpMain.setCurrentItem(1);
        } else {
            vpMain.setCurrentItem(1, false);
        }

    }

    @OnClick(R2.id.rl_bbs)
    public void onRlBBSClicked() {
        int currentItem = vpMain.getCurrentItem();
        if (currentItem == 1 || currentItem == 3) {
            vpMain.setCurrentItem(2);
        } else {
            vpMain.setCurrentItem(2, false);
        }

    }

    @OnClick(R2.id.rl_class)
    public void onRlClassClicked() {
        int currentItem = vpMain.getCurrentItem();
        if (currentItem == 2 || currentItem == 4) {
            vpMain.setCurrentItem(3);
        } else {
            vpMain.setCurrentItem(3, false);
        }

    }

    @OnClick(R2.id.rl_mine)
    public void onRlMineClicked() {
        if (vpMain.getCurrentItem() == 3) {
            vpMain.setCurrentItem(4);
        } else {
            vpMain.setCurrentItem(4, false);
        }
    }

    /**
     * viewPager 配置
     */
    private void initViewPager(String from) {
        fragments = new ArrayList<>();
        // ARouter resolves each path to an instance; the cast expects every route to yield a
        // Fragment.
        Fragment courseFragment = (Fragment) ARouter.getInstance().
                build("/course/CourseFragment").navigation();
        fragments.add(courseFragment);
        Fragment resourceAtMainFragment = (Fragment) ARouter.getInstance().
                build("/resource/ResourceAtMainFragment").navigation();
        fragments.add(resourceAtMainFragment);
        Fragment bbsFragment = (Fragment) ARouter.getInstance().
                build("/bbs/BBSFragment").navigation();
        fragments.add(bbsFragment);
        Fragment homeworkWrapFragment = (Fragment) ARouter.getInstance().
                build("/homework/HomeworkWrapFragment").navigation();
        fragments.add(homeworkWrapFragment);
        Fragment mineFragment = (Fragment) ARouter.getInstance().
                build("/mine/MineFragment").navigation();
        fragments.add(mineFragment);

        // getItem returns the prebuilt list instead of creating fragments, so the same five
        // instances back the pager.
        vpMain.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });


        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case first clears all five tabs, then selects the layout and label for the
                // new page, so one tab stays highlighted.
                switch (position) {
                    case 0:
                        cancelSelected();
                        rlCourse.setSelected(true);
                        tvCourse.setSelected(true);
                        break;
                    case 1:
                        cancelSelected();
                        rlResource.setSelected(true);
                        tvResource.setSelected(true);
                        break;
                    case 2:
                        cancelSelected();
                        rlBbs.setSelected(true);
                        tvBbs.setSelected(true);
                        break;
                    case 3:
                        cancelSelected();
                        rlClass.setSelected(true);
                        tvClass.setSelected(true);
                        break;
                    case 4:
                        cancelSelected();
                        rlMine.setSelected(true);
                        tvMine.setSelected(true);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // For page 0 the pager is already on 0, so setCurrentItem(0) fires no page-selected
        // callback. The manual setSelected calls are therefore what mark the course tab. Any other
        // value of from, including an empty one, opens page 0.
        if ("personnelManagement".equals(from)){
            rlMine.setSelected(true);
            tvMine.setSelected(true);
            vpMain.setCurrentItem(4);
        }else {
            rlCourse.setSelected(true);
            tvCourse.setSelected(true);
            vpMain.setCurrentItem(0);
        }
    }


    /**
     * 清除底部按钮的选中状态
     */
    private void cancelSelected() {
        rlCourse.setSelected(false);
        tvCourse.setSelected(false);
        rlBbs.setSelected(false);
        tvBbs.setSelected(false);
        rlResource.setSelected(false);
        tvResource.setSelected(false);
        rlClass.setSelected(false);
        tvClass.setSelected(false);
        rlMine.setSelected(false);
        tvMine.setSelected(false);

    }


    /**
     * 通过home 键 退出app
     */
    @Override
    public void onBackPressed() {
        // The home intent sends the user to the launcher without finishing this activity.
        if (exit) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            SnackBarUtil.show(vpMain, "再按一次退出应用", R.color.colorAccent);
            exit = true;
            // After 2000 ms the flag resets. A second press 1.5 s after the first leaves the app,
            // while one at 2.5 s shows the snackbar again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 2000);
        }
    }

    @Subscribe
    public void openOrCloseDrawer(MainDrawerCourseFilterEvent event) {
        // The fragment is added to the right-hand frame only on first use; later events just show
        // it and open the end drawer. commitAllowingStateLoss lets the commit run even after the
        // state has been saved, but that change can then be lost when the activity is restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (courseFilterFragment == null) {
            courseFilterFragment = new CourseFilterFragment();
            transaction.add(R.id.fl_activity_main_right, courseFilterFragment);
        }
        transaction.show(courseFilterFragment);
        transaction.commitAllowingStateLoss();
        dlActivityMain.openDrawer(GravityCompat.END);
    }


    @Subscribe
    public void openOrCloseDrawer(MainDrawerCloseEvent event) {
        // Closing changes no fragments; the filter fragment stays added and is reused on the next
        // open.
        dlActivityMain.closeDrawer(GravityCompat.END);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN the keyboard check runs before the normal dispatch. Every other action
        // goes straight to the window and then to onTouchEvent, which is the same path super takes
        // for those actions.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 焦点在EditText上且点击位置不在其纵向范围内时，需要隐藏软键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Only the vertical band is tested. For an EditText with top 400 and height 100, a
            // touch at y 450 keeps the keyboard and one at y 520 hides it. Touches at exactly 400
            // or 500 also hide it because both bounds are strict.
            return !(event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 检查apk更新
     */
    private void checkApkUpdate() {
        // Loads the update checker by class name, so this module needs no compile-time dependency
        // on it. The activity and true go to its two-argument constructor, then updateApk is
        // invoked.
        ReflectUtils.reflect("com.fenvonia.moduleupdateapk.updateapk.CheckApkUpdate")
                .newInstance(MainActivity.this, true)
                .method("updateApk");
    }


    private void checkNotificationEnabled() {
        if (NotificationSettingUtil.isNotificationEnabled(this)) {
            // While notifications are on, the stored time keeps moving to now, so the seven-day
            // wait counts from the last launch with them enabled.
            PreferencesUtils.putPermanentLong(MainActivity.this, "notificationEnabledTime", TimeUtil.getCurrentTimeInLong());
        } else {
            long notificationTime = PreferencesUtils.getPermanentLong(MainActivity.this, "notificationEnabledTime");
            // -1 is taken as "no stored time": the first launch with notifications off only
            // records the time and shows nothing.
            if (notificationTime == -1) {
                PreferencesUtils.putPermanentLong(MainActivity.this, "notificationEnabledTime", TimeUtil.getCurrentTimeInLong());
            } else {
                // 距上次记录超过7天才再次提示
                notificationTime += 604800000L;
                // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days. A record from 8 days
                // ago passes this check; one from 6 days ago does not.
                if (TimeUtil.getCurrentTimeInLong() > notificationTime) {
                    NotificationEnabledDialog notificationEnabledDialog = new NotificationEnabledDialog(this);
                    notificationEnabledDialog.setNavigatorListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NotificationSettingUtil.gotoNotificationSetting(MainActivity.this);
                            notificationEnabledDialog.dismiss();
                        }
                    });
                    notificationEnabledDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notificationEnabledDialog.dismiss();
                        }
                    });
                    notificationEnabledDialog.show();
                    // Both buttons end in dismiss, so either choice stores a new time and the next
                    // reminder waits another seven days. The listener is attached after show,
                    // which still works because dismissal happens later.
                    notificationEnabledDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            PreferencesUtils.putPermanentLong(LCApplication.getInstance(), "notificationEnabledTime", TimeUtil.getCurrentTimeInLong());
                        }
                    });
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
