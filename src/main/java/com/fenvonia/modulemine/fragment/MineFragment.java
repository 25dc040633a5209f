/*
 * Fills the profile tab and decides which of its menu rows show. onCreateView binds the views,
 * shows the pharmacy row from a stored flag, and fills avatar, name, unit and position from cached
 * login data. It then starts two background requests whose results set row visibility and store
 * area and admin values that click handlers pass on later. Clicks open activities directly,
 * through ARouter paths, or through BaseWebViewActivity with a title, page address and close-mode
 * flag in a Bundle. The fragment listens on the Otto bus from onCreateView until onDestroyView, so
 * events can refresh the avatar and name or rerun the personnel request.
 */
package com.fenvonia.modulemine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.PersonnelManagementEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.UserInfoUtil;
import com.fenvonia.librarycommon.event.UpdatePersonImgEvent;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.R2;
import com.fenvonia.modulemine.activity.MyDataActivity;
import com.fenvonia.modulemine.activity.SettingActivity;
import com.fenvonia.modulemine.bean.ListAreaCodeBean;
import com.fenvonia.modulemine.bean.ListAreaCodeV2Bean;
import com.fenvonia.modulemine.constant.MineService;
import com.google.gson.Gson;
import com.priverio.base.BaseWebViewActivity;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends Fragment {
    @BindView(R2.id.rl_fragment_mine)
    ConstraintLayout rlFragmentMine;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; once unbind runs,
     * every bound view field is null.
     */
    Unbinder unbinder;
    @BindView(R2.id.tv_position_names)
    TextView tvPositionNames;
    @BindView(R2.id.civ_user_img)
    CircleImageView civUserImg;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.rl_pharmacy_management)
    RelativeLayout rlPharmacyManagement;
    @BindView(R2.id.rl_people_list)
    RelativeLayout rlPeopleList;
    @BindView(R2.id.tb_fragment_mine)
    Toolbar tbFragmentMine;
    @BindView(R2.id.rl_regulation)
    RelativeLayout rlRegulation;
    @BindView(R2.id.rl_learning_data)
    RelativeLayout rlLearningData;
    @BindView(R2.id.rl_people_manage)
    RelativeLayout rlPeopleManage;
    @BindView(R2.id.tv_admin_name)
    TextView tvAdminName;
    @BindView(R2.id.rl_my_classroom)
    RelativeLayout rlMyClassroom;
    @BindView(R2.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R2.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R2.id.tv_people_number)
    TextView tvPeopleNumber;

    /**
     * Created in onCreateView before either request starts; isShowRegulation and
     * isShowPersonnelManagement both need it to be non-null.
     */
    private MineService mineService;
    private String userName;
    private String userImg;
    /**
     * 有无药品经营权限, true:有
     */
    private boolean pharmacyJurisdiction;
    /**
     * 有无区级权限, true:有
     */
    private boolean isDistrictAuthority;

    private String requestCount;
    private String newAreaName;
    private String streetId;
    private String streetName;
    private String areaName;
    /**
     * Written by both requests, in isShowRegulation when there is exactly one area and in
     * isShowPersonnelManagement when there is exactly one area entry; whichever response is
     * handled last sets the value.
     */
    private String areaCode;
    private String adminId;
    private String districtAreaName;
    private String districtAreaCode;
    private List<String> adminIdList;
    private List<String> districtAdminIdList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before any view field is touched, since every @BindView field below is null
        // until bind assigns it.
        unbinder = ButterKnife.bind(this, view);

        tbFragmentMine.setTitle("我的");
        mineService = HttpMethod.getInstance(LCApplication.getInstance()).create(MineService.class);

        // The stored flag defaults to false, so a user who never had it saved does not see the
        // pharmacy row.
        pharmacyJurisdiction = PreferencesUtils.getBoolean(getActivity(), "PHARMACYJURISDICTION", false);
        if (pharmacyJurisdiction) {
            rlPharmacyManagement.setVisibility(View.VISIBLE);
        } else {
            rlPharmacyManagement.setVisibility(View.GONE);
        }

//        准备数据
        showData();

//        是否显示监管
        isShowRegulation();

//        是否显示人员管理
        isShowPersonnelManagement();
        // 注册订阅者
        BusProvider.getInstance().register(this);

        return view;
    }

    /**
     * 准备数据
     */
    private void showData() {
        // Without stored user info nothing runs, so avatar, name and labels keep their layout
        // defaults.
        if (UserInfoUtil.haveUserInfo()) {
            userImg = PreferencesUtils.getString(LCApplication.getInstance(), "USERIMG");
            userName = PreferencesUtils.getString(LCApplication.getInstance(), "USERNAME");
            String localUserInfo = PreferencesUtils.getString(LCApplication.getInstance(), "USERINFO");
            Gson gson = new Gson();
            // Rebuilds the login info object from the JSON string saved under USERINFO; scInfo may
            // be absent and is checked below.
            LoginForMobileMSABean.LoginInfoBean loginInfoBean = gson.fromJson(localUserInfo, LoginForMobileMSABean.LoginInfoBean.class);
            LoginForMobileMSABean.ScInfoBean scInfo = loginInfoBean.getScInfo();
            final RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img)
                    .centerCrop();
            // Appends an image-resize query with width 240 to the stored URL; the placeholder
            // image shows while Glide loads it.
            Glide.with(LCApplication.getInstance()).load(userImg + "?x-oss-process=image/resize,w_240").apply(options).into(civUserImg);
            tvUserName.setText(userName);

            // Without scInfo neither unit name nor position can be shown, so both labels are
            // hidden.
            if (scInfo == null) {
                tvPositionNames.setVisibility(View.GONE);
                tvAdminName.setVisibility(View.GONE);
            } else {
                String authority = scInfo.getAuthority();
                // Only a non-null authority other than "0" adds the suffix; for example authority
                // "2" turns the name into name plus the suffix, while "0" or null keeps the plain
                // name.
                if (authority != null) {
                    if (!authority.equals("0")) {
                        tvUserName.setText(userName + "（管理权限）");
                    }
                }

                // 设置监管单位名称
                if (scInfo.getAdminName() != null) {
                    tvAdminName.setVisibility(View.VISIBLE);
                    tvAdminName.setText(scInfo.getAdminName());
                } else {
                    tvAdminName.setVisibility(View.GONE);
                }

                // 设置人员职务
                if (scInfo.getPositionNames() != null) {
                    tvPositionNames.setVisibility(View.VISIBLE);
                    tvPositionNames.setText(scInfo.getPositionNames());
                } else {
                    tvPositionNames.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 是否显示监管
     */
    private void isShowRegulation() {
        // Sends the request with argument "4"; subscribeOn moves the network call to the io
        // scheduler and observeOn delivers results on the main thread, so the handlers can change
        // views.
        Subscription subscription = mineService.listAreaCode("4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAreaCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure hides only the regulation row; the people manage row is left
                        // alone.
                        rlRegulation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ListAreaCodeBean listAreaCodeBean) {
                        // Only result code "00" changes views; "91" calls ReLoginUtil.reLogin(),
                        // and any other code leaves every row as it is.
                        if ("00".equals(listAreaCodeBean.getResultCd())) {
                            if (listAreaCodeBean.getAreaCodeList() == null || listAreaCodeBean.getAreaCodeList().isEmpty()){
                                rlRegulation.setVisibility(View.GONE);
                            } else {
                                rlRegulation.setVisibility(View.VISIBLE);
                                // With exactly one area its name, code and admin id list are
                                // stored; with two or more areas the row shows but these fields
                                // keep their old values.
                                if (listAreaCodeBean.getAreaCodeList().size() == 1) {
                                    areaName = listAreaCodeBean.getAreaCodeList().get(0).getAreaName();
                                    areaCode = listAreaCodeBean.getAreaCodeList().get(0).getAreaCode();
                                    adminIdList = listAreaCodeBean.getAreaCodeList().get(0).getAdminIdList();
                                    // One admin id in that single area also shows the people
                                    // manage row, which isShowPersonnelManagement can later hide
                                    // again depending on its own response.
                                    if (listAreaCodeBean.getAreaCodeList().get(0).getAdminIdList().size() == 1){
                                        adminId = listAreaCodeBean.getAreaCodeList().get(0).getAdminIdList().get(0);
                                        rlPeopleManage.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if ("91".equals(listAreaCodeBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * 人员管理
     */
    private void isShowPersonnelManagement() {
        // Posts an empty Object as the request body; it runs from onCreateView and again on each
        // PersonnelManagementEvent.
        Subscription subscription = mineService.listAreaCodeV2(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAreaCodeV2Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides only the people manage row; the people list and learning
                        // rows keep their current state.
                        rlPeopleManage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ListAreaCodeV2Bean listAreaCodeV2Bean) {
                        if ("00".equals(listAreaCodeV2Bean.getResultCd())) {

                            // The people list row hides only when both lists are null or empty;
                            // for example an empty district list with one area entry still shows
                            // it.
                            if ((listAreaCodeV2Bean.getAreaCodePsoList() == null || listAreaCodeV2Bean.getAreaCodePsoList().isEmpty())
                                    && (listAreaCodeV2Bean.getAreaCodeList() == null || listAreaCodeV2Bean.getAreaCodeList().isEmpty())) {
                                rlPeopleList.setVisibility(View.GONE);
                            } else {
                                rlPeopleList.setVisibility(View.VISIBLE);
                            }

                            // The learning row is only ever set visible in this class, so when the
                            // district list is empty it keeps whatever state the layout gives it.
                            if (listAreaCodeV2Bean.getAreaCodePsoList() != null && !listAreaCodeV2Bean.getAreaCodePsoList().isEmpty() && listAreaCodeV2Bean.getAreaCodePsoList().size() > 0){
                                rlLearningData.setVisibility(View.VISIBLE);
                                // Exactly one district entry stores its code, name and admin ids
                                // and sets isDistrictAuthority, which nothing in this class sets
                                // back to false.
                                if (listAreaCodeV2Bean.getAreaCodePsoList().size() == 1){
                                    districtAreaCode = listAreaCodeV2Bean.getAreaCodePsoList().get(0).getAreaCode();
                                    districtAreaName = listAreaCodeV2Bean.getAreaCodePsoList().get(0).getAreaName();
                                    districtAdminIdList = listAreaCodeV2Bean.getAreaCodePsoList().get(0).getAdminIdList();
                                    isDistrictAuthority =true;
                                }

                            }

                            if (listAreaCodeV2Bean.getAreaCodeList() != null && !listAreaCodeV2Bean.getAreaCodeList().isEmpty()){
                                // Only a single area entry shows the people manage row and stores
                                // its values; with two or more entries this branch changes
                                // nothing.
                                if (listAreaCodeV2Bean.getAreaCodeList().size() == 1){
                                    rlPeopleManage.setVisibility(View.VISIBLE);
                                    requestCount = listAreaCodeV2Bean.getAreaCodeList().get(0).getRequestCount();
                                    newAreaName = listAreaCodeV2Bean.getAreaCodeList().get(0).getAreaName();
                                    areaCode = listAreaCodeV2Bean.getAreaCodeList().get(0).getAreaCode();
                                    // The street id always comes from the first admin, whatever
                                    // the admin count.
                                    streetId = listAreaCodeV2Bean.getAreaCodeList().get(0).getAdminVoList().get(0).getAdminId();
                                    // One admin stores the street name and leaves the badge
                                    // untouched; more admins show the request count as a badge
                                    // unless it is "0", so count "3" with two admins shows "3".
                                    if (listAreaCodeV2Bean.getAreaCodeList().get(0).getAdminVoList().size() == 1){
                                        streetName = listAreaCodeV2Bean.getAreaCodeList().get(0).getAdminVoList().get(0).getName();
                                    } else {
                                        if (!"0".equals(requestCount)){
                                            tvPeopleNumber.setText(requestCount);
                                            tvPeopleNumber.setVisibility(View.VISIBLE);
                                        } else {
                                            tvPeopleNumber.setVisibility(View.GONE);
                                        }
                                    }
                                }


                            }else {
                                // A null or empty area list hides the people manage row, even if
                                // isShowRegulation showed it earlier.
                                rlPeopleManage.setVisibility(View.GONE);
                            }


                        }

                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Tapping the header and tapping the profile row both open MyDataActivity.
     */
    @OnClick(R2.id.rl_fragment_mine)
    public void onRlFragmentMineClicked() {
        Intent intent = new Intent(getActivity(), MyDataActivity.class);
        startActivity(intent);
    }

    /**
     * 我的资料
     */
    @OnClick(R2.id.rl_profile)
    public void onRlProfileClicked() {
        Intent intent = new Intent(getActivity(), MyDataActivity.class);
        startActivity(intent);
    }

    /**
     * 消息
     */
    @OnClick(R2.id.rl_message)
    public void onRlMessageClicked() {
        // ARouter resolves the path string to the activity registered for it and starts it.
        ARouter.getInstance().build("/message/MessageActivity").navigation();
    }

    /**
     * 我的课堂
     */
    @OnClick(R2.id.rl_my_classroom)
    public void onRlMyClassroomClicked() {
        ARouter.getInstance().build("/class/ClassActivity").navigation();
    }

    /**
     * 监管
     */
    @OnClick(R2.id.rl_regulation)
    public void onRlRegulationClicked() {
        // BaseWebViewActivity reads the page title, address and close-mode flag from these Bundle
        // keys; close mode is passed as false.
        Bundle bundle = new Bundle();
        bundle.putString("key_web_view_title", "学习情况");
        bundle.putString("key_web_view_url", "https://www.campus-portal.example/campus/resources/wap/#/learningStatusForSC");
        bundle.putBoolean("key_web_view_close_mode", false);
        Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 学习情况
     */
    @OnClick(R2.id.rl_learning_data)
    public void onRlLearningDataClicked() {
        // districtAreaCode, districtAreaName and districtAdminIdList are set together with this flag in
        // isShowPersonnelManagement(), so they are non-null on this path.
        if (isDistrictAuthority) {
            // The district values stored by the personnel request go as extras, with the admin id
            // list passed as an ArrayList extra.
            ARouter.getInstance().build("/statistics/AreaAnalysisActivity")
                    .withString("areaCode", districtAreaCode)
                    .withString("areaName", districtAreaName)
                    .withStringArrayList("adminIdList", (ArrayList<String>) districtAdminIdList)
                    .navigation();
        } else {
            // Without district authority the region selection screen opens with no extras.
            ARouter.getInstance().build("/statistics/SelectRegionActivity").navigation();
        }
    }

    /**
     * 人员管理
     */
    @OnClick(R2.id.rl_people_manage)
    public void onRlPeopleManageClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("key_web_view_title", "人员管理");
        bundle.putString("key_web_view_url", "https://www.campus-portal.example/campus/resources/wap/#/memberManageForSC");
        bundle.putBoolean("key_web_view_close_mode", false);
        Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 人员列表
     */
    @OnClick(R2.id.rl_people_list)
    public void onRlPeopleListClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("key_web_view_title", "人员列表");
        bundle.putString("key_web_view_url", "https://www.campus-portal.example/campus/resources/wap/#/memberListForSC");
        bundle.putBoolean("key_web_view_close_mode", false);
        Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 药品经营权限
     */
    @OnClick(R2.id.rl_pharmacy_management)
    public void onRlPharmacyManagementClicked() {
        ARouter.getInstance().build("/regulation/PharmacyManagementActivity").navigation();
    }


    /**
     * 设置
     */
    @OnClick(R2.id.rl_setting)
    public void onRlSettingClicked() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }


    // 提供订阅方法
    @Subscribe
    public void UpdatePersonImg(UpdatePersonImgEvent updatePersonImgEvent) {
        // Saves the new image URL and nickname under the same keys showData reads, so a rebuilt
        // view shows them too.
        PreferencesUtils.putString(LCApplication.getInstance(), "USERIMG", updatePersonImgEvent.newImgUrl);
        PreferencesUtils.putString(LCApplication.getInstance(), "USERNAME", updatePersonImgEvent.nickName);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img)
                .centerCrop();
        // Glide.with(this) ties the load to the fragment's lifecycle, unlike the
        // application-scoped load in showData.
        Glide.with(this).load(updatePersonImgEvent.newImgUrl + "?x-oss-process=image/resize,w_240").apply(options).into(civUserImg);
        // Sets the plain nickname; the authority suffix that showData may add is not applied here.
        tvUserName.setText(updatePersonImgEvent.nickName);
    }

    /**
     * 更新人员管理数据
     * @param personnelManagementEvent
     */
    @Subscribe
    public void updatePersonnelManagementData(PersonnelManagementEvent personnelManagementEvent){
        // Reruns the personnel request so the rows, badge and stored district and area values
        // match the latest server data.
        isShowPersonnelManagement();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops bus events before unbind sets the view fields that the
        // handlers use to null.
        BusProvider.getInstance().unregister(this);
        unbinder.unbind();
    }
}
