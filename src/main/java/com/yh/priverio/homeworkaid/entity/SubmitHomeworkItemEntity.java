/*
 * Holds nine string values with plain getters and setters and no logic; unset fields stay null.
 * Apart from needConfirm, every field also exists in AnswerHomeworkItemV2Entity, which adds the
 * per-item answer fields. The two classes share no code, so a value set on one is not seen by the
 * other.
 */
package com.yh.priverio.homeworkaid.entity;

public class SubmitHomeworkItemEntity {
    private String homeworkId;
    private String currentMemberRoleId;
    private String date;
    private String homeworkResultId;
    private String classId;
    private String subjectId;
    /**
     * needConfirm is a string rather than a boolean, so any value, including null or empty, is
     * accepted as given.
     */
    private String needConfirm;
    private String homeworkClassId;
    /**
     * learningSeconds is also text; nothing here checks that it is a whole, non-negative count.
     */
    private String learningSeconds;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getCurrentMemberRoleId() {
        return currentMemberRoleId;
    }

    public void setCurrentMemberRoleId(String currentMemberRoleId) {
        this.currentMemberRoleId = currentMemberRoleId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHomeworkResultId() {
        return homeworkResultId;
    }

    public void setHomeworkResultId(String homeworkResultId) {
        this.homeworkResultId = homeworkResultId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    public String getHomeworkClassId() {
        return homeworkClassId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }
}
