/*
 * Request body for one page of groups with notices. Page number and page size are both set as
 * strings.
 */
package com.fenvonia.modulemessage.entity;

/**
 * 分页获取有通知的群组的请求
 */
public class ListRecentNoticeEntity {

    private String curPageNo;

    private String pageSize;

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
