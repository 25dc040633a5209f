/*
 * Holds a response's result code and error message as plain strings, with getters and setters.
 */
package com.yh.priverio.homeworkaid.bean;

public class AnswerHomeworkItemV2Bean {

    private String error_msg;
    private String resultCd;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }
}
