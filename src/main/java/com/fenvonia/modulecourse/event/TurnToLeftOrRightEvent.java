/*
 * Carries a direction and a zero-based page number as public ints.
 */
package com.fenvonia.modulecourse.event;

/**
 * 在第 currentPage 页（从 0 起）向右（RIGHT，下一页）或向左（-1，上一页）翻页
 */
public class TurnToLeftOrRightEvent {

    /**
     * Only the rightward direction has a constant. Leftward is the bare literal -1.
     */
    public static final int RIGHT = 1;

    public int oritention;
    public int currentPage;

    public TurnToLeftOrRightEvent(int oritention, int currentPage) {
        this.oritention = oritention;
        this.currentPage = currentPage;
    }
}
