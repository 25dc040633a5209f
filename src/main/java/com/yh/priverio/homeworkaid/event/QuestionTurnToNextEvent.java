/*
 * Event object pairing an int position with an AnswerHomeworkItemV2Entity; both are set through
 * setters after construction.
 */
package com.yh.priverio.homeworkaid.event;

import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;

public class QuestionTurnToNextEvent {
    /**
     * Defaults to 0 until setPosition is called, so an unset event cannot be told apart from one
     * for position 0.
     */
    private int position;
    private AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity;

    public AnswerHomeworkItemV2Entity getAnswerHomeworkItemV2Entity() {
        return answerHomeworkItemV2Entity;
    }

    public void setAnswerHomeworkItemV2Entity(AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity) {
        this.answerHomeworkItemV2Entity = answerHomeworkItemV2Entity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
