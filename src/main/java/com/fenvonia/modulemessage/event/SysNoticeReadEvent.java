/*
 * Field-less bus event; only its type carries meaning to subscribers.
 */
package com.fenvonia.modulemessage.event;

/**
 * 系统消息已读事件：系统消息列表重新加载
 */
public class SysNoticeReadEvent {

    public SysNoticeReadEvent() {
    }
}
