/*
 * Holds resultCd and eight teaching figures: certMember, countTeaching, learningTimes,
 * countLearning, countFinished, totalMember, percentage and learningSeconds. All are strings and
 * none is derived here, so percentage is never recomputed from countFinished and totalMember. A
 * caller that wants to check it must parse both; for example, 30 of 120 gives 25.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsAdminTeachingByAreaCodeBean {

    private String resultCd;
    private String certMember;
    private String countTeaching;
    private String learningTimes;
    private String countLearning;

    /**
     * countFinished and totalMember sit together but are not kept consistent. A caller dividing by
     * totalMember must handle "0" first.
     */
    private String countFinished;
    private String totalMember;

    /**
     * Given ready-made as text, with no range limit such as 0 to 100.
     */
    private String percentage;
    /**
     * learningTimes and learningSeconds both exist, and this type does not relate them.
     */
    private String learningSeconds;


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

    public String getCountTeaching() {
        return countTeaching;
    }

    public void setCountTeaching(String countTeaching) {
        this.countTeaching = countTeaching;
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
