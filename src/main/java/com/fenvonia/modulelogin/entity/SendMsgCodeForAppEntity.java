/*
 * Two string fields with setters only: the phone number and the typed captcha.
 */
package com.fenvonia.modulelogin.entity;

/**
 * 发送短信验证码（注册）：手机号和图片验证码
 */
public class SendMsgCodeForAppEntity {
    private String username;
    private String imgCaptcha;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setImgCaptcha(String imgCaptcha) {
        this.imgCaptcha = imgCaptcha;
    }
}
