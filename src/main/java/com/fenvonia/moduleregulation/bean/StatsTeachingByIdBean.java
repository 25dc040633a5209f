/*
 * Holds resultCd, resultMsg and eight teaching figures as strings. Its figure fields are the same
 * as those in StatsAdminTeachingByAreaCodeBean, and resultMsg is the only addition. Nothing is
 * parsed or derived, so a caller reads resultCd, then the figures, as plain text.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsTeachingByIdBean {

    private String resultCd;
    private String certMember;
    private String countTeaching;
    private String learningTimes;
    private String countLearning;

    /**
     * countFinished and totalMember are separate strings. If a caller divides them, a totalMember
     * of "0" must be handled before dividing.
     */
    private String countFinished;
    private String totalMember;

    private String percentage;
    /**
     * Kept beside learningTimes with no link between the two; neither is derived from the other.
     */
    private String learningSeconds;

    /**
     * Text that travels with resultCd. It is neither set from resultCd nor checked against it
     * here.
     */
    private String resultMsg;


    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getCountTeaching() {
        return countTeaching;
    }

    public void setCountTeaching(String countTeaching) {
        this.countTeaching = countTeaching;
    }

    public String getCertMember() {
        return certMember;
    }

    public void setCertMember(String certMember) {
        this.certMember = certMember;
    }


    public String getLearningTimes() {
        return learningTimes;
    }

    public void setLearningTimes(String learningTimes) {
        this.learningTimes = learningTimes;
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

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }
}
