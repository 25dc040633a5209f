/*
 * Carries only the learning id. Unlike the per-page query, no content id narrows the result.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 查询一次学习中全部题目作答情况的请求
 */
public class GetTeachingRefAllItemLearningInfoEntity {

    private String teachingRefLearningId;

    public void setTeachingRefLearningId(String teachingRefLearningId) {
        this.teachingRefLearningId = teachingRefLearningId;
    }
}
