/*
 * Holds a result code and a result message as strings, with getters and no setters in this class.
 */
package com.fenvonia.librarycommon.bean;

/**
 * 通用返回结果
 */
public class ResultBean {
    private String resultCd;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
