/*
 * Carries one boolean, hasNew, set by the constructor but publicly writable.
 */
package com.fenvonia.extra.event;

/**
 *  描述：通知未读
 */

public class NoticeCountEvent {

    public boolean hasNew;

    public NoticeCountEvent(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
