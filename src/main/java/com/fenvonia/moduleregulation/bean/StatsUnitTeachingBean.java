/*
 * Holds resultCd and seven teaching figures as strings. One of them is countStartLearning, which
 * the other stats types lack, and there is no totalMember or learningTimes field. Values are kept
 * exactly as set, with no parsing or derivation.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsUnitTeachingBean {

    private String countTeaching;
    /**
     * A separate count from countLearning and countFinished. This type enforces no ordering
     * between them, such as finished not exceeding started.
     */
    private String countStartLearning;
    private String percentage;
    /**
     * Declared among the figures rather than first as in the sibling types. Access goes by name,
     * so the declaration order has no effect on behaviour here.
     */
    private String resultCd;
    private String learningSeconds;
    private String certMember;
    private String countLearning;
    /**
     * Text. A share such as countFinished over countStartLearning, for example 5 of 20 as 25, is
     * left for the caller to compute.
     */
    private String countFinished;

    public String getCountTeaching() {
        return countTeaching;
    }

    public void setCountTeaching(String countTeaching) {
        this.countTeaching = countTeaching;
    }

    public String getCountStartLearning() {
        return countStartLearning;
    }

    public void setCountStartLearning(String countStartLearning) {
        this.countStartLearning = countStartLearning;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }

    public String getCertMember() {
        return certMember;
    }

    public void setCertMember(String certMember) {
        this.certMember = certMember;
    }

    public String getCountLearning() {
        return countLearning;
    }

    public void setCountLearning(String countLearning) {
        this.countLearning = countLearning;
    }

    public String getCountFinished() {
        return countFinished;
    }

    public void setCountFinished(String countFinished) {
        this.countFinished = countFinished;
    }
}
