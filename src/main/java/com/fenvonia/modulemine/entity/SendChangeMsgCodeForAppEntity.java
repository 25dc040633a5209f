/*
 * Holds the username parameter for the change-phone code request; only a setter is declared.
 */
package com.fenvonia.modulemine.entity;

/**
 * 发送更换手机号验证码的参数
 */
public class SendChangeMsgCodeForAppEntity {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
