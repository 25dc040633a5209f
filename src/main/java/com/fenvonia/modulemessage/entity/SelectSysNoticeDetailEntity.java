/*
 * Request body for one system message's detail, keyed by the sysNoticeId that each list row
 * carries.
 */
package com.fenvonia.modulemessage.entity;

/**
 * 获取一条系统消息详情的请求
 */
public class SelectSysNoticeDetailEntity {

    private String sysNoticeId;

    public String getSysNoticeId() {
        return sysNoticeId;
    }

    public void setSysNoticeId(String sysNoticeId) {
        this.sysNoticeId = sysNoticeId;
    }
}
