/*
 * Wraps the map that payV2 returns, copying its resultStatus and result entries into fields. A
 * null map leaves both fields null.
 */
package com.fenvonia.modulepay.alipay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Map.get returns null for an absent key, so a missing entry leaves that getter returning
        // null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * 9000：支付成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
