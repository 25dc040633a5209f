/*
 * Carries the session and lesson ids along with the progress values. Only learningSeconds is
 * numeric (a long), while the page number and both flags travel as strings.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 保存学习进度的请求：学到的页码、学习秒数、是否学完（learningStatus "1"）
 */
public class UpdateTeachingRefLearningEntity {

    private String teachingRefLearningId;
    private String teachingRefId;
    private String currentPageNo;
    /**
     * A long, so long sessions do not overflow it. Callers pass a count of seconds.
     */
    private long learningSeconds;
    private String learningStatus;
    private String actionFlg;

    /**
     * Setters only, with no getters, so the values cannot be read back through this class.
     */
    public void setTeachingRefLearningId(String teachingRefLearningId) {
        this.teachingRefLearningId = teachingRefLearningId;
    }

    public void setTeachingRefId(String teachingRefId) {
        this.teachingRefId = teachingRefId;
    }

    public void setCurrentPageNo(String currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setLearningSeconds(long learningSeconds) {
        this.learningSeconds = learningSeconds;
    }

    public void setLearningStatus(String learningStatus) {
        this.learningStatus = learningStatus;
    }

    public void setActionFlg(String actionFlg) {
        this.actionFlg = actionFlg;
    }
}
