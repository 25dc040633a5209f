/*
 * Holds the result code and the order string that the app hands to Alipay.
 */
package com.fenvonia.modulepay.bean;

/**
 * 支付宝订单（createOrderForApp.json）：result 是交给支付宝的订单信息
 */
public class CreateOrderResponseBean {
    private String resultCd;
    private String result;

    public String getResultCd() {
        return resultCd;
    }

    public String getResult() {
        return result;
    }
}
