/*
 * Request body for one page of a group's notices. Page number, page size and group id are all
 * strings, so the caller converts numbers to text before setting them.
 */
package com.fenvonia.modulemessage.entity;

/**
 * 分页获取一个群组的通知的请求
 */
public class ListNoticeEntity {

    private String curPageNo;

    private String pageSize;

    private String groupId;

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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
