/*
 * Request body for one page of recent private dialogs. Page number and page size are both carried
 * as strings.
 */
package com.fenvonia.modulemessage.entity;

/**
 * 分页获取最近私信对话的请求
 */
public class ListRecentDialogEntity {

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
