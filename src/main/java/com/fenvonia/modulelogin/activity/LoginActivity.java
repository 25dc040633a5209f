/*
 * Runs the login screen. On start it checks whether privacy consent is stored. It then either
 * signs in silently with credentials saved by an earlier successful login or reveals the login
 * form over the splash layout. A manual login is checked locally, Base64-encoded and sent through
 * LoginService with role "15". A success response with role "1" is written to preferences, sets a
 * JPush alias and class tags, updates a short history of username/password pairs and routes to the
 * main screen. That history feeds a drop-down under the username field, and a layout listener
 * records the visible height while the keyboard is up.
 */
package com.fenvonia.modulelogin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.activity.ActivityStackManager;
import com.fenvonia.extra.bean.ULoginListBean;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.extra.jpush.JpushUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.extra.util.UserInfoUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.ReflectUtils;
import com.fenvonia.librarycommon.util.WxUtils;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.R2;
import com.fenvonia.modulebbs.bean.ClassBean;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.modulelogin.dialog.PrivacyPolicyDialog;
import com.fenvonia.modulelogin.entity.ListClassEntity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every request made here is added to compositeSubscription, which is inherited from BaseActivity.
 */
public class LoginActivity extends BaseActivity {

    /**
     * 数据请求
     */
    private LoginService loginService;
    /**
     * 获取到的历史登录用户名集合 最新登录的用户名在最后面 如需对应密码只需同时引入当前集合
     */
    private List<ULoginListBean.ULoginBean> uLoginBeanList;
    /**
     * 历史登录用户名
     */
    private ListView mListView;
    /**
     * 历史登录用户名 pup
     */
    private PopupWindow mPopup;

    /**
     * Bound fields cannot be private because LoginActivity_ViewBinding assigns them directly; they
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R2.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R2.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_register)
    TextView tvRegister;
    @BindView(R2.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R2.id.ll_login)
    LinearLayout llLogin;
    @BindView(R2.id.iv_show_popupwindow)
    ImageView ivShowPopupwindow;
    @BindView(R2.id.iv_maintain)
    ImageView ivMaintain;
    @BindView(R2.id.til_login_username)
    TextInputLayout tilLoginUsername;
    @BindView(R2.id.til_login_password)
    TextInputLayout tilLoginPassword;
    @BindView(R2.id.cl_splash)
    ConstraintLayout clSplash;


    /**
     * The login button runs the same validation path as the keyboard Done action on the password
     * field.
     */
    @OnClick(R2.id.tv_login)
    public void onTvLoginClicked() {
        attemptLogin();
    }

    @OnClick(R2.id.tv_register)
    public void onTvRegisterClicked() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @OnClick(R2.id.tv_forget_password)
    public void onTvForgetPasswordClicked() {
        startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loginService must exist before login() or getClassData() runs, and both can be reached
        // from this method or from callbacks it sets up.
        loginService = HttpMethod.getInstance(LCApplication.getInstance()).create(LoginService.class);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the bindings look up required views in the
        // window's decor view and fail if the layout is not set yet.
        ButterKnife.bind(this);

        // Without stored consent, the dialog is shown and JCollection authorization is turned off,
        // so JPush, WeChat and Bugly initialisation waits for the Agree button. With consent, they
        // start at once.
        if (!PreferencesUtils.getPrivacyPolicyBoolean(LCApplication.getInstance(), "isPrivacyPolicy")) {
            showPrivacyPolicy();
            JCollectionAuth.setAuth(LoginActivity.this, false);
        } else {
            JPushInterface.init(LoginActivity.this);
            JCollectionAuth.setAuth(LoginActivity.this, true);
            WxUtils.INSTANCE.initWxApi();
            CrashReport.initCrashReport(getApplicationContext());
        }
        // The login history is stored under "UUSERNAME" as Gson JSON of ULoginListBean; when it is
        // absent the field stays null and the username drop-down never appears.
        String uUserName = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "UUSERNAME");
        if (uUserName != null) {
            uLoginBeanList = new Gson().fromJson(uUserName, ULoginListBean.class).getuLoginBeanList();
        }
        // Silent login needs saved user info plus non-empty LOGINID and PASSWORD. These hold the
        // already Base64-encoded values that login() stored on an earlier success, so they go to
        // the server unchanged. The null history arguments keep this path from touching the
        // history list, and the splash stays visible until a failure callback in login() hides it.
        if (UserInfoUtil.haveUserInfo() && !TextUtils.isEmpty(PreferencesUtils.getString(LoginActivity.this, "LOGINID"))
                && !TextUtils.isEmpty(PreferencesUtils.getString(LoginActivity.this, "PASSWORD"))) {
            //如果有用户信息则直接用保存的登录名和密码登陆
            login(PreferencesUtils.getString(LoginActivity.this, "LOGINID"), PreferencesUtils.getString(LoginActivity.this, "PASSWORD"), null, null);
        } else {
            // Manual path: show the form, hide the splash and leave fullscreen mode.
            llLogin.setVisibility(View.VISIBLE);
            clSplash.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //没有隐私协议授权则不检查更新
            if (PreferencesUtils.getPrivacyPolicyBoolean(LCApplication.getInstance(), "isPrivacyPolicy")) {
                checkApkUpdate();
            }
        }
    }

    /**
     * Kept in a field so the anonymous button listeners can dismiss the same dialog instance.
     */
    private PrivacyPolicyDialog privacyPolicyDialog;

    /**
     * 隐私协议
     */
    private void showPrivacyPolicy() {
        privacyPolicyDialog = new PrivacyPolicyDialog(LoginActivity.this);
        privacyPolicyDialog.setPrivacyPolicyListener();
        // Not cancelable, so the user must press Agree or Disagree; Disagree closes this activity.
        privacyPolicyDialog.setCancelable(false);
        privacyPolicyDialog.setDisagreeListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                privacyPolicyDialog.dismiss();
                finish();
            }
        });
        privacyPolicyDialog.setAgreeListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Consent is persisted first, so the next onCreate takes the initialised branch
                // directly. The services started in onCreate's consented branch are then started
                // here, followed by the update check that onCreate skipped.
                PreferencesUtils.putPrivacyPolicyBoolean(LCApplication.getInstance(), "isPrivacyPolicy", true);
                privacyPolicyDialog.dismiss();
                //初始化并注册到微信
                WxUtils.INSTANCE.initWxApi();
                //初始化极光推送
                JPushInterface.init(LoginActivity.this);
                JCollectionAuth.setAuth(LoginActivity.this, true);
                //初始化腾讯bugly
                CrashReport.initCrashReport(getApplicationContext());
                checkApkUpdate();
            }
        });
        privacyPolicyDialog.show();
    }

    /**
     * 设置监听事件
     */
    private void setLisenter() {
        // Every change to the username text refilters the history drop-down by the new text.
        etLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                showPopupwindow(s.toString());
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        // The keyboard Done action on the password field submits like the login button; any other
        // action returns false so the system handles it.
        etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
        //添加界面布局改变监听事件
        llLogin.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 尝试登陆
     */
    private void attemptLogin() {
        // 重置错误.
        etLoginUsername.setError(null);
        etLoginPassword.setError(null);

        // 读取用户登录数据
        String username = etLoginUsername.getText().toString();
        String password = etLoginPassword.getText().toString();

        // cancel records any failed check. focusView ends on the last failing field, and because
        // the username is checked after the password, an empty username takes focus when both
        // fail.
        boolean cancel = false;
        View focusView = null;

        // 检查密码
        if (TextUtils.isEmpty(password)) {
            // Errors appear on the TextInputLayout wrappers; the branches that set "" clear a
            // message left by an earlier attempt.
            tilLoginPassword.setError("此项不可为空！");
            focusView = etLoginPassword;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            tilLoginPassword.setError("密码长度太短！");
            focusView = etLoginPassword;
            cancel = true;
        } else {
            tilLoginPassword.setError("");
        }

        // 检查用户名
        if (TextUtils.isEmpty(username)) {
            tilLoginUsername.setError("此项不可为空！");
            focusView = etLoginUsername;
            cancel = true;
        } else {
            tilLoginUsername.setError("");
        }

        // When validation passes, both strings are Base64-encoded from their default-charset bytes
        // for the request, while the raw username and password go along as the history entry to
        // store.
        if (cancel) {
            // 出现错误不执行登录并焦点放到错误控件上
            focusView.requestFocus();
        } else {
            // 登陆帐号 用户名和密码进行Base64加密  用户role为15
            login(Base64.encodeToString(username.getBytes(), Base64.DEFAULT), Base64.encodeToString(password.getBytes(), Base64.DEFAULT), username, password);
        }
    }

    private boolean isPasswordValid(String password) {
        // Needs at least six characters: "abcde" (5) fails and "abcdef" (6) passes.
        return password.length() > 5;
    }

    /**
     * @param username  用户名
     * @param password  密码
     * @param uUserName 历史登录用户名
     * @param uPassword 历史登录用户名密码
     */
    private void login(String username, final String password, @Nullable String uUserName,
                       @Nullable String uPassword) {
        // Final copies are captured by the anonymous Subscriber. loginUserName and loginPassword
        // are the values sent to the server and are later saved as LOGINID and PASSWORD.
        final String historyUserName = uUserName;
        final String historyPassword = uPassword;
        final String loginUserName = username;
        final String loginPassword = password;
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // view updates inside them happen on the UI thread.
        Subscription subscription = loginService.loginForMobileApp(username, password, "15")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginForMobileMSABean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Only a 404 reveals the maintenance image, and other HTTP errors show no
                        // message. Non-HTTP failures go to a snackbar anchored on the login
                        // button, and every error path then restores the form.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 404) {
                                ivMaintain.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ThrowableUtil.showSnackBar(e, tvLogin);
                        }
                        llLogin.setVisibility(View.VISIBLE);
                        clSplash.setVisibility(View.GONE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    @Override
                    public void onNext(final LoginForMobileMSABean loginForMobileMSABean) {
                        // Success needs result code "00", a non-null loginInfo and current role
                        // "1". A "00" response with any other role shows the server message and
                        // leaves the user on the form, just like an outright failure.
                        if ("00".equals(loginForMobileMSABean.getResultCd()) && loginForMobileMSABean.getLoginInfo() != null) {
                            // 登陆成功
                            // 判断当前角色是否为1
                            if ("1".equals(loginForMobileMSABean.getLoginInfo().getCurrentMemberRole())) {
                                //保存用户信息
                                PreferencesUtils.putString(LCApplication.getInstance(), "USERINFO", new Gson().toJson(loginForMobileMSABean.getLoginInfo()));
                                //保存用户头像
                                PreferencesUtils.putString(LCApplication.getInstance(), "USERIMG", loginForMobileMSABean.getLoginInfo().getMemberImageUrl());
                                //保存用户当前角色
                                PreferencesUtils.putString(LCApplication.getInstance(), "NOWROLE", loginForMobileMSABean.getLoginInfo().getCurrentMemberRole());
                                //保存用户名称 与用户可见名称区分
                                PreferencesUtils.putString(LCApplication.getInstance(), "USERNAME", loginForMobileMSABean.getLoginInfo().getMemberName());
                                //保存用户登录名
                                PreferencesUtils.putString(LCApplication.getInstance(), "LOGINID", loginUserName);
                                //用户登录 密码
                                PreferencesUtils.putString(LCApplication.getInstance(), "PASSWORD", loginPassword);
                                //用户角色id
                                PreferencesUtils.putString(LCApplication.getInstance(), "CURRENTMEMBERROLEID", loginForMobileMSABean.getLoginInfo().getCurrentMemberRoleId());
                                //如果含有51的角色 则保存药品管理权限
                                if (loginForMobileMSABean.getMsaRoleTypeList().contains("51")) {
                                    // This flag is only ever set to true here; nothing on this
                                    // path clears it for a later login without role type "51".
                                    PreferencesUtils.putBoolean(LCApplication.getInstance(), "PHARMACYJURISDICTION", true);
                                }
                                // 保存用户登录名和密码
                                if (historyUserName != null) {
                                    // History is updated only for manual logins, where
                                    // historyUserName is the raw typed text. The stored JSON is
                                    // read again here instead of using uLoginBeanList.
                                    String uUserName = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "UUSERNAME");
                                    if (uUserName != null) {
                                        ULoginListBean uLoginListBean = new Gson().fromJson(uUserName, ULoginListBean.class);
                                        List<ULoginListBean.ULoginBean> listLoginBeans = uLoginListBean.getuLoginBeanList();
                                        ULoginListBean.ULoginBean thisLoginBean = null;
                                        boolean isInList = false;
                                        // The whole list is scanned, so if a name appears more
                                        // than once, the last match is the one removed.
                                        for (ULoginListBean.ULoginBean uLoginBean : listLoginBeans) {
                                            if (uLoginBean.getuUserName().equals(historyUserName)) {
                                                thisLoginBean = uLoginBean;
                                                isInList = true;
                                            }
                                        }
                                        // 历史存储数据中存在
                                        if (isInList) {
                                            // 当前账号历史账号信息
                                            if (thisLoginBean != null && listLoginBeans.contains(thisLoginBean)) {
                                                // Removing and then re-appending moves this account
                                                // to the end, which keeps the newest login last as
                                                // showPopupwindow expects.
                                                listLoginBeans.remove(thisLoginBean);
                                            }
                                            ULoginListBean.ULoginBean newLoginBean = new ULoginListBean.ULoginBean();
                                            newLoginBean.setuUserName(historyUserName);
                                            newLoginBean.setuPassword(historyPassword);
                                            //历史登录记录达到五条则替换第五条
                                            if (listLoginBeans.size() >= 5) {
                                                // With five or more entries, index 4 is overwritten
                                                // instead of the list growing. For example, with
                                                // five stored names that exclude this user, the
                                                // fifth is replaced, the size stays 5 and the new
                                                // name is last. An existing user is removed first,
                                                // so a list of five drops to four and takes the
                                                // append branch.
                                                listLoginBeans.set(4, newLoginBean);
                                            } else {
                                                listLoginBeans.add(newLoginBean);
                                            }
                                        } else {
                                            ULoginListBean.ULoginBean newLoginBean = new ULoginListBean.ULoginBean();
                                            newLoginBean.setuUserName(historyUserName);
                                            newLoginBean.setuPassword(historyPassword);
                                            // The same cap applies when the name was not in the
                                            // history.
                                            if (listLoginBeans.size() >= 5) {
                                                listLoginBeans.set(4, newLoginBean);
                                            } else {
                                                listLoginBeans.add(newLoginBean);
                                            }
                                        }
                                        //保存更新后的登录记录
                                        PreferencesUtils.putPermanentString(LCApplication.getInstance(), "UUSERNAME", new Gson().toJson(uLoginListBean));
                                    } else {
                                        // No stored history yet, so a one-entry list is started.
                                        ULoginListBean uLoginListBean = new ULoginListBean();
                                        List<ULoginListBean.ULoginBean> listLoginBeans = new ArrayList<>();
                                        ULoginListBean.ULoginBean newLoginBean = new ULoginListBean.ULoginBean();
                                        newLoginBean.setuUserName(historyUserName);
                                        newLoginBean.setuPassword(historyPassword);
                                        listLoginBeans.add(newLoginBean);
                                        uLoginListBean.setuLoginBeanList(listLoginBeans);
                                        //保存更新后的登录记录
                                        PreferencesUtils.putPermanentString(LCApplication.getInstance(), "UUSERNAME", new Gson().toJson(uLoginListBean));
                                    }
                                }
                                //将登陆成功返回的管理员id保存起来
                                String adminId = loginForMobileMSABean.getAdminId();
                                // A literal "null" string is treated like a missing id, which
                                // clears any ADMINID left from an earlier session.
                                if (adminId != null && !"null".equals(adminId)) {
                                    PreferencesUtils.putString(LCApplication.getInstance(), "ADMINID", adminId);
                                } else {
                                    PreferencesUtils.clearPreferencesByKey(LCApplication.getInstance(), "ADMINID");
                                }
                                //推送设置别名
                                JpushUtil.mHandler.sendMessage(JpushUtil.mHandler.obtainMessage(JpushUtil.MSG_SET_ALIAS, loginForMobileMSABean.getLoginInfo().getLoginId()));

                                //登录完成之后获取班级信息
                                getClassData(getDefaultListClassEntity());

                                // The keyboard is hidden and fullscreen is cleared before routing
                                // to the main screen.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(etLoginPassword.getWindowToken(), 0);

                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                                // 跳转到主界面
                                ARouter.getInstance().build("/main/MainActivity").navigation();

                                //腾讯Bugly设置用户id
                                CrashReport.setUserId(loginForMobileMSABean.getLoginInfo().getCurrentMemberRoleId());
                            } else {
                                // Reached when the role is not "1": the form is shown again with
                                // the server's message.
                                llLogin.setVisibility(View.VISIBLE);
                                clSplash.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                                ToastUtil.showShortToast(loginForMobileMSABean.getResultMsg());
                            }
                        } else {
                            // 登陆失败
                            llLogin.setVisibility(View.VISIBLE);
                            clSplash.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                            ToastUtil.showShortToast(loginForMobileMSABean.getResultMsg());
                        }
                    }
                });
        // The subscription is registered with the activity's other subscriptions.
        compositeSubscription.add(subscription);
    }

    /**
     * 获取默认列表及非查询结果参数
     *
     * @return 获取查询班级数据
     */
    private ListClassEntity getDefaultListClassEntity() {
        // An empty search text asks listClass for every class, and their ids become push tags.
        ListClassEntity listClassEntity = new ListClassEntity();
        //登陆完获取班级信息 默认查询全部 查询所有班级信息 用于打标签
        listClassEntity.setSearchText("");
        return listClassEntity;
    }

    /**
     * Fetches the classes and turns their ids into a comma-joined string saved under "tag", plus a
     * tag set sent to JpushUtil's handler. Errors and empty results are ignored, which leaves
     * earlier tags as they were.
     */
    private void getClassData(@NonNull ListClassEntity listClassEntity) {
        Subscription subscription = loginService.listClass(listClassEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {

                    }

                    @Override
                    public void onNext(final ClassBean classBean) {
                        if ("00".equals(classBean.getResultCd()) && classBean.getData() != null && !classBean.getData().isEmpty()) {
                            // The set drops duplicate ids, and its iteration order is unspecified.
                            // For example, ids 3, 7, 3 give {3, 7}, the loop builds "3,7," and the
                            // substring removes the trailing comma to give "3,7" or "7,3".
                            Set<String> tagSet = new HashSet<>();
                            for (final ClassBean.DataBean dataBean : classBean.getData()) {
                                //使用set 去重
                                tagSet.add(dataBean.getClassId() + "");
                            }
                            String tag = new String();
                            for (String classTag : tagSet) {
                                tag += classTag + ",";
                            }
                            tag = tag.substring(0, tag.length() - 1);
                            PreferencesUtils.putString(LCApplication.getInstance(), "tag", tag);
                            //推送设置班级标签
                            JpushUtil.mHandler.sendMessage(JpushUtil.mHandler.obtainMessage(JpushUtil.MSG_SET_TAGS, tagSet));
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen and finishes tracked activities through
        // ActivityStackManager; the default back handling is not called.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        ActivityStackManager.getInstance().finishAllActivityWithoutClose();
    }

    @OnClick(R2.id.iv_show_popupwindow)
    public void onIvShowPopupwindowClicked() {
        // An empty filter lists every history name except an empty one.
        showPopupwindow("");
    }

    /**
     * 显示PopupWindow 历史用户名
     */
    private void showPopupwindow(final String str) {
        // An entry is listed when its name contains the typed text but differs from it, because an
        // exact match is already in the field. For example, with history "ab", "abc", "x1" and
        // text "ab", only "abc" is listed.
        if (uLoginBeanList != null) {
            //存储历史登陆用户名
            final List<String> list = new ArrayList<>();
            //存储历史登陆对象
            final List<ULoginListBean.ULoginBean> uLoginBeans = new ArrayList<>();
            for (ULoginListBean.ULoginBean uLoginBean : uLoginBeanList) {
                //匹配当前编辑框内输入用户名和数据库存储的用户名
                if (uLoginBean.getuUserName().contains(str) && !uLoginBean.getuUserName().equals(str)) {
                    list.add(uLoginBean.getuUserName());
                    uLoginBeans.add(uLoginBean);
                }
            }
            //过滤与编辑框内输入的用户名不同的历史登录用户名
            if (!uLoginBeans.isEmpty()) {
                //将最新的登陆用户名移到最上面
                Collections.reverse(uLoginBeans);
                // Stored history keeps the newest login last, so both parallel lists are reversed
                // to put it on top while names and beans stay aligned by position for the click
                // handler.
                Collections.reverse(list);
                //清空编辑框内密码
                etLoginPassword.setText("");
                //实例化适配器
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(LoginActivity.this, R.layout.simple_dropdown_item_1line, list);
                //实例化ListView
                mListView = new ListView(LoginActivity.this);
                mListView.setAdapter(adapter);
                //设置listview 的点击事件
                mListView.setOnItemClickListener((parent, view, position, id) -> {
                    // Picking a row fills in the username with the cursor at the end, then the
                    // saved raw password. Setting the username fires the text watcher, which can
                    // rebuild mPopup and clear the password before the next line refills it. The
                    // dismiss then closes whichever popup mPopup holds at that moment.
                    etLoginUsername.setText(uLoginBeans.get(position).getuUserName());
                    etLoginUsername.setSelection(etLoginUsername.getText().length());
                    etLoginPassword.setText(uLoginBeans.get(position).getuPassword());
                    mPopup.dismiss();
                });

                //展示listview的PopupWindow
                //设置动态长度
                int width = etLoginUsername.getWidth();
                // Only one drop-down shows at a time: a popup that is still showing is closed
                // before the field is replaced.
                if (mPopup != null && mPopup.isShowing()) {
                    mPopup.dismiss();
                }
                // The width follows the username field so the list lines up under it.
                mPopup = new PopupWindow(mListView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg));
                //设置可触摸
                mPopup.setOutsideTouchable(true);
                // Set non-focusable after construction, so the username field keeps keyboard input
                // and typing keeps refiltering.
                mPopup.setFocusable(false);
                mPopup.showAsDropDown(etLoginUsername, 0, 0);
            }
        }
    }

    /**
     * Saves the visible window height under "displayHight" whenever the keyboard appears to be
     * open.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        //当键盘弹出隐藏的时候会 调用此方法。
        @Override
        public void onGlobalLayout() {
            final Rect rect = new Rect();
            //获取当前界面可视部分
            LoginActivity.this.llLogin.getWindowVisibleDisplayFrame(rect);
            //获取可视部分的高度
            int screenHeight = rect.bottom - rect.top;
            boolean keyboardShow = true;
            // The keyboard counts as open when the visible frame is under 80% of llLogin's height.
            // For example, llLogin at 2000 px with 1400 px visible gives 0.7, so 1400 is saved;
            // 1900 px visible gives 0.95, so nothing is stored.
            if ((double) screenHeight / llLogin.getHeight() < 0.8) {
                keyboardShow = true; // 超过屏幕五分之一则表示弹出了输入法
            } else {
                keyboardShow = false;
            }
            if (keyboardShow) {
                //键盘弹出的时候保存可视高度
                PreferencesUtils.putInt(LCApplication.getInstance(), "displayHight", screenHeight);
            }
        }
    };

    /**
     * Makes sure setLisenter adds its listeners only once, not again each time focus returns.
     */
    private boolean listenersSet;

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Listeners are attached only once the window has focus, so username changes before then
        // do not open the popup.
        if (hasFocus && !listenersSet) {
            listenersSet = true;
            setLisenter();
        }
    }

    /**
     * apk 更新
     */
    private void checkApkUpdate() {
        //通过反射获取更新模块的对象和方法
        ReflectUtils.reflect("com.fenvonia.moduleupdateapk.updateapk.CheckApkUpdate").newInstance(LoginActivity.this, true).method("updateApk");
    }

    @Override
    protected void onDestroy() {
        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), hence the version
        // check; the null check covers an activity destroyed before binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && llLogin != null) {
            llLogin.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }
}
