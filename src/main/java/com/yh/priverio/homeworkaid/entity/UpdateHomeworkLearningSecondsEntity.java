/*
 * Pairs a homeworkResultId with a learningSeconds value, both strings with plain accessors.
 */
package com.yh.priverio.homeworkaid.entity;

public class UpdateHomeworkLearningSecondsEntity {
    private String homeworkResultId;
    /**
     * Stored as text, so a value such as 90 is kept as the string "90" and is not parsed here.
     */
    private String learningSeconds;

    public String getHomeworkResultId() {
        return homeworkResultId;
    }

    public void setHomeworkResultId(String homeworkResultId) {
        this.homeworkResultId = homeworkResultId;
    }

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }
}
