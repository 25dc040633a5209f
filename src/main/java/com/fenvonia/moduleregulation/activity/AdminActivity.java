/*
 * Admin statistics screen that shows one of three fragments in fl_select_area and holds the state
 * they share: the chosen area, admin, stats beans, year and two flags, reached through public
 * getters and setters. On create it fetches the user's area codes. If there is exactly one area,
 * it marks singleArea, stores that area and opens the area analysis fragment directly; with
 * several areas it opens the area selection fragment. Fragments switch screens by calling
 * turnToSelect, turnToTwo or turnToShanghai. Each switch replaces the container without adding to
 * the back stack, so onBackPressed decides by hand between leaving and going back to selection.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListAdminBean;
import com.fenvonia.moduleregulation.bean.ListAreaCodeBean;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.fragment.AreaAnalysisFragment;
import com.fenvonia.moduleregulation.fragment.SelectAreaFragment;
import com.fenvonia.moduleregulation.fragment.ShanghaiAnalysisFragment;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdminActivity extends BaseActivity {

    @BindView(R2.id.fl_select_area)
    FrameLayout flSelectArea;
    private FragmentManager fm;
    private ListAreaCodeBean.AreaCodeListBean areaCodeListBean;
    private ListAdminBean.AdminListBean adminListBean;
    private StatsAdminTeachingByAreaCodeBean statsAdminTeachingByAreaCodeBean;
    private StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean;
    private RegulationService regulationService;
    /**
     * Year used by the statistics fragments; they read and change it through getStatsYear and
     * setStatsYear.
     */
    private String statsYear = "2021";

    /**
     * Only read and written through its accessors here.
     */
    private boolean canTurnToSelect = true;//能否切换回单选模式
    /**
     * Set only when the area-code response has exactly one entry; onBackPressed then exits from
     * the analysis screen instead of showing selection.
     */
    private boolean singleArea = false;//是否只有一个区编码

    public String getStatsYear() {
        return statsYear;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        ButterKnife.bind(this);
        regulationService = HttpMethod.getInstance(AdminActivity.this).create(RegulationService.class);
        fm = getSupportFragmentManager();//获取fragment管理器
        listAreaCode();//获取区域权限，判断当前用户是否只有一个区域权限
    }

    /**
     * 获取区编码
     */
    private void listAreaCode() {
        Subscription subscription = regulationService.listAreaCode("4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAreaCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network errors are ignored, so the container stays empty; back then exits
                    // through the index < 0 check.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListAreaCodeBean listAreaCodeBean) {
                        // A non-"00" code, or a null or empty list, also leaves the container
                        // empty.
                        if ("00".equals(listAreaCodeBean.getResultCd()) && listAreaCodeBean.getAreaCodeList() != null && !listAreaCodeBean.getAreaCodeList().isEmpty()) {
                            if (listAreaCodeBean.getAreaCodeList().size() == 1) {
                                // The flag and the area are stored before the analysis fragment is
                                // committed, so that fragment can read them from the activity.
                                setSingleArea(true);
                                setAreaCodeListBean(listAreaCodeBean.getAreaCodeList().get(0));
                                turnToTwo();
                            } else {
                                FragmentTransaction ft = fm.beginTransaction();
                                SelectAreaFragment fragmentOne = new SelectAreaFragment();
                                ft.replace(R.id.fl_select_area, fragmentOne);
                                // commitAllowingStateLoss is used because the response may arrive
                                // after the activity saved its state, where a plain commit would
                                // throw IllegalStateException.
                                ft.commitAllowingStateLoss();
                            }
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    public boolean isCanTurnToSelect() {
        return canTurnToSelect;
    }

    public void setCanTurnToSelect(boolean canTurnToSelect) {
        this.canTurnToSelect = canTurnToSelect;
    }

    public boolean isSingleArea() {
        return singleArea;
    }

    public void setSingleArea(boolean singleArea) {
        this.singleArea = singleArea;
    }

    public ListAreaCodeBean.AreaCodeListBean getAreaCodeListBean() {
        return areaCodeListBean;
    }

    public void setAreaCodeListBean(ListAreaCodeBean.AreaCodeListBean areaCodeListBean) {
        this.areaCodeListBean = areaCodeListBean;
    }

    public ListAdminBean.AdminListBean getAdminListBean() {
        return adminListBean;
    }

    public void setAdminListBean(ListAdminBean.AdminListBean adminListBean) {
        this.adminListBean = adminListBean;
    }

    public StatsAdminTeachingByAreaCodeBean getStatsAdminTeachingByAreaCodeBean() {
        return statsAdminTeachingByAreaCodeBean;
    }

    public void setStatsAdminTeachingByAreaCodeBean(StatsAdminTeachingByAreaCodeBean statsAdminTeachingByAreaCodeBean) {
        this.statsAdminTeachingByAreaCodeBean = statsAdminTeachingByAreaCodeBean;
    }

    public StatsAdminTeachingCheckByAreaCodeBean getStatsAdminTeachingCheckByAreaCodeBean() {
        return statsAdminTeachingCheckByAreaCodeBean;
    }

    public void setStatsAdminTeachingCheckByAreaCodeBean(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {
        this.statsAdminTeachingCheckByAreaCodeBean = statsAdminTeachingCheckByAreaCodeBean;
    }

    public void turnToSelect() {
        FragmentTransaction ft = fm.beginTransaction();
        SelectAreaFragment fragmentOne = new SelectAreaFragment();
        ft.replace(R.id.fl_select_area, fragmentOne);
        // A plain commit throws IllegalStateException if this is called after onSaveInstanceState.
        ft.commit();
    }

    public void turnToTwo() {
        FragmentTransaction ft = fm.beginTransaction();
        AreaAnalysisFragment fragmentTwo = new AreaAnalysisFragment();
        ft.replace(R.id.fl_select_area, fragmentTwo);
        ft.commitAllowingStateLoss();
    }

    public void turnToShanghai() {
        FragmentTransaction ft = fm.beginTransaction();
        ShanghaiAnalysisFragment fragmentThree = new ShanghaiAnalysisFragment();
        ft.replace(R.id.fl_select_area, fragmentThree);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // The last fragment in the manager's list is taken as the one on screen; with no fragments
        // the index is -1.
        int index = fm.getFragments().size() - 1;
        if (index < 0) {//区域列表尚未加载，直接退出页面
            super.onBackPressed();
            return;
        }
        Fragment f = fm.getFragments().get(index);

        // The selection screen is the starting screen for several areas, so back from it leaves
        // the activity.
        if (f instanceof SelectAreaFragment) {//单选模式下返回则退出页面
            super.onBackPressed();
        } else if (f instanceof AreaAnalysisFragment && singleArea) {
            super.onBackPressed();
        } else {// 返回时替换成单选模式
            FragmentTransaction ft = fm.beginTransaction();
            SelectAreaFragment selectAreaFragment = new SelectAreaFragment();
            ft.replace(R.id.fl_select_area, selectAreaFragment);
            ft.commit();
        }
    }
}
