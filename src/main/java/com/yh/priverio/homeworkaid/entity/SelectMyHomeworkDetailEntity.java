/*
 * Bundles homeworkId, homeworkClassId, classId and homeworkResultId as strings with plain
 * accessors; there are no defaults or checks, so unset fields stay null.
 */
package com.yh.priverio.homeworkaid.entity;

/**
 * All four fields also appear in SubmitHomeworkItemEntity, but the classes share no code, so
 * values are set on each separately.
 */
public class SelectMyHomeworkDetailEntity {
    private String homeworkId;
    private String homeworkClassId;
    private String classId;
    private String homeworkResultId;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkClassId() {
        return homeworkClassId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getHomeworkResultId() {
        return homeworkResultId;
    }

    public void setHomeworkResultId(String homeworkResultId) {
        this.homeworkResultId = homeworkResultId;
    }
}
