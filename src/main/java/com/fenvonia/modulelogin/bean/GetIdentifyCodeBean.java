/*
 * Only the image data has a getter. Callers decode it from Base64.
 */
package com.fenvonia.modulelogin.bean;

/**
 * 图片验证码（result 为 Base64 编码的图片）
 */
public class GetIdentifyCodeBean {
    private String resultCd;
    private String result;

    public String getResult() {
        return result;
    }
}
