/*
 * Field-less bus event; posting a new instance is the whole signal.
 */
package com.fenvonia.modulemessage.event;

/**
 * 通知已读（或删除）事件：通知列表重新加载
 */
public class NoticeReadEvent {

    public NoticeReadEvent() {
    }
}
