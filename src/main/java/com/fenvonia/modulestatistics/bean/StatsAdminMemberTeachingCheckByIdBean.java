/*
 * Holds the reply of statsAdminMemberTeachingCheckById as three strings: a learning count,
 * learning time in seconds and a percentage.
 */
package com.fenvonia.modulestatistics.bean;

/**
 * 任务名称：statsAdminMemberTeachingCheckById 管理员台查询课程完成统计
 */

public class StatsAdminMemberTeachingCheckByIdBean {

    /**
     * countLearning : 1
     * learningSeconds : 663
     * percentage : 50
     */

    private String countLearning;
    /**
     * Seconds as a string; the sample "663" is 11 minutes 3 seconds once parsed, and callers must
     * convert it before display.
     */
    private String learningSeconds;
    private String percentage;

    public String getCountLearning() {
        return countLearning;
    }

    public void setCountLearning(String countLearning) {
        this.countLearning = countLearning;
    }

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
