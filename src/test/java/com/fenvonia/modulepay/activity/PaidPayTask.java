/*
 * A Robolectric shadow of PayTask.payV2: while paid is set, it skips PayTask's own call and
 * returns a result map marking the order paid, built from the order string's out_trade_no and
 * total_amount.
 */
package com.fenvonia.modulepay.activity;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Test code only: while {@link #paid} is set, the Alipay stand-in answers that the order was paid
 * ("9000", echoing the order's out_trade_no and total_amount); otherwise it answers as the stand-in.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    /**
     * Written on the test thread and read wherever payV2 runs; volatile makes the write seen
     * there.
     */
    static volatile boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (!paid) {
            // Runs PayTask's own payV2 past this shadow, with the same arguments.
            return Shadow.directlyOn(real, PayTask.class, "payV2",
                    ReflectionHelpers.ClassParameter.from(String.class, orderInfo),
                    ReflectionHelpers.ClassParameter.from(boolean.class, showPayLoading));
        }
        // Splits "k=v&k=v" at the first "=" of each pair and drops pairs that lack one. For
        // example, "out_trade_no=A1&total_amount=198.00" gives A1 and 198.00, with values not
        // URL-decoded. A missing key is written as null into the JSON text.
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                order.put(kv[0], kv[1]);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                + "\"out_trade_no\":\"" + order.get("out_trade_no") + "\",\"total_amount\":\""
                + order.get("total_amount") + "\"}}");
        return result;
    }
}
