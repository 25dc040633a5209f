/*
 * Response of getRegisteredRole; the fields have no setters, so the JSON converter fills them
 * directly, and fields missing from the reply stay null.
 */
package com.fenvonia.extra.http.bean;

import java.util.List;

/**
 * 用户已注册的角色与当前角色
 */
public class GetRegisteredRoleBean {
    private String resultCd;
    private String resultMsg;
    private String nowRole;
    private List<String> data;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getNowRole() {
        return nowRole;
    }

    public List<String> getData() {
        return data;
    }
}
