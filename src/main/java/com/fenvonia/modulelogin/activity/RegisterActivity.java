/*
 * Drives a registration screen. On create it loads a Base64 image captcha and, if a stored SMS
 * cooldown end time is still ahead, resumes the countdown on the send-code button. Sending a code
 * validates the mobile and captcha text, asks the server whether the mobile is free, then requests
 * the SMS and starts a 60-second cooldown whose end time is saved in preferences. Registering
 * validates every field locally before posting, and on success a dialog stores the credentials and
 * calls ReLoginUtil.reLogin. Each request runs on the io scheduler, delivers on the main thread,
 * joins compositeSubscription and treats result code "00" as success.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.R2;
import com.fenvonia.modulelogin.bean.GetIdentifyCodeBean;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.modulelogin.entity.SendMsgCodeForAppEntity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {
    @BindView(R2.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R2.id.et_register_codes)
    EditText etRegisterCodes;
    @BindView(R2.id.tv_register_get_codes)
    TextView tvRegisterGetCodes;
    @BindView(R2.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R2.id.et_register_repassword)
    EditText etRegisterRepassword;
    @BindView(R2.id.et_register_username)
    EditText etRegisterUsername;
    @BindView(R2.id.rb_register_sex_student)
    RadioButton rbRegisterSexStudent;
    @BindView(R2.id.rg_register_role)
    RadioGroup rgRegisterRole;
    @BindView(R2.id.tv_go_register)
    TextView tvGoRegister;
    @BindView(R2.id.tv_register_login)
    TextView tvRegisterLogin;
    @BindView(R2.id.et_picture_codes)
    EditText etPictureCodes;
    @BindView(R2.id.til_picture_codes)
    TextInputLayout tilPictureCodes;
    @BindView(R2.id.iv_picture_codes)
    ImageView ivPictureCodes;
    @BindView(R2.id.til_register_password)
    TextInputLayout tilRegisterPassword;
    @BindView(R2.id.til_register_repassword)
    TextInputLayout tilRegisterRepassword;
    @BindView(R2.id.til_register_codes)
    TextInputLayout tilRegisterCodes;
    private LoginService loginService;
    /**
     * Sent unchanged as the role argument of register; nothing in this class writes it, and the
     * role radio group is never read.
     */
    private String memberRoleType = "1";
    /**
     * Wall-clock time in milliseconds when the SMS cooldown ends, set to now plus 60000 after a
     * code is sent and stored under the key "clanRegisterEndTime".
     */
    private long clanRegisterEndTime;
    /**
     * End time read back from preferences on create, used to resume a cooldown still running when
     * the screen was last closed.
     */
    private long savedClanRegisterEndTime;
    /**
     * Only created when a saved cooldown is still running, so it can be null and onDestroy checks
     * for that.
     */
    private CountDownTimer resumeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        loginService = HttpMethod.getInstance(LCApplication.getInstance()).create(LoginService.class);
        //获取之前倒计时的剩余时间并显示之剩余的时间，再次进入验证码界面的时间
        savedClanRegisterEndTime = PreferencesUtils.getLong(this, "clanRegisterEndTime");
        // Example: a saved end time 25,000 ms ahead starts a 25,000 ms timer whose ticks show the
        // remaining whole seconds, counting down from about 25, with the button disabled
        // meanwhile.
        if (savedClanRegisterEndTime > TimeUtil.getCurrentTimeInLong()){
            tvRegisterGetCodes.setEnabled(false);
            // Alpha 100 of 255 dims the button while it is disabled; the finish handlers raise it
            // back to 250.
            tvRegisterGetCodes.getBackground().setAlpha(100);
            resumeTimer = new CountDownTimer(savedClanRegisterEndTime - TimeUtil.getCurrentTimeInLong(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvRegisterGetCodes.setText(millisUntilFinished / 1000 + "秒");

                }

                @Override
                public void onFinish() {
                    tvRegisterGetCodes.setEnabled(true);
                    tvRegisterGetCodes.getBackground().setAlpha(250);
                    tvRegisterGetCodes.setText("发送验证码");
                    // When the resumed cooldown ends a fresh captcha image is fetched, on top of
                    // the one fetched at the end of onCreate.
                    getIdentifyCode();
                }
            }.start();
        } else if ("-1".equals(savedClanRegisterEndTime)){
            PreferencesUtils.clearPreferences(LCApplication.getInstance());
        }

        // Runs on every create, including the resume path above, so a captcha image is requested
        // each time the screen opens.
        getIdentifyCode();
    }

    /**
     * Checks run in order and stop at the first failure, putting the error and focus on that
     * field; only when the mobile and the four-character captcha text both pass does it call
     * checkMobile, which leads on to sendCodes.
     */
    @OnClick(R2.id.tv_register_get_codes)
    public void onTvRegisterGetCodesClicked() {
        // Without a connection no field is checked; only a warning snackbar is shown.
        if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())){
            etRegisterMobile.setError(null);
            etPictureCodes.setError(null);
            if (TextUtils.isEmpty(etRegisterMobile.getText().toString())){
                etRegisterMobile.setError("此项不可为空");
                etRegisterMobile.requestFocus();
            } else if(!isMoblie(etRegisterMobile.getText().toString())){
                etRegisterMobile.setError("手机号格式不正确!");
                etRegisterMobile.requestFocus();
            } else if (TextUtils.isEmpty(etPictureCodes.getText().toString())){
                etPictureCodes.setError("此项不可为空");
                etPictureCodes.requestFocus();
            } else if (!isCodes(etPictureCodes.getText().toString())){
                etPictureCodes.setError("动态码格式不正确!");
                etPictureCodes.requestFocus();
            } else {
                checkMobile(etRegisterMobile.getText().toString());
            }
        } else SnackBarUtil.show(tvGoRegister,"网络未连接！", R.color.colorWarning);
    }

    @OnClick(R2.id.iv_picture_codes)
    public void onIvPictureCodesClicked() {
        getIdentifyCode();
    }

    @OnClick(R2.id.tv_go_register)
    public void onTvGoRegisterClicked() {
        if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())){
            attemptRegister();
        } else SnackBarUtil.show(tvGoRegister,"网络未连接！", R.color.colorWarning);
    }

    @OnClick(R2.id.tv_register_login)
    public void onTvRegisterLoginClicked() {
        finish();
    }

    /**
     * Accepts exactly eleven digits starting with 1, e.g. "13800000000"; a leading "+86", spaces
     * or a twelfth digit make it fail.
     */
    private boolean isMoblie(String moblie){
        Pattern p = Pattern.compile("^[1][0-9]{10}$");
        Matcher m = p.matcher(moblie);
        return m.matches();
    }

    /**
     * 请求网络得到验证码
     */
    private void getIdentifyCode(){
        // Sends an empty Object as the body; the result string is Base64 image data decoded into a
        // bitmap for the captcha view.
        Subscription subscription = loginService.getIdentifyCode(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetIdentifyCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvGoRegister);
                    }

                    @Override
                    public void onNext(GetIdentifyCodeBean identifyCodeBean) {
                        byte[] bitmapArray = Base64.decode(identifyCodeBean.getResult(), Base64.DEFAULT);
                        // decodeByteArray returns null for bytes that are not an image, which
                        // leaves the view with no picture.
                        Bitmap bmp = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        ivPictureCodes.setImageBitmap(bmp);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 请求网络，检查手机号是否已经被注册
     * @param mobileNumber
     */
    private void checkMobile(final String mobileNumber){
        // A "00" result code means the number is not yet registered and moves on to sending the
        // SMS; any other code is shown as already registered, without the server message.
        Subscription subscription = loginService.checkLoginPhone(mobileNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvGoRegister);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if ("00".equals(resultBean.getResultCd())){
                            sendCodes(getSendMsgCodeForAppEntity(mobileNumber));
                        } else {
                            etRegisterMobile.setError("这个手机号已经注册过了");
                            etRegisterMobile.requestFocus();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    private SendMsgCodeForAppEntity getSendMsgCodeForAppEntity(String username) {
        SendMsgCodeForAppEntity sendMsgCodeForAppEntity = new SendMsgCodeForAppEntity();
        sendMsgCodeForAppEntity.setUsername(username);
        // Reads the captcha text when the check response arrives, not when the button was tapped.
        sendMsgCodeForAppEntity.setImgCaptcha(etPictureCodes.getText().toString());
        return sendMsgCodeForAppEntity;
    }

    /**
     * 发送验证码
     * @param sendMsgCodeForAppEntity 网络请求的实体
     */
    private void sendCodes(SendMsgCodeForAppEntity sendMsgCodeForAppEntity){
        // On "00" the send button is locked, the 60-second timer starts and the end time is
        // persisted; any other code only shows the server message in a toast, leaving the button
        // enabled for another try.
        Subscription subscription = loginService.sendMsgCodeForApp(sendMsgCodeForAppEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvGoRegister);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if ("00".equals(resultBean.getResultCd())){
                            tvRegisterGetCodes.setEnabled(false);
                            tvRegisterGetCodes.getBackground().setAlpha(100);
                            timer.start();
                            // Example: sent at time T, the stored end is T + 60000, so reopening
                            // the screen at T + 20000 resumes a 40-second countdown in onCreate.
                            clanRegisterEndTime = TimeUtil.getCurrentTimeInLong() + 60000;
                            PreferencesUtils.putLong(LCApplication.getInstance(), "clanRegisterEndTime", clanRegisterEndTime);
                        } else {
                            ToastUtil.showShortToast(resultBean.getResultMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Unlike the send-code handler, every check here runs, so all invalid fields show an error at
     * once; focus goes to the last failing field in the order mobile, code, passwords, username.
     */
    private void attemptRegister() {
        // Reset errors.
        etRegisterMobile.setError(null);
        etRegisterCodes.setError(null);
        etRegisterPassword.setError(null);
        etRegisterRepassword.setError(null);
        etRegisterUsername.setError(null);
        // SMS code and password errors are shown on the TextInputLayouts while mobile and username
        // errors sit on the EditTexts, so both kinds are cleared.
        tilRegisterCodes.setError(null);
        tilRegisterPassword.setError(null);
        tilRegisterRepassword.setError(null);

        // Store values at the time of the registration attempt.
        String mobile = etRegisterMobile.getText().toString();
        String codes = etRegisterCodes.getText().toString();
        String password = etRegisterPassword.getText().toString();
        String repassword = etRegisterRepassword.getText().toString();
        String username = etRegisterUsername.getText().toString();


        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mobile)){
            etRegisterMobile.setError("此项不可为空！");
            focusView = etRegisterMobile;
            cancel = true;
        } else if (!isMoblie(mobile)){
            etRegisterMobile.setError("手机号格式不正确！");
            focusView = etRegisterMobile;
            cancel = true;
        }

        if (TextUtils.isEmpty(codes)){
            tilRegisterCodes.setError("此项不可为空！");
            focusView = etRegisterCodes;
            cancel = true;
        } else if (!isCodes(codes)){
            tilRegisterCodes.setError("验证码为四位数字！");
            focusView = etRegisterCodes;
            cancel = true;
        }

        // Length is checked for each entry before they are compared, so a mismatch is reported
        // only when both are at least six characters.
        if (!isPasswordValid(password)){
            tilRegisterPassword.setError("密码长度太短！");
            focusView = etRegisterPassword;
            cancel = true;
        } else if (!isPasswordValid(repassword)){
            tilRegisterRepassword.setError("密码长度太短！");
            focusView = etRegisterRepassword;
            cancel = true;
        } else if (!password.equals(repassword)){
            tilRegisterRepassword.setError("两次密码不一致！");
            focusView = etRegisterRepassword;
            cancel = true;
        }

        // Username is only checked for emptiness; no format rule applies.
        if (TextUtils.isEmpty(username)){
            etRegisterUsername.setError("此项不可为空！");
            focusView = etRegisterUsername;
            cancel = true;
        }

        if (cancel){
            if (focusView != null)
                focusView.requestFocus();
        } else register(mobile, codes, password, username, memberRoleType);
    }

    /**
     * Length only: "12a4" passes, "123" and "12345" fail.
     */
    private boolean isCodes(String codes) {
        return codes.length() == 4;
    }

    /**
     * Needs at least six characters: "abcde" fails, "abcdef" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 5;
    }

    /**
     * 网路请求完成注册
     * @param mobile
     * @param codes
     * @param password
     * @param username
     * @param memberRoleType
     */
    private void register(final String mobile, final String codes, final String password, String username, String memberRoleType) {
        // Disabled while the request is in flight so repeated taps cannot submit twice; onError
        // and onNext both restore it.
        tvGoRegister.setClickable(false);
        Subscription subscription = loginService.registerMemberForApp(mobile, codes, password, username, memberRoleType, "15")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tvGoRegister.setClickable(true);
                        ThrowableUtil.showSnackBar(e, tvGoRegister);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        tvGoRegister.setClickable(true);
                        if ("00".equals(resultBean.getResultCd())){
                            // The dialog cannot be dismissed by back or outside taps, so the only
                            // way out is the login button.
                            new AlertDialogWrapper.Builder(RegisterActivity.this)
                                    .setIcon(R.mipmap.result_right)
                                    .setCancelable(false)
                                    .setTitle("恭喜您注册成功！")
                                    .setMessage("恭喜您注册成功！")
                                    .setPositiveButton("立即登录",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // finish only schedules the close, so the lines after
                                            // it still run.
                                            RegisterActivity.this.finish();

                                            // Mobile and password are saved as Base64 of their
                                            // platform-default-charset bytes under LOGINID and
                                            // PASSWORD before reLogin runs.
                                            PreferencesUtils.putString(LCApplication.getInstance(), "LOGINID", Base64.encodeToString(mobile.getBytes(), Base64.DEFAULT));
                                            PreferencesUtils.putString(LCApplication.getInstance(), "PASSWORD", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
                                            ReLoginUtil.reLogin();
                                        }
                                    })
                                    .show();
                        } else {
                            SnackBarUtil.show(tvGoRegister, resultBean.getResultMsg(), R.color.colorWarning);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 倒计时计时器
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvRegisterGetCodes.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvRegisterGetCodes.setEnabled(true);
            tvRegisterGetCodes.getBackground().setAlpha(250);
            tvRegisterGetCodes.setText("发送验证码");
            //刷新验证码
            getIdentifyCode();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers keeps their tick and finish callbacks from touching views or
        // starting a captcha request after the activity is destroyed.
        timer.cancel();
        if (resumeTimer != null) resumeTimer.cancel();
    }
}
