/*
 * Bundles an answer entity, a type string and an int position for whoever receives the event. The
 * entity is held by reference, so changes made to it after setting show through the getter.
 */
package com.yh.priverio.homeworkaid.event;

import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;

/**
 * 一道选择/判断题的答案："single"、"multi" 或 "judge"，以及题目位置
 */
public class AnswerHomeworkItemV2Event {
    private AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity;
    /**
     * A plain string, with no check against the three listed values.
     */
    private String type;
    private int postion;

    public AnswerHomeworkItemV2Entity getAnswerHomeworkItemV2Entity() {
        return answerHomeworkItemV2Entity;
    }

    public void setAnswerHomeworkItemV2Entity(AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity) {
        this.answerHomeworkItemV2Entity = answerHomeworkItemV2Entity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
