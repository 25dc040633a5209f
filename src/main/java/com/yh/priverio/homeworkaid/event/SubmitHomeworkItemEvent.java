/*
 * Same shape as QuestionTurnToNextEvent, an int postion plus an AnswerHomeworkItemV2Entity, with
 * accessors named getPostion and setPostion.
 */
package com.yh.priverio.homeworkaid.event;

import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;

public class SubmitHomeworkItemEvent {
    private int postion;
    /**
     * Null until set; the event holds the reference, so later changes to the entity show through
     * it.
     */
    private AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity;

    public AnswerHomeworkItemV2Entity getAnswerHomeworkItemV2Entity() {
        return answerHomeworkItemV2Entity;
    }

    public void setAnswerHomeworkItemV2Entity(AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity) {
        this.answerHomeworkItemV2Entity = answerHomeworkItemV2Entity;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
