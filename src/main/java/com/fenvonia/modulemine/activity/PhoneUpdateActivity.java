/*
 * Lets the user change the phone number bound to the account through two chains of server
 * requests. The get-code button first validates the new number locally. It then calls
 * checkLoginPhone, and only a "00" reply disables the button, starts the 60-second countdown and
 * requests an SMS code with sendChangeMsgCodeForApp. The submit button validates the password,
 * number and code locally, then checkPassword must return "00" before updateLoginPhone is sent;
 * success finishes the activity. Every request runs on the io scheduler, delivers on the main
 * thread and is added to the inherited compositeSubscription, and a "91" reply always calls
 * ReLoginUtil.reLogin().
 */
package com.fenvonia.modulemine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.R2;
import com.fenvonia.modulemine.constant.MineService;
import com.fenvonia.modulemine.entity.SendChangeMsgCodeForAppEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneUpdateActivity extends BaseActivity {
    @BindView(R2.id.tb_phone_update)
    Toolbar tbPhoneUpdate;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.et_new_mobile)
    EditText etNewMobile;
    @BindView(R2.id.et_codes)
    EditText etCodes;
    @BindView(R2.id.tv_get_codes)
    TextView tvGetCodes;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    /**
     * Service proxy built by HttpMethod in onCreate; every request method below dereferences it,
     * so none of them may run before onCreate.
     */
    private MineService mineService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_update);
        // Binding has to follow setContentView so the annotated views exist, and the toolbar calls
        // below read the bound fields.
        ButterKnife.bind(this);
        tbPhoneUpdate.setTitle("修改绑定手机");
        setSupportActionBar(tbPhoneUpdate);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mineService = HttpMethod.getInstance(LCApplication.getInstance()).create(MineService.class);
    }

    /**
     * The anchors force a whole-string match of exactly 11 ASCII digits starting with 1:
     * "12345678901" passes, while the 10-digit "1234567890" or anything with a "+" prefix fails.
     * The pattern is compiled again on every call.
     */
    private boolean isMoblie(String moblie) {
        Pattern p = Pattern.compile("^[1][0-9]{10}$"); // 验证手机号
        Matcher m = p.matcher(moblie);
        return m.matches();
    }

    /**
     * The server check gates the SMS request: only a "00" result reaches sendCodes, so a rejected
     * number never triggers a code. Any reply other than "00" or "91" is shown as the number
     * already being registered.
     */
    private void checkMobile(String mobile) {
        Subscription subscription = mineService.checkLoginPhone(mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        if ("00".equals(resultBean.getResultCd())) {
                            // Disabling and dimming the button before the countdown blocks a
                            // second request for its duration; timer.onFinish undoes both.
                            tvGetCodes.setEnabled(false);
                            tvGetCodes.getBackground().setAlpha(100);
                            timer.start();
                            sendCodes(mobile);
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            etNewMobile.setError("这个手机号已经注册过了");
                            etNewMobile.requestFocus();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * A "00" reply needs no action because checkMobile already started the countdown. Replies
     * other than "00" and "91" show the server message in a warning snackbar.
     */
    private void sendCodes(String username) {
        SendChangeMsgCodeForAppEntity sendChangeMsgCodeForAppEntity = new SendChangeMsgCodeForAppEntity();
        sendChangeMsgCodeForAppEntity.setUsername(username);

        Subscription subscription = mineService.sendChangeMsgCodeForApp(sendChangeMsgCodeForAppEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        if ("00".equals(resultBean.getResultCd())) {

                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(tvSubmit, resultBean.getResultMsg(), R.color.colorWarning);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    @OnClick(R2.id.tv_get_codes)
    public void onTvGetCodesClicked() {
        // Clearing the old error first keeps a stale message from staying on the field once the
        // new input is valid.
        etNewMobile.setError(null);
        //获取手机号
        String newMobile = etNewMobile.getText().toString();
        if (!isMoblie(newMobile)) {
            etNewMobile.setError("手机号格式不正确!");
            etNewMobile.requestFocus();
        } else {
            // Reads the field again, which gives the same text as newMobile.
            checkMobile(etNewMobile.getText().toString());
        }
    }

    @OnClick(R2.id.tv_submit)
    public void onTvSubmitClicked() {
        attemptSubmit();
    }


    /**
     * The checks run in the order mobile, code, password, and each failure overwrites focusView.
     * With several errors every field shows its message, but focus lands on the last failing one:
     * a bad number plus a short password focuses the password field. The server chain starts only
     * when no check fails.
     */
    private void attemptSubmit() {
        // Reset errors.
        etPassword.setError(null);
        etNewMobile.setError(null);
        etCodes.setError(null);

        // Store values at the time of the submit attempt.
        String password = etPassword.getText().toString();
        String mobile = etNewMobile.getText().toString();
        String codes = etCodes.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid mobile number.
        if (TextUtils.isEmpty(mobile)) {
            etNewMobile.setError("此项不可为空！");
            focusView = etNewMobile;
            cancel = true;
        } else if (!isMoblie(mobile)) {
            etNewMobile.setError("手机号格式不正确！");
            focusView = etNewMobile;
            cancel = true;
        }

        if (TextUtils.isEmpty(codes)) {
            etCodes.setError("此项不可为空！");
            focusView = etCodes;
            cancel = true;
        } else if (!isCodes(codes)) {
            etCodes.setError("验证码为四位数字！");
            focusView = etCodes;
            cancel = true;
        }

        // Check for a valid password.
        if (!isPasswordValid(password)) {
            etPassword.setError("密码长度太短！");
            focusView = etPassword;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't submit and focus a form field
            // with an error.
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            checkPassword(password, mobile, codes);
        }
    }

    /**
     * Only the length is tested: exactly four characters pass, so "1234" is accepted and "123" or
     * "12345" are rejected.
     */
    private boolean isCodes(String code) {
        return code.length() == 4;
    }

    /**
     * Six or more characters pass: "12345" fails, "123456" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 5;
    }

    /**
     * Verifies the current password first and forwards the same three values to updatePhone only
     * on "00". Any other reply except "91" shows a wrong-password toast.
     */
    private void checkPassword(String password, String mobile, String codes) {
        Subscription subscription = mineService.checkPassword(password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        if ("00".equals(resultBean.getResultCd())) {
                            updatePhone(password, mobile, codes);
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            ToastUtil.showShortToast("密码错误");
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Sends the password, new number and SMS code in one request. On "00" it confirms with a toast
     * and closes the screen; other replies show the server's message.
     */
    private void updatePhone(String password, String username, String msgCode) {
        Subscription subscription = mineService.updateLoginPhone(password, username, msgCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        if ("00".equals(resultBean.getResultCd())) {
                            ToastUtil.showShortToast("修改成功");

                            finish();
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            ToastUtil.showShortToast(resultBean.getResultMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Runs 60 000 ms and ticks every 1 000 ms. Integer division truncates the label, so 59 000 ms
     * shows "59秒" and 58 600 ms shows "58秒".
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCodes.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores what checkMobile changed: the button becomes clickable again, alpha goes
            // from 100 back to 250, and the original label returns.
            tvGetCodes.setEnabled(true);
            tvGetCodes.getBackground().setAlpha(250);
            tvGetCodes.setText("发送验证码");

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to tvGetCodes after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
