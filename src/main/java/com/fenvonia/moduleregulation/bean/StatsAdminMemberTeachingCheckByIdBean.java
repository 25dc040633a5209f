/*
 * Holds three strings for one check result: countLearning, learningSeconds and percentage. It has
 * no resultCd field, and nothing is parsed or derived between the three.
 */
package com.fenvonia.moduleregulation.bean;

public class StatsAdminMemberTeachingCheckByIdBean {

    private String countLearning;
    /**
     * Text; converting it to minutes, for example "150" to 2.5, is left to the caller after
     * parsing.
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
