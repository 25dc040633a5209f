/*
 * Carries resultCd and learningSeconds as Strings. learningSeconds must be parsed, so "5400"
 * becomes 5400 seconds, which is 90 minutes.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * 个人学习统计（statsAdminMemberTeachingById）
 */
public class StatsMemberTeachingByIdBean {

    private String resultCd;
    private String learningSeconds;

    public String getResultCd() {
        return resultCd;
    }

    public String getLearningSeconds() {
        return learningSeconds;
    }
}
