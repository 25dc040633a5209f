/*
 * Holds the WeChat order response: a result code, a message and a nested ResultBean. ResultBean
 * carries the six strings used to start WeChat Pay: app id, partner id, prepay id, nonce,
 * timestamp and sign.
 */
package com.fenvonia.modulepay.bean;

/**
 * 微信预支付订单（createWxOrderForApp.json）：result 是调起微信支付的参数
 */
public class CreateWxOrderResponseBean {
    private String resultCd;
    private String resultMsg;
    private ResultBean result;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Every field, including timestamp, is a string. The values should be passed on as received.
     */
    public static class ResultBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
