/*
 * One public int page number, set by the constructor.
 */
package com.fenvonia.modulecourse.event;

/**
 * 跳到第 turnToPageNo 页
 */
public class TurnToPageEvent {

    public int turnToPageNo;

    public TurnToPageEvent(int turnToPageNo) {
        this.turnToPageNo = turnToPageNo;
    }
}
