package com.fenvonia.extra.event;

/**
 *  描述：观察者 消息未读 事件
 */

public class MessageReadEvent {

    /**
     * Carries no data, and its type alone signals a read change.
     */
    public MessageReadEvent() {

    }
}
