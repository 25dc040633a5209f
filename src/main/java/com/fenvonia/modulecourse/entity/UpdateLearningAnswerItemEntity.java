/*
 * Mutable holder for an answer-item update: the learning, item and teaching content ids, plus pool
 * answer ids in two forms, a single id pair and a pair of lists. Each field is stored and returned
 * as given, with no checks or copying, and starts null.
 */
package com.fenvonia.modulecourse.entity;

import java.util.List;

public class UpdateLearningAnswerItemEntity {
    private String teachingRefLearningId;
    private String itemId;
    private String poolAnswerId;
    private String poolAnswerItemId;
    private String teachingContentId;
    /**
     * Nothing ties the list fields to poolAnswerId and poolAnswerItemId; the class keeps both
     * forms and leaves callers to choose which to fill.
     */
    private List<String> poolAnswerIdList;
    private List<String> poolAnswerItemIdList;

    public String getTeachingRefLearningId() {
        return teachingRefLearningId;
    }

    public void setTeachingRefLearningId(String teachingRefLearningId) {
        this.teachingRefLearningId = teachingRefLearningId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPoolAnswerId() {
        return poolAnswerId;
    }

    public void setPoolAnswerId(String poolAnswerId) {
        this.poolAnswerId = poolAnswerId;
    }

    public String getPoolAnswerItemId() {
        return poolAnswerItemId;
    }

    public void setPoolAnswerItemId(String poolAnswerItemId) {
        this.poolAnswerItemId = poolAnswerItemId;
    }

    public String getTeachingContentId() {
        return teachingContentId;
    }

    public void setTeachingContentId(String teachingContentId) {
        this.teachingContentId = teachingContentId;
    }

    public List<String> getPoolAnswerIdList() {
        return poolAnswerIdList;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show through
     * getPoolAnswerIdList.
     */
    public void setPoolAnswerIdList(List<String> poolAnswerIdList) {
        this.poolAnswerIdList = poolAnswerIdList;
    }

    public List<String> getPoolAnswerItemIdList() {
        return poolAnswerItemIdList;
    }

    public void setPoolAnswerItemIdList(List<String> poolAnswerItemIdList) {
        this.poolAnswerItemIdList = poolAnswerItemIdList;
    }
}
