/*
 * Holds two Strings, a result code and an answer result, through plain getters and setters with no
 * checks or conversions.
 */
package com.fenvonia.modulecourse.bean;

public class UpdateLearningAnswerItemBean {

    private String resultCd;
    private String answerResult;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(String answerResult) {
        this.answerResult = answerResult;
    }
}
