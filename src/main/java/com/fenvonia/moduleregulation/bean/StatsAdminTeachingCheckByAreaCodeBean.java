/*
 * Holds resultCd and seven teaching figures as strings: certMember, learningSeconds,
 * countTeaching, countLearning, totalMember, countFinished and percentage. It matches
 * StatsAdminTeachingByAreaCodeBean except that it has no learningTimes field. Values stay null
 * until set and are returned exactly as stored.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsAdminTeachingCheckByAreaCodeBean {

    private String resultCd;
    private String certMember;
    /**
     * Seconds as text; for example, "3600" must be parsed to a number before converting it to one
     * hour.
     */
    private String learningSeconds;
    private String countTeaching;
    private String countLearning;

    private String totalMember;
    private String countFinished;

    /**
     * Given ready-made. Nothing here derives it from countFinished and totalMember or limits it to
     * 0 to 100.
     */
    private String percentage;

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
}
