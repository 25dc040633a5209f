/*
 * Carries a single id, set through the class's only method.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 打开一个课时学习的请求
 */
public class SelectTeachingRefForLearningEntity {

    private String teachingRefId;

    public void setTeachingRefId(String teachingRefId) {
        this.teachingRefId = teachingRefId;
    }
}
