/*
 * Reply holder with only a result code, readable but never assigned here.
 */
package com.fenvonia.modulecourse.bean;

/**
 * 回答互动题的结果
 */
public class AnswerLearningItemBean {

    private String resultCd;

    public String getResultCd() {
        return resultCd;
    }
}
