/*
 * Lets the user buy a class with Alipay or WeChat Pay. onCreate reads the class name, price,
 * product id, image URL, name and class id from the launching Intent, fills the labels and
 * preselects Alipay and the agreement. A tap on the pay button is allowed only while the agreement
 * is selected. It first calls joinPremiumClass for the class id, and when the result code is "00"
 * it creates an Alipay order (createOrderForApp) or a WeChat order (createWxOrderForApp) for the
 * product id in the response. Alipay runs on a worker thread and posts its result map to mHandler,
 * which opens OrderCompleteActivity on success; WeChat gets a PayReq built from the server's
 * prepay fields.
 */
package com.fenvonia.modulepay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.modulepay.R;
import com.fenvonia.modulepay.R2;
import com.fenvonia.modulepay.alipay.PayResult;
import com.fenvonia.modulepay.bean.CreateOrderResponseBean;
import com.fenvonia.modulepay.bean.CreateWxOrderResponseBean;
import com.fenvonia.modulepay.bean.JoinPremiumClassBean;
import com.fenvonia.modulepay.constant.PayService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 付费购买界面,支持支付宝支付和微信支付
 */
public class PayActivity extends BaseActivity {

    /**
     * Created from HttpMethod in onCreate; every network call in this class goes through it.
     */
    private PayService payService;
    /**
     * These values come from Intent extras in onCreate. A missing extra stays null, so a missing
     * price shows as "¥null".
     */
    private String className;
    private String price;
    private String classId;
    private String productId;
    private String imageId;
    private String name;
    /**
     * Replaced with a newly created and registered instance each time a WeChat order succeeds.
     */
    private IWXAPI api;
    @BindView(R2.id.tb_pay)
    Toolbar tbPay;
    @BindView(R2.id.iv_product)
    ImageView ivProduct;
    @BindView(R2.id.tv_class_name)
    TextView tvClassName;
    @BindView(R2.id.tv_product_name)
    TextView tvProductName;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price2)
    TextView tvPrice2;
    @BindView(R2.id.tv_price3)
    TextView tvPrice3;
    @BindView(R2.id.tv_payV2)
    TextView tvPayV2;
    @BindView(R2.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R2.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R2.id.tv_protocol_selector)
    TextView tvProtocolSelector;
    @BindView(R2.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R2.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R2.id.ll_pay)
    LinearLayout llPay;

    /**
     * Message code that mHandler matches to recognise an Alipay result posted from the payment
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during construction on the main thread, so handleMessage runs there and can show
     * toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(LCApplication.getInstance(), "支付成功", Toast.LENGTH_SHORT).show();
                        // This activity is not finished, so it stays on the back stack below the
                        // completion screen.
                        Intent intent = new Intent(PayActivity.this, OrderCompleteActivity.class);
                        startActivity(intent);
                    } else {
                        // Any status other than the success code counts as failure, including a
                        // user cancel or a null status.
                        Toast.makeText(LCApplication.getInstance(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        // Set up before any click handler can fire, because every request below dereferences
        // payService.
        payService = HttpMethod.getInstance(LCApplication.getInstance()).create(PayService.class);

        //初始化ToolBar
        tbPay.setTitle("付费购买");
        setSupportActionBar(tbPay);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //读取商品信息
        className = getIntent().getStringExtra("className");
        price = getIntent().getStringExtra("price");
        productId = getIntent().getStringExtra("productId");
        imageId = getIntent().getStringExtra("imageId");
        name = getIntent().getStringExtra("name");
        classId = getIntent().getStringExtra("classId");
        // The same price appears in three labels with a yuan prefix; for example, "30" is shown as
        // "¥30".
        tvPrice.setText("¥" + price);
        tvPrice2.setText("¥" + price);
        tvPrice3.setText("¥" + price);
        tvClassName.setText(className);
        tvProductName.setText(name);

        // An image is requested only when a URL is present. The OSS resize suffix is appended, so
        // "a.jpg" is loaded as "a.jpg?x-oss-process=image/resize,w_560".
        if (!TextUtils.isEmpty(imageId)) {
            RequestOptions options = new RequestOptions();
            // The placeholder shows until loading finishes, and centerCrop fills the view without
            // distortion.
            options.placeholder(R.mipmap.no_img).centerCrop();
            Glide.with(this)
                    .load(imageId + "?x-oss-process=image/resize,w_560")
                    .apply(options)
                    .into(ivProduct);
        }

        // Preselects Alipay and the agreement: ivAlipay's selected state picks the payment branch,
        // and tvProtocolSelector's selected state gates payment.
        rlAlipay.setSelected(true);
        ivAlipay.setSelected(true);
        llProtocol.setSelected(true);
        tvProtocolSelector.setSelected(true);
    }

    @OnClick(R2.id.tv_payV2)
    public void onTvPayV2Clicked() {
        if (tvProtocolSelector.isSelected()) {
            // Disabled so repeated taps can't start duplicate join requests; the join call's
            // onNext or onError enables it again.
            tvPayV2.setEnabled(false);
            // Alipay is used while ivAlipay is selected; otherwise the WeChat branch runs.
            if (ivAlipay.isSelected()) {
                // String.valueOf on a String keeps its text, and a null classId becomes "null".
                Subscription subscription = payService
                        .joinPremiumClass(String.valueOf(classId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<JoinPremiumClassBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                tvPayV2.setEnabled(true);
                                ThrowableUtil.showSnackBar(e, tbPay);
                            }

                            @Override
                            public void onNext(JoinPremiumClassBean joinPremiumClassBean) {
                                // Enabled again before the code is checked, so the user can retry
                                // whatever the outcome.
                                tvPayV2.setEnabled(true);
                                if ("00".equals(joinPremiumClassBean.getResultCd())) {
                                    // Uses the product id from the server response, not the
                                    // productId field read from the Intent.
                                    createOrderForApp(joinPremiumClassBean.getProduct().getProductId());
                                } else if ("91".equals(joinPremiumClassBean.getResultCd())) {
                                    // Result code "91" sends the user to log in again; any other
                                    // code shows the server's message.
                                    ReLoginUtil.reLogin();
                                } else {
                                    SnackBarUtil.show(tvPayV2, joinPremiumClassBean.getResultMsg(), R.color.colorWarning);
                                }
                            }
                        });
                // Kept in the base class's compositeSubscription together with every other request
                // made here.
                compositeSubscription.add(subscription);
            } else {
                // Same join request as the Alipay branch, except that code "91" has no separate
                // case and falls through to the message snackbar.
                Subscription subscription = payService
                        .joinPremiumClass(String.valueOf(classId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<JoinPremiumClassBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                tvPayV2.setEnabled(true);
                                ThrowableUtil.showSnackBar(e, tbPay);
                            }

                            @Override
                            public void onNext(JoinPremiumClassBean joinPremiumClassBean) {
                                tvPayV2.setEnabled(true);
                                if ("00".equals(joinPremiumClassBean.getResultCd())) {
                                    createWxOrderForApp(joinPremiumClassBean.getProduct().getProductId());
                                } else {
                                    SnackBarUtil.show(tvPayV2, joinPremiumClassBean.getResultMsg(), R.color.colorWarning);
                                }
                            }
                        });
                compositeSubscription.add(subscription);
            }
        } else {
            SnackBarUtil.show(llPay, "请先阅读并同意《用户协议》", R.color.colorWarning);
        }
    }

    /**
     * Asks the server for an Alipay order string for the given product and hands it to
     * PayTask.payV2 on a new thread. Only result "00" with a non-null result starts a payment.
     * Code "91" triggers re-login, and any other code gives the user no feedback.
     */
    private void createOrderForApp(String productId) {
        Subscription subscription = payService
                .createOrderForApp(productId, "15", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tbPay);
                    }

                    @Override
                    public void onNext(CreateOrderResponseBean createOrderResponseBean) {
                        if ("00".equals(createOrderResponseBean.getResultCd())) {
                            // With "00" and a null result, nothing happens: no payment starts and
                            // no message is shown.
                            if (createOrderResponseBean.getResult() != null) {
                                final String orderInfo = createOrderResponseBean.getResult();

                                // 支付宝支付需在子线程中调用
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        // payV2 blocks until the Alipay UI returns, so the
                                        // resulting map is handed back to the main thread through
                                        // mHandler.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Log.i("msp", result.toString());

                                        Message msg = new Message();
                                        // mHandler checks this what value to treat obj as a
                                        // payment result map.
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        } else if ("91".equals(createOrderResponseBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // Added synchronously here, while the payment thread itself is not tracked by any
        // subscription.
        compositeSubscription.add(subscription);
    }

    /**
     * Asks the server for WeChat prepay parameters. On "00" it copies them into a PayReq and sends
     * it through a newly created IWXAPI; "91" triggers re-login and other codes show the server
     * message. sendReq only hands the request to WeChat, and nothing in this method waits for the
     * payment result.
     */
    private void createWxOrderForApp(String productId) {
        Subscription subscription = payService
                .createWxOrderForApp(productId, "15", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateWxOrderResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tbPay);
                    }

                    @Override
                    public void onNext(CreateWxOrderResponseBean createWxOrderResponseBean) {
                        if ("00".equals(createWxOrderResponseBean.getResultCd())) {
                            PayReq request = new PayReq();
                            String WXAPPID = "YOUR_WECHAT_APP_ID";
                            // The API is created and registered with WXAPPID before each send,
                            // while the request's appId comes from the server response.
                            api = WXAPIFactory.createWXAPI(PayActivity.this, WXAPPID);
                            api.registerApp(WXAPPID);
                            // getResult() is read once for each field, so every request field
                            // comes from the same server result object.
                            request.appId = createWxOrderResponseBean.getResult().getAppid();
                            request.partnerId = createWxOrderResponseBean.getResult().getPartnerid();
                            // "Sign=WXPay" is the fixed package value that WeChat Pay's app API
                            // expects.
                            request.packageValue = "Sign=WXPay";
                            request.prepayId = createWxOrderResponseBean.getResult().getPrepayid();
                            request.nonceStr = createWxOrderResponseBean.getResult().getNoncestr();
                            request.timeStamp = createWxOrderResponseBean.getResult().getTimestamp();
                            request.sign = createWxOrderResponseBean.getResult().getSign();
                            request.extData = "app data";
                            api.sendReq(request);
                        } else if ("91".equals(createWxOrderResponseBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(tvPayV2, createWxOrderResponseBean.getResultMsg(), R.color.colorWarning);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Only ever sets the Alipay row and icon to selected; nothing in this class clears that
     * selection.
     */
    @OnClick(R2.id.rl_alipay)
    public void onRlAlipayClicked() {
        rlAlipay.setSelected(true);
        ivAlipay.setSelected(true);
    }

    @OnClick(R2.id.tv_protocol)
    public void onTvProtocolClicked() {
        // Opens the agreement text screen without changing the agreement's selected state.
        Intent intent = new Intent(this, ProtocolActivity.class);
        startActivity(intent);
    }

    /**
     * Toggles the agreement, keeping the row and its selector in the same state; onTvPayV2Clicked
     * reads tvProtocolSelector to decide whether payment may start.
     */
    @OnClick(R2.id.ll_protocol)
    public void onLlProtocolClicked() {
        if (tvProtocolSelector.isSelected()) {
            llProtocol.setSelected(false);
            tvProtocolSelector.setSelected(false);
        } else {
            llProtocol.setSelected(true);
            tvProtocolSelector.setSelected(true);
        }
    }
}
