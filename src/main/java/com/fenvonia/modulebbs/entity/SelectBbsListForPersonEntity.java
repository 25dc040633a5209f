/*
 * Paging parameters for a post-list query. Page number and page size are both stored as text and
 * are set separately before the request is sent.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 说说列表分页查询（个人与班级共用）
 */
public class SelectBbsListForPersonEntity {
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
