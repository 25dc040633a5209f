/*
 * Holds a result code and an error message, both strings exposed through getters only.
 */
package com.yh.priverio.homeworkaid.bean;

/**
 * 提交作业的结果：结果码和出错说明
 */
public class SubmitHomeworkItemBean {

    private String resultCd;
    private String error_msg;

    public String getResultCd() {
        return resultCd;
    }

    public String getError_msg() {
        return error_msg;
    }
}
