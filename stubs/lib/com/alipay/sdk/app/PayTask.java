/*
 * Stand-in for Alipay's PayTask (the Alipay client SDK), which is not served. Alipay is a billing
 * service: no payment can be made here, so payV2 answers that the order was not paid
 * (resultStatus "4000"). Only test code may set paidByTest, and then payV2 answers that the order
 * was paid ("9000"), with the order's out_trade_no and total_amount echoed in the result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set by tests only: the next payments answer "paid". */
    public static volatile boolean paidByTest;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK (call it off the main thread); orderInfo is the order string "k=v&k=v". */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidByTest) {
            Map<String, String> order = new HashMap<>();
            for (String pair : (orderInfo == null ? "" : orderInfo).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    order.put(kv[0], kv[1]);
                }
            }
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + order.get("out_trade_no") + "\",\"total_amount\":\""
                    + order.get("total_amount") + "\"}}");
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "");
        }
        return result;
    }
}
