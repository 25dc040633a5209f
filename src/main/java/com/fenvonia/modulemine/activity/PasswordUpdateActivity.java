/*
 * Lets the user change their password in two server steps. attemptRePassword checks the three
 * input fields on the device and reports only the first problem it finds. If the input is valid,
 * it shows a progress dialog and calls checkPassword, which asks the server to confirm the old
 * password; on success that call chains into rePassword, which sends the update. A successful
 * update stores the new password in preferences and closes the screen. Both requests run on the io
 * scheduler, deliver their results on the main thread, and are added to the inherited
 * compositeSubscription.
 */
package com.fenvonia.modulemine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.R2;
import com.fenvonia.modulemine.constant.MineService;
import com.fenvonia.modulemine.entity.UpdatePasswordForPersonEntity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordUpdateActivity extends BaseActivity {

    @BindView(R2.id.tb_password_update)
    Toolbar tbPasswordUpdate;
    @BindView(R2.id.et_old_password)
    EditText etOldPassword;
    @BindView(R2.id.et_new_password)
    EditText etNewPassword;
    @BindView(R2.id.et_re_new_password)
    EditText etReNewPassword;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in onCreate, so it must exist before the submit button can start either request.
     */
    private MineService mineService;
    /**
     * Created in attemptRePassword and shared by both request callbacks, which dismiss it.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_update);
        // Binding must come before the toolbar calls below, because the fields are null until
        // then.
        ButterKnife.bind(this);

        tbPasswordUpdate.setTitle("密码修改");
        setSupportActionBar(tbPasswordUpdate);
        // getSupportActionBar returns the toolbar just set, so it is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mineService = HttpMethod.getInstance(LCApplication.getInstance()).create(MineService.class);

    }

    @OnClick(R2.id.tv_submit)
    void tvSubmitOnClick() {
        attemptRePassword();
    }

    /**
     * 修改个人密码
     */
    private void attemptRePassword() {

        //先将所有错误消息清除
        etOldPassword.setError(null);
        // Clearing errors first keeps messages from an earlier attempt from staying on fields that
        // are now valid.
        etNewPassword.setError(null);
        etReNewPassword.setError(null);

        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String renewPassword = etReNewPassword.getText().toString();

        View focusView = null;
        boolean cancel = false;

        // 判断是否为空
        if (TextUtils.isEmpty(oldPassword)) {
            etOldPassword.setError("此项不可为空");
            focusView = etOldPassword;
            cancel = true;
        } else if (TextUtils.isEmpty(newPassword)) {
            etNewPassword.setError("此项不可为空");
            focusView = etNewPassword;
            cancel = true;
        } else if (TextUtils.isEmpty(renewPassword)) {
            etReNewPassword.setError("此项不可为空");
            focusView = etReNewPassword;
            cancel = true;
        } else if (!isPasswordValid(oldPassword)) {
            etOldPassword.setError("密码长度太短");
            focusView = etOldPassword;
            cancel = true;
        } else if (!isPasswordValid(newPassword)) {
            etNewPassword.setError("密码长度太短");
            focusView = etNewPassword;
            cancel = true;
        } else if (!isPasswordValid(renewPassword)) {
            etReNewPassword.setError("密码长度太短");
            focusView = etReNewPassword;
            cancel = true;
        } else if (!newPassword.equals(renewPassword)) {
            etReNewPassword.setError("两次密码不一致");
            focusView = etReNewPassword;
            cancel = true;
        }

        //判断是继续进行还是出现错误
        if (cancel) {
            // focusView is always non-null here, because every branch that sets cancel also sets
            // focusView.
            focusView.requestFocus();
        } else {
            // The dialog cannot be dismissed by tapping outside it and shows an indeterminate
            // spinner until a request callback dismisses it.
            materialDialog = new MaterialDialog.Builder(this)
                    .canceledOnTouchOutside(false)
                    .content("请稍等...")
                    .progress(true, 0)
                    .show();
            //执行修改密码异步任务
            checkPassword(oldPassword, newPassword);
        }
    }

    /**
     * Sends only the old password; the new one is passed along so the next step can use it.
     */
    private void checkPassword(final String oldPassword, final String newPassword) {
        Subscription subscription = mineService.checkPassword(oldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        materialDialog.dismiss();
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        // The dialog is dismissed before the result code is checked, so the update
                        // request started from here runs with no progress dialog on screen.
                        materialDialog.dismiss();
                        // Comparing from the constant side means a null result code causes no
                        // exception and falls through to the wrong-old-password message, just like
                        // any code other than "00" or "91".
                        if ("00".equals(bean.getResultCd())) {
                            rePassword(oldPassword, newPassword);
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(tbPasswordUpdate, "旧密码不正确！", R.color.colorWarning);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void rePassword(final String oldPassword, final String newPassword) {
        //将要更新的基本信息封装为实体类
        final UpdatePasswordForPersonEntity entity = new UpdatePasswordForPersonEntity();
        entity.setOldpassword(oldPassword);
        entity.setNewpassword(newPassword);

        // This check runs only after the server has accepted the old password. When the two
        // passwords match, no update request is sent and the progress dialog is already gone.
        if (oldPassword.equals(newPassword)) {
            SnackBarUtil.show(tbPasswordUpdate, "新旧密码相同！", R.color.colorWarning);
        } else {
            Subscription subscription = mineService.updatePasswordForPerson(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            materialDialog.dismiss();
                            ThrowableUtil.showSnackBar(e, tvSubmit);
                        }

                        @Override
                        public void onNext(ResultBean bean) {
                            materialDialog.dismiss();
                            if ("00".equals(bean.getResultCd())) {
                                // The toast, the saved password and finish run in a later
                                // main-thread message, because this Handler is created on the main
                                // thread where observeOn delivers the result.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShortToast("密码修改成功！");
                                        // Stored Base64-encoded, as LoginActivity stores it for the next login.
                                        PreferencesUtils.putString(LCApplication.getInstance(), "PASSWORD", Base64.encodeToString(newPassword.getBytes(), Base64.DEFAULT));
                                        // finish comes after the preference write, so the stored
                                        // password is already updated when the screen closes.
                                        finish();
                                    }
                                });
                            } else if ("91".equals(bean.getResultCd())) {
                                ReLoginUtil.reLogin();
                            } else {
                                SnackBarUtil.show(tbPasswordUpdate, "密码修改失败！", R.color.colorWarning);
                            }
                        }
                    });
            compositeSubscription.add(subscription);
        }
    }

    private boolean isPasswordValid(String password) {
        // Strictly greater than five, so six characters is the shortest length accepted.
        return password.length() > 5;
    }
}
