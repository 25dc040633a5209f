/*
 * Read-only response of a join-class request, exposing the result code, a message and the isOpen
 * flag through getters.
 */
package com.fenvonia.moduleclass.bean;

/**
 * applyJoinClass.json 的返回：isOpen 为 "1" 时申请已自动通过。
 */
public class ApplyJoinClassBean {

    private String resultCd;
    private String resultMsg;
    private String isOpen;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getIsOpen() {
        return isOpen;
    }
}
