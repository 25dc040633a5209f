/*
 * Stand-in for Alipay's PayTask (the Alipay client SDK), which is not served. Alipay is a billing
 * service: no payment can be made here, so payV2 answers that the order was not paid
 * (resultStatus "4000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK (call it off the main thread); orderInfo is the order string "k=v&k=v". */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}
