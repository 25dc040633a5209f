/*
 * Logs the user in again in the background with the LOGINID and PASSWORD saved in the "LearnClan"
 * preferences. The calls form a chain: login either opens the login screen or asks for the
 * registered roles. If role "1" is registered but not current, changeRole switches to it and then
 * calls login again with the same credentials. A failed login result shows a toast, clears
 * preferences and opens the login screen. Network errors are ignored at every step, so the chain
 * just stops with no message.
 */
package com.fenvonia.extra.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.GetRegisteredRoleBean;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.http.constant.ReLoginService;
import com.fenvonia.extra.http.entity.ChangeRoleToEntity;
import com.fenvonia.librarycommon.util.PreferencesUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：用于重新登录
 */

public class ReLoginUtil {
    /**
     * Name of the SharedPreferences file every credential read uses; it is public and not final,
     * so changing it redirects later reads.
     */
    public static String PREFERENCE_NAME = "LearnClan";

    /**
     * 重新登录（用当前上下文）
     */
    public static void reLogin() {
        // Uses the application instance as context, so it can be called without an activity.
        reLogin(LCApplication.getInstance());
    }

    /**
     * 重新登录
     *
     * @param context
     */
    public static void reLogin(Context context) {
        // Only USERINFO is checked; LOGINID and PASSWORD are read with a null default and sent as
        // they are.
        if (haveUserInfo(context)) {
            login(context,
                    getString(context, "LOGINID"),
                    getString(context, "PASSWORD"));
        }
    }

    private static boolean haveUserInfo(Context context) {
        // Only an absent key gives false; the stored value itself is not inspected.
        if (getString(context, "USERINFO") != null) {
            return true;
        } else {
            return false;
        }
    }

    private static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    private static String getString(Context context, String key, String defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defValue);
    }

    /**
     * 登录
     * @param context
     * @param id
     * @param password
     */
    private static void login(final Context context, final String id, final String password) {
        // The request runs on an IO thread and its result is handled on the main thread; the third
        // argument "15" is passed unchanged.
        HttpMethod.getInstance(context).create(ReLoginService.class)
                .loginForMobileApp(id, password, "15")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginForMobileMSABean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LoginForMobileMSABean loginForMobileMSABean) {
                        // Success with current role "1" opens the login screen, and success with
                        // any other role goes on to the role check. A result other than "00", or
                        // "00" with no login info, lands in the failure branch.
                        if ("00".equals(loginForMobileMSABean.getResultCd()) && loginForMobileMSABean.getLoginInfo() != null && "1".equals(loginForMobileMSABean.getLoginInfo().getCurrentMemberRole())) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        } else if ("00".equals(loginForMobileMSABean.getResultCd()) && loginForMobileMSABean.getLoginInfo() != null && !"1".equals(loginForMobileMSABean.getLoginInfo().getCurrentMemberRole())) {
                            getRegisteredRole(context, id, password);
                        } else {
                            // The toast tells the user that the name or password has changed and
                            // they must log in again.
                            ToastUtil.showShortToast("用户名或密码已更改，请您重新登录！");
                            PreferencesUtils.clearPreferences(context);
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }
                });
    }

    /**
     * 获取注册角色
     *
     * @param context
     * @param id
     * @param password
     */
    private static void getRegisteredRole(final Context context, final String id, final String password) {
        // The request body is a bare new Object(), and only a "00" result is acted on.
        HttpMethod.getInstance(context)
                .create(ReLoginService.class)
                .getRegisteredRole(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRegisteredRoleBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GetRegisteredRoleBean getRegisteredRoleBean) {
                        if ("00".equals(getRegisteredRoleBean.getResultCd())) {
                            // Switches to role "1" only when it is registered and not already
                            // current. When it is neither registered nor current, the toast asks
                            // the user to register the student role on the website. If "1" is
                            // already current, nothing happens.
                            if (getRegisteredRoleBean.getData().contains("1") && !"1".equals(getRegisteredRoleBean.getNowRole())) {
                                changeRole(context, "1", id, password);
                            } else if (!"1".equals(getRegisteredRoleBean.getNowRole())) {
                                ToastUtil.showShortToast("您还没有注册过学生这个角色，请到我们的官网注册");
                            }
                        }
                    }
                });

    }

    /**
     * 切换角色
     *
     * @param context
     * @param role
     * @param id
     * @param password
     */
    private static void changeRole(final Context context, String role, final String id, final String password) {
        ReLoginService reLoginService = HttpMethod.getInstance(context).create(ReLoginService.class);
        ChangeRoleToEntity changeRoleToEntity = new ChangeRoleToEntity();
        changeRoleToEntity.setMemberRoleType(role);
        // On a "00" result login runs again with the same credentials, restarting the chain; any
        // other result or an error ends it silently.
        reLoginService.changeRole(changeRoleToEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if ("00".equals(resultBean.getResultCd())) {
                            login(context, id, password);
                        }
                    }
                });
    }
}
