/*
 * Paging parameters for a block-list query. Page number and page size are both carried as text, so
 * callers convert numbers to strings before setting them.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 黑名单分页查询（班级与人员共用）
 */
public class GetShieldInfoForClassEntity {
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
