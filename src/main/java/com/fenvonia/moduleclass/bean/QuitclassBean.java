/*
 * Read-only response of leaving a class: a result code plus the isOpen flag, both as text.
 */
package com.fenvonia.moduleclass.bean;

/**
 * quitclass.json 的返回：isOpen 为 "0" 时退出需要审批。
 */
public class QuitclassBean {

    private String resultCd;
    private String isOpen;

    public String getResultCd() {
        return resultCd;
    }

    public String getIsOpen() {
        return isOpen;
    }
}
