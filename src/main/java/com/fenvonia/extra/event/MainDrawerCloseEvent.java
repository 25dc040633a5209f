/*
 * Marker event with no data; its type alone carries the signal.
 */
package com.fenvonia.extra.event;

/**
 *  描述：关闭抽屉
 */

public class MainDrawerCloseEvent {

    public MainDrawerCloseEvent() {

    }
}
