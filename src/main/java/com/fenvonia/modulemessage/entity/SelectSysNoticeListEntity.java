/*
 * Request body for one page of system messages, optionally limited to one content type. Page
 * number and size are strings. contentType matches the field that each returned message carries.
 */
package com.fenvonia.modulemessage.entity;

/**
 * 分页获取系统消息的请求（contentType 为空时不按类型筛选）
 */
public class SelectSysNoticeListEntity {

    private String contentType;

    private String curPageNo;

    private String pageSize;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
