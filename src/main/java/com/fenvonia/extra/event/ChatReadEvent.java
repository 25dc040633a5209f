package com.fenvonia.extra.event;

/**
 *  描述：观察者 消息未读 事件
 */

public class ChatReadEvent {

    /**
     * Carries no data; posting the type alone signals the change.
     */
    public ChatReadEvent() {

    }
}
