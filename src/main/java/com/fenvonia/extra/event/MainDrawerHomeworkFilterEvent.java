/*
 * Marker event with no data; its type alone carries the signal.
 */
package com.fenvonia.extra.event;

/**
 *  描述：Drawer层 家庭作业 条件选择
 */

public class MainDrawerHomeworkFilterEvent {

    public MainDrawerHomeworkFilterEvent() {

    }
}
