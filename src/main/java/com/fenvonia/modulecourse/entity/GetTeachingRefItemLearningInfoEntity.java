/*
 * Adds a content id to the learning id so that the query covers a single page. Both fields are set
 * through setters, and there are no getters.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 查询一页互动题及作答情况的请求
 */
public class GetTeachingRefItemLearningInfoEntity {

    private String teachingRefLearningId;
    private String teachingContentId;

    public void setTeachingRefLearningId(String teachingRefLearningId) {
        this.teachingRefLearningId = teachingRefLearningId;
    }

    public void setTeachingContentId(String teachingContentId) {
        this.teachingContentId = teachingContentId;
    }
}
