/*
 * Holds resultCd and the same seven string figures as StatsAdminTeachingCheckByAreaCodeBean, plus
 * a name field. Values are stored and returned as given, with no parsing, defaults or
 * cross-checks, so each stays null until its setter runs.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsAdminTeachingCheckByIdBean {

    private String resultCd;
    private String certMember;
    private String learningSeconds;
    private String countTeaching;
    private String countLearning;

    /**
     * totalMember and countFinished are independent strings. A caller computing a ratio must parse
     * both and treat "0" for totalMember separately.
     */
    private String totalMember;
    private String countFinished;

    /**
     * Stored as given. A caller comparing it with countFinished over totalMember, for example 9
     * over 12 as 75, must do the parsing itself.
     */
    private String percentage;

    /**
     * The only field not in the area-code variant. It labels the row and is independent of the
     * figures.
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
