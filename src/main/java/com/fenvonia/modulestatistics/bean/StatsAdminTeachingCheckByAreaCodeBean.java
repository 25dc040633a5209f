/*
 * Holds the reply of statsAdminTeachingCheckByAreaCode: a result code and seven area statistics,
 * every one kept as a String exactly as received. Nothing here parses, checks or derives any
 * value, so converting counts and percentages is left to callers.
 */
package com.fenvonia.modulestatistics.bean;

/**
 * 任务名称：statsAdminTeachingCheckByAreaCode
 */

public class StatsAdminTeachingCheckByAreaCodeBean {

    /**
     * resultCd : 1
     * certMember : 15
     * learningSeconds : 663
     * countTeaching : 1
     * countLearning : 2
     * totalMember : 15
     * countFinished : 1，0
     * percentage : 50
     */
    /**
     * 返回结果状态码,-1:未登录,0:操作失败,1:成功,3:操作失败,记录重复,4:更新失败,数据为空
     */
    private String resultCd;

    // 认证员工人数
    private String certMember;

    // 累计时长
    private String learningSeconds;

    // 教案数量
    private String countTeaching;

    // 学习教案人数
    private String countLearning;

    // 注册员工人数
    private String totalMember;

    // 教案完成人数
    private String countFinished;

    // 完成比率，比如是14，则表示是14%
    private String percentage;

    /**
     * Compare it as a string, for example "1".equals(getResultCd()); it is not converted to a
     * number here.
     */
    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getCertMember() {
        return certMember;
    }

    public void setCertMember(String certMember) {
        this.certMember = certMember;
    }

    /**
     * Seconds as a string; callers parse it before formatting it as a duration.
     */
    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }

    public String getCountTeaching() {
        return countTeaching;
    }

    public void setCountTeaching(String countTeaching) {
        this.countTeaching = countTeaching;
    }

    public String getCountLearning() {
        return countLearning;
    }

    public void setCountLearning(String countLearning) {
        this.countLearning = countLearning;
    }

    public String getTotalMember() {
        return totalMember;
    }

    public void setTotalMember(String totalMember) {
        this.totalMember = totalMember;
    }

    public String getCountFinished() {
        return countFinished;
    }

    public void setCountFinished(String countFinished) {
        this.countFinished = countFinished;
    }

    /**
     * A whole-number string with no percent sign; a caller wanting a fraction parses it and
     * divides by 100, so "50" gives 0.5.
     */
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
