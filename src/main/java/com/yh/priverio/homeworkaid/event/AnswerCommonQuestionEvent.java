/*
 * Carries one int position, zero until set, through a getter and setter pair.
 */
package com.yh.priverio.homeworkaid.event;

/**
 * 主观题答案已保存，带题目位置
 */
public class AnswerCommonQuestionEvent {
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
