/*
 * Settings hub. On creation it shows the installed version name and cache size, then asks the
 * server for the latest version and reveals an update marker when the version codes differ. Row
 * clicks open the password, phone, privacy and account-cancellation screens, clear the cache after
 * confirmation, open the dialer, or start an update check through a class loaded by name. Logout
 * clears local preferences and the push tags and alias, sends a logout request whose result is
 * ignored, opens the login route and calls ActivityManager.popAllActivity(). Requests run on the
 * io scheduler, deliver on the main thread and join compositeSubscription.
 */
package com.fenvonia.modulemine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.ActivityManager;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.CacheUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.ReflectUtils;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.R2;
import com.fenvonia.modulemine.bean.LogoutBean;
import com.fenvonia.modulemine.bean.SelectAppVersionBean;
import com.fenvonia.modulemine.constant.MineService;
import com.fenvonia.modulemine.entity.SelectAppVersionEntity;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    @BindView(R2.id.tb_setting)
    Toolbar tbSetting;
    @BindView(R2.id.tv_app_version_code)
    TextView tvAppVersionCode;
    @BindView(R2.id.rl_update_app)
    RelativeLayout rlUpdateApp;
    @BindView(R2.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R2.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R2.id.ll_contact)
    LinearLayout llContact;
    @BindView(R2.id.ll_update_password)
    LinearLayout llUpdatePassword;
    @BindView(R2.id.ll_update_phone)
    LinearLayout llUpdatePhone;
    @BindView(R2.id.tv_logout)
    TextView tvLogout;
    @BindView(R2.id.ll_privacy)
    LinearLayout llPrivacy;
    /**
     * Set in onCreate and read by updateApp's version comparison; it stays null if the package
     * lookup throws.
     */
    private PackageInfo pinfo;
    private MineService mineService;
    @BindView(R2.id.ll_account_cancellation)
    LinearLayout llAccountCancellation;
    @BindView(R2.id.tv_update_status)
    TextView tvUpdateStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tbSetting.setTitle("设置");
        setSupportActionBar(tbSetting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //App版本号
        try {
            // Looks up this app's own package. A NameNotFoundException is only logged, leaving the
            // version label as the layout defines it.
            pinfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            tvAppVersionCode.setText("当前版本：" + pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //缓存大小
        tvCacheSize.setText("缓存大小：" + CacheUtil.getCacheSize());
        // Created before updateApp because that request uses it.
        mineService = HttpMethod.getInstance(this).create(MineService.class);

        updateApp();
    }
    @OnClick(R2.id.ll_clear_cache)
    public void onLlClearCacheClicked() {
        // The dialog reads the size when it opens; after deletion the label is refreshed from
        // CacheUtil, so it shows what remains.
        AlertDialogWrapper.Builder dialog = new AlertDialogWrapper.Builder(SettingActivity.this);
        dialog.setIcon(R.mipmap.tips)
                .setCancelable(true)
                .setTitle("清除缓存")
                .setMessage("当前缓存大小：" + CacheUtil.getCacheSize())
                .setPositiveButton("确定清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheUtil.deleteCache();
                        tvCacheSize.setText("缓存大小：" + CacheUtil.getCacheSize());

                    }
                })
                .setNegativeButton("暂不清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R2.id.rl_update_app)
    public void onRlUpdateAppClicked() {
        //检查更新

        checkApkUpdate();
    }

    @OnClick(R2.id.ll_update_password)
    public void onLlUpdatePasswordClicked() {
        startActivity(new Intent(this, PasswordUpdateActivity.class));
    }

    @OnClick(R2.id.ll_update_phone)
    public void onLlUpdatePhoneClicked() {
        startActivity(new Intent(this, PhoneUpdateActivity.class));
    }

    @OnClick(R2.id.ll_privacy)
    public void onLlPrivacyClicked() {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    @OnClick(R2.id.ll_account_cancellation)
    public void onLlAccountCancellationClicked() {
        startActivity(new Intent(this, AccountCancellationActivity.class));
    }

    @OnClick(R2.id.tv_logout)
    public void onTvLogoutClicked() {

        // Order on confirm: close the dialog, clear local preferences, remove the push tags and
        // alias, send the logout request, open the login route, then pop activities. The request's
        // callbacks are empty, so the device is logged out locally whether or not the server call
        // succeeds.
        new AlertDialogWrapper.Builder(SettingActivity.this).setMessage("确定退出登录么?").setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            PreferencesUtils.clearParmanentPreferencesByKey(LCApplication.getInstance(), "teachFileNoRemind");
            PreferencesUtils.clearPreferences(LCApplication.getInstance());
            //注销推送注册
            JPushInterface.cleanTags(LCApplication.getInstance(), 1);
            JPushInterface.deleteAlias(LCApplication.getInstance(), 1);
            Subscription subscription = mineService.logout(new Object()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LogoutBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(LogoutBean resultBean) {

                        }
                    });
            compositeSubscription.add(subscription);

            ARouter.getInstance().build("/login/LoginActivity").navigation();

            ActivityManager.getActivityManager().popAllActivity();
        }).setNegativeButton("取消", (dialog, which) -> {
        }).show();
    }



    /**
     * Looks up the latest version for app type "15" and shows the update marker when it differs
     * from the installed version code.
     */
    private void updateApp() {
        SelectAppVersionEntity selectAppVersionEntity = new SelectAppVersionEntity();
        selectAppVersionEntity.setAppType("15");

        Subscription subscription = mineService.selectAppVersion(selectAppVersionEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectAppVersionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, and the update marker simply stays hidden.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SelectAppVersionBean selectAppVersionBean) {
                        if ("00".equals(selectAppVersionBean.getResultCd())) {
                            // Only the first list entry is compared; a null or empty list leaves
                            // the marker hidden. Any difference shows it, in either direction:
                            // installed 12 against server "11" shows it too. A non-numeric code
                            // makes parseInt throw inside onNext, which RxJava sends to the empty
                            // onError, so the marker stays hidden.
                            if (selectAppVersionBean.getData() != null && !selectAppVersionBean.getData().isEmpty()) {
                                if (!(pinfo.versionCode == Integer.parseInt(selectAppVersionBean.getData().get(0).getVersionCode()))) {
                                    tvUpdateStatus.setVisibility(View.VISIBLE);
                                }

                            }
                        }

                    }
                });

        compositeSubscription.add(subscription);
    }

    @OnClick(R2.id.ll_contact)
    public void onLlContactClicked() {
        // ACTION_DIAL only fills in the dialer for the user to confirm; it does not place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02100000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Resolves the updater class by its fully qualified name at run time, builds it with this
     * activity and false, then invokes updateApk. This file therefore has no compile-time
     * reference to that class.
     */
    private void checkApkUpdate() {
        ReflectUtils.reflect("com.fenvonia.moduleupdateapk.updateapk.CheckApkUpdate")
                .newInstance(this, false)
                .method("updateApk");
    }


}
