/*
 * Holds the ids that place one answer within a learning session, a lesson, a content page and an
 * item link, plus the item id and the answer text. All six fields are strings with setters only
 * and no getters.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 回答一道互动题的请求
 */
public class AnswerLearningItemEntity {

    /**
     * Other requests in this package key on this same learning id: the page query and the
     * all-items query.
     */
    private String teachingRefLearningId;
    private String teachingRefId;
    private String teachingContentId;
    private String teachingItemLinkId;
    private String itemId;
    /**
     * The answer travels as a single string, whatever kind of item it is.
     */
    private String itemAnswer;

    public void setTeachingRefLearningId(String teachingRefLearningId) {
        this.teachingRefLearningId = teachingRefLearningId;
    }

    public void setTeachingRefId(String teachingRefId) {
        this.teachingRefId = teachingRefId;
    }

    public void setTeachingContentId(String teachingContentId) {
        this.teachingContentId = teachingContentId;
    }

    public void setTeachingItemLinkId(String teachingItemLinkId) {
        this.teachingItemLinkId = teachingItemLinkId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemAnswer(String itemAnswer) {
        this.itemAnswer = itemAnswer;
    }
}
