package com.fenvonia.extra.event;

/**
 *  描述：Drawer层 在线课程 条件选择
 */

public class MainDrawerCourseFilterEvent {

    /**
     * Carries no data; receiving it alone triggers the filter step.
     */
    public MainDrawerCourseFilterEvent() {

    }
}
