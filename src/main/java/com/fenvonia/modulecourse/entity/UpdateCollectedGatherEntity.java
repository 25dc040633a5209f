/*
 * Pairs the gather id with the two codes. All three are strings, so codes such as "1" must be
 * passed as text, not as numbers.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 关注（collected "1"）或取消关注（"0"）一门课程的请求；type 为课程的类别（平台课程 "5"）
 */
public class UpdateCollectedGatherEntity {

    private String teachingGatherId;
    private String type;
    private String collected;

    public void setTeachingGatherId(String teachingGatherId) {
        this.teachingGatherId = teachingGatherId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }
}
