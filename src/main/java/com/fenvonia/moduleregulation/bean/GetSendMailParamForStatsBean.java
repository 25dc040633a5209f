/*
 * Holds the strings resultCd and sendMail behind plain accessors. Both stay null until set, and
 * nothing here checks or parses them.
 */
package com.fenvonia.moduleregulation.bean;

public class GetSendMailParamForStatsBean {

    private String resultCd;
    private String sendMail;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getSendMail() {
        return sendMail;
    }

    public void setSendMail(String sendMail) {
        this.sendMail = sendMail;
    }
}
