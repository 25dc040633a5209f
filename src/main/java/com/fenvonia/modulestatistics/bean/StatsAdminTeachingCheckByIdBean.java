/*
 * Holds the reply of statsAdminTeachingCheckById: the same eight result-code and statistic fields
 * as StatsAdminTeachingCheckByAreaCodeBean plus a name. Every field is stored as a String without
 * conversion, and the accessors only read and write them.
 */
package com.fenvonia.modulestatistics.bean;

/**
 * 任务名称：statsAdminTeachingCheckById
 */

public class StatsAdminTeachingCheckByIdBean {
    /**
     * Declaration order differs from getter order, and nothing in this class depends on it.
     */
    private String countTeaching;
    private String countFinished;
    private String resultCd;
    private String totalMember;
    /**
     * A whole-number string as in the area-code bean; it is not recomputed here from countFinished
     * and totalMember.
     */
    private String percentage;
    private String certMember;
    private String countLearning;
    private String learningSeconds;
    /**
     * The only field the area-code bean lacks; it is null until set.
     */
    private String name;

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

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
