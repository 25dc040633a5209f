/*
 * Request body for one notice's detail, keyed by the notice-member id rather than the notice id.
 */
package com.fenvonia.modulemessage.entity;

/**
 * 获取一条通知详情的请求
 */
public class GetNoticeEntity {

    private String noticeMemberId;

    public String getNoticeMemberId() {
        return noticeMemberId;
    }

    public void setNoticeMemberId(String noticeMemberId) {
        this.noticeMemberId = noticeMemberId;
    }
}
