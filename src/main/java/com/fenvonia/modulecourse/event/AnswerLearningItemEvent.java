/*
 * One boolean, set in the constructor and read directly as a public field.
 */
package com.fenvonia.modulecourse.event;

/**
 * 一页的互动题回答后发出：canTurnToNext 为 true 表示这一页的题都答完了，可以翻到下一页
 */
public class AnswerLearningItemEvent {

    public boolean canTurnToNext;

    public AnswerLearningItemEvent(boolean canTurnToNext) {
        this.canTurnToNext = canTurnToNext;
    }
}
