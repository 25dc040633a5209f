/*
 * Reply holder carrying only a result code, with a getter and no setter.
 */
package com.fenvonia.modulecourse.bean;

/**
 * 保存学习进度的结果
 */
public class UpdateTeachingRefLearningBean {

    private String resultCd;

    public String getResultCd() {
        return resultCd;
    }
}
