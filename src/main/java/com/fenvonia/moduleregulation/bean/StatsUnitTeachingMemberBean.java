/*
 * Holds the reply of the statsUnitTeachingMember.json call in RegulationService as a flat set of
 * text values, with no nested record. Fields are only stored and returned; counts and the
 * percentage arrive as strings and are not parsed or checked here.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsUnitTeachingMemberBean {
    /**
     * Result code as sent back, unchecked here; any field may be null if the reply left it out.
     */
    private String resultCd;
    private String certMember;
    private String learningSeconds;
    private String countLearning;
    private String totalMember;
    private String countFinished;
    /**
     * Stored independently of the count fields, so nothing keeps it consistent with countFinished
     * or totalMember; callers parse it themselves.
     */
    private String percentage;
    private String countTeaching;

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

    public String getCountTeaching() {
        return countTeaching;
    }

    public void setCountTeaching(String countTeaching) {
        this.countTeaching = countTeaching;
    }
}
