/*
 * Mutable holder of three string ids (teaching content, teaching-ref learning and item), each read
 * and written through a plain getter and setter with no checks; all three stay null until set.
 */
package com.fenvonia.modulecourse.entity;

public class GetTeachingRefItemLearningInfoByIdEntity {
    private String teachingContentId;
    private String teachingRefLearningId;
    private String itemId;

    public String getTeachingContentId() {
        return teachingContentId;
    }

    public void setTeachingContentId(String teachingContentId) {
        this.teachingContentId = teachingContentId;
    }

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
}
