/*
 * Holds only resultCd and resultMsg as readable Strings.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * 推送课程统计（sendGatherStatsSC）的结果
 */
public class SendGatherStatsSCBean {

    private String resultCd;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
