/*
 * Runs a password-reset screen. On create it loads a Base64 picture captcha and resumes any SMS
 * cooldown whose end time was saved in preferences. Tapping send-code validates the phone and
 * captcha fields, asks the server whether the phone is registered, and then requests an SMS code.
 * On success it starts a 60-second countdown and stores its end time, so reopening the screen
 * resumes it. Submit validates the phone, SMS code and both passwords, then posts the reset; every
 * request runs on the io scheduler, returns on the main thread and is added to the inherited
 * compositeSubscription.
 */
package com.fenvonia.modulelogin.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.bean.GetIdentifyCodeBean;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.modulelogin.entity.SendVerCodeForAppEntity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_codes)
    EditText etCodes;
    @BindView(R.id.tv_get_codes)
    TextView tvGetCodes;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_picture_codes)
    EditText etPictureCodes;
    @BindView(R.id.til_picture_codes)
    TextInputLayout tilPictureCodes;
    @BindView(R.id.iv_picture_codes)
    ImageView ivPictureCodes;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.til_repassword)
    TextInputLayout tilRepassword;
    @BindView(R.id.til_codes)
    TextInputLayout tilCodes;
    private LoginService loginService;
    /**
     * clanForgetEndTime is set after a successful send; savedClanForgetEndTime is what onCreate
     * reads back. Both are compared with TimeUtil.getCurrentTimeInLong() and their difference is
     * used as CountDownTimer milliseconds.
     */
    private long clanForgetEndTime,savedClanForgetEndTime;//cd存储时间
    /**
     * Only created when a saved cooldown is still running, so it may stay null; onDestroy checks
     * for that.
     */
    private CountDownTimer resumeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setTitle("忘记密码");
        // Every request below goes through this service, so it must be built before the
        // getIdentifyCode call at the end of onCreate.
        loginService = HttpMethod.getInstance(LCApplication.getInstance()).create(LoginService.class);
        savedClanForgetEndTime = PreferencesUtils.getLong(ForgetPasswordActivity.this, "clanForgetEndTime");
        // A stored end time later than now means a cooldown from an earlier visit is still
        // running, so the button starts disabled and dimmed.
        if (savedClanForgetEndTime > TimeUtil.getCurrentTimeInLong()) {
            tvGetCodes.setEnabled(false);
            tvGetCodes.getBackground().setAlpha(100);
            // Runs only for the time left: with 45 000 ms remaining, the first tick shows about
            // "45秒" and the timer ends when the saved cooldown would have.
            resumeTimer = new CountDownTimer(savedClanForgetEndTime - TimeUtil.getCurrentTimeInLong(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetCodes.setText(millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    tvGetCodes.setEnabled(true);
                    tvGetCodes.getBackground().setAlpha(250);
                    tvGetCodes.setText("发送验证码");
                    // Like the normal timer, finishing re-enables the button and fetches a fresh
                    // captcha image.
                    getIdentifyCode();
                }
            }.start();
        } else if("-1".equals(savedClanForgetEndTime)){
            PreferencesUtils.clearPreferences(LCApplication.getInstance());
        }
        // The captcha is loaded on every create, including when a countdown was resumed.
        getIdentifyCode();
    }
    @OnClick(R.id.tv_get_codes)
    public void onTvGetCodesClicked() {
        // Without a connection only a snackbar is shown and no field is validated.
        if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
            etMobile.setError(null);
            etPictureCodes.setError(null);
            // Checks run in order; the first failing field gets the error and focus, and the later
            // checks are skipped.
            if (TextUtils.isEmpty(etMobile.getText().toString())) {
                etMobile.setError("此项不可为空");
                etMobile.requestFocus();
            } else if (!isMoblie(etMobile.getText().toString())) {
                etMobile.setError("手机号格式不正确!");
                etMobile.requestFocus();
            }else if (TextUtils.isEmpty(etPictureCodes.getText().toString())) {
                etPictureCodes.setError("此项不可为空");
                etPictureCodes.requestFocus();
            }else if (!isCodes(etPictureCodes.getText().toString())) {
                etPictureCodes.setError("动态码格式不正确!");
                etPictureCodes.requestFocus();
            } else {
                // Starts the checkMobile → sendCodes chain; the button is disabled only after the
                // server accepts the send, not here.
                checkMobile(etMobile.getText().toString());
            }
        } else {
            SnackBarUtil.show(tvSubmit, "网络未连接！", R.color.colorWarning);
        }
    }

    /**
     * 是否是验证码
     * @param codes
     * @return
     */
    private boolean isCodes(String codes) {
        // Only the length is checked, so any four characters such as "ab12" pass; it is used for
        // both the picture captcha and the SMS code.
        return codes.length() == 4 ;
    }

    /**
     * 是否是手机号码
     *
     * @param mobiles
     * @return
     */
    private boolean isMoblie(String mobiles) {
        // Exactly 11 digits with a leading 1: "13800000000" passes, while "23800000000" and the
        // 10-digit "1380000000" fail.
        return Pattern.compile("^[1][0-9]{10}$").matcher(mobiles).matches();
    }
    /**
     * 重置密码
     */
    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
            attemptSubmit();
        } else {
            SnackBarUtil.show(tvSubmit, "网络未连接！", R.color.colorWarning);
        }
    }

    @OnClick(R.id.iv_picture_codes)
    public void onIvPictureCodesClicked() {
        getIdentifyCode();
    }

    /**
     * One shared 60 000 ms timer ticking each second, started again after every successful send;
     * its callbacks only touch views once ButterKnife has bound them.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCodes.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvGetCodes.setEnabled(true);
            tvGetCodes.getBackground().setAlpha(250);
            tvGetCodes.setText("发送验证码");
            getIdentifyCode();

        }
    };
    /**
     * 获取验证码
     **/
    private void getIdentifyCode() {
        // The request is sent with a new empty Object as its argument, and the reply carries the
        // captcha image.
        Subscription subscription = loginService.getIdentifyCode(new Object())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<GetIdentifyCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(GetIdentifyCodeBean getIdentifyCodeBean) {
                        // The result is decoded from Base64 into image bytes; if they are not a
                        // decodable image, decodeByteArray returns null and the image view is
                        // cleared.
                        byte[] decode = Base64.decode(getIdentifyCodeBean.getResult(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        ivPictureCodes.setImageBitmap(bitmap);

                    }
                });
        compositeSubscription.add(subscription);   //加入管理者,防止内存泄漏
    }

    /**
     * 检验手机号是否注册
     **/
    private void checkMobile(final String mobile) {
        Subscription subscription = loginService.checkLoginPhone(mobile)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only the result code "10" moves on to sending the SMS; any other code is
                        // shown as the not-registered error on the mobile field.
                        if("10".equals(resultBean.getResultCd())){
                            sendCodes(getSendVerCodeForAppEntity(mobile));
                        }else {
                            etMobile.setError("该手机号未注册");
                            etMobile.requestFocus();
                        }

                    }
                });
        compositeSubscription.add(subscription);   //加入管理者,防止内存泄漏
    }

    /**
     * The captcha text is read when the registration check answers, not when the button was
     * tapped, so edits made during the request are sent.
     */
    private SendVerCodeForAppEntity getSendVerCodeForAppEntity(String  mobile) {
        SendVerCodeForAppEntity sendVerCodeForAppEntity = new  SendVerCodeForAppEntity();
        sendVerCodeForAppEntity.setUsername(mobile);
        sendVerCodeForAppEntity.setImgCaptcha(etPictureCodes.getText().toString());
        return sendVerCodeForAppEntity;
    }
    /**
     * 发送短信验证码;
     **/
    private void sendCodes(SendVerCodeForAppEntity sendVerCodeForAppEntity) {
        Subscription subscription = loginService.sendVerCodeForApp(sendVerCodeForAppEntity)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);

                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // On "00" the button is locked and the end time persisted for onCreate to
                        // resume; on any other code the server message is toasted and the button
                        // stays enabled.
                        if("00".equals(resultBean.getResultCd())){
                            tvGetCodes.setEnabled(false);
                            tvGetCodes.getBackground().setAlpha(100);
                            timer.start();
                            // For example, if now is 1 000 000, then 1 060 000 is stored as the
                            // end time.
                            clanForgetEndTime = TimeUtil.getCurrentTimeInLong() + 60000;
                            PreferencesUtils.putLong(LCApplication.getInstance(), "clanForgetEndTime", clanForgetEndTime);
                        }else {
                            ToastUtil.showShortToast(resultBean.getResultMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);   //加入管理者,防止内存泄漏
    }

    /**
     * 提交前的异常验证;
     */
    private void attemptSubmit() {
        // Reset errors.
        etMobile.setError(null);
        etCodes.setError(null);
        etPassword.setError(null);
        etRepassword.setError(null);
        tilCodes.setError(null);
        tilPassword.setError(null);
        tilRepassword.setError(null);

        // Store values at the time of the submit attempt.
        String mobile = etMobile.getText().toString();
        String codes = etCodes.getText().toString();
        String password = etPassword.getText().toString();
        String repassword = etRepassword.getText().toString();
        // The three groups of checks are independent, so every bad field shows its error;
        // focusView ends on the last failing field.
        boolean cancel = false;
        View focusView = null;
        // Check for a valid mobile number.
        if (TextUtils.isEmpty(mobile)) {
            etMobile.setError("此项不可为空！");
            focusView = etMobile;
            cancel = true;

        } else if (!isMoblie(mobile)) {
            etMobile.setError("手机号格式不正确！");
            focusView = etMobile;
            cancel = true;
        }

        if (TextUtils.isEmpty(codes)) {
            tilCodes.setError("此项不可为空！");
            focusView = etCodes;
            cancel = true;
        }else if (!isCodes(codes)) {
            tilCodes.setError("验证码为四位数字！");
            focusView = etCodes;
            cancel = true;
        }

        // Check for a valid password, if the user entered one.
        if (!isPasswordValid(password)) {
            tilPassword.setError("密码长度太短！");
            focusView = etPassword;
            cancel = true;

        }else if (!isPasswordValid(repassword)) {
            tilRepassword.setError("密码长度太短！");
            focusView = etRepassword;
            cancel = true;
        }else if (!password.equals(repassword)) {
            tilRepassword.setError("两次密码不一致！");
            focusView = etRepassword;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't submit and focus the last
            // form field with an error.
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            // The literal "15" is passed unchanged as optType; repassword equals password at this
            // point.
            resetPassword("15",mobile,codes,repassword);
        }
    }


    /**
     * 密码长度是否有效
     *
     * @param password
     * @return
     */
    private boolean isPasswordValid(String password) {
        // More than five characters are required: "abcde" fails, "abcdef" passes.
        return password.length() > 5;
    }

    /**
     * 根据手机号重置密码
     * @param optType
     * @param username
     * @param phnVerCode
     * @param password
     */
    private void resetPassword(final String optType, String username, String phnVerCode, String password) {

        Subscription subscription = loginService.resetMemberByPhoneForApp(optType,username,phnVerCode,password)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if("00".equals(resultBean.getResultCd())){
                            // The dialog cannot be cancelled, so its button, which closes the
                            // activity, is the only way out after a successful reset.
                            new AlertDialogWrapper.Builder(ForgetPasswordActivity.this)
                                    .setMessage("密码修改成功")
                                    .setCancelable(false)
                                    .setPositiveButton("立即去登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).show();

                        }else {
                            // Any code other than "00" leaves the form as it is and shows the
                            // server message.
                            SnackBarUtil.show(tvSubmit, resultBean.getResultMsg(), R.color.colorWarning);
                        }
                    }
                });
        compositeSubscription.add(subscription);   //加入管理者,防止内存泄漏
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the send-code countdowns so their ticks stop touching this screen's views after
        // destroy.
        timer.cancel();
        if (resumeTimer != null) {
            resumeTimer.cancel();
        }
    }
}
