/*
 * Response carrying the unread system-message count and notice count, both as digit strings rather
 * than numbers.
 */
package com.fenvonia.modulemessage.bean;

/**
 * 未读的系统消息数和通知数（数字的文本）
 */
public class CountNoticeBean {

    private String countSysNotice;
    private String countNotice;

    public String getCountSysNotice() {
        return countSysNotice;
    }

    public String getCountNotice() {
        return countNotice;
    }
}
