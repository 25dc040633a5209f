/*
 * Write-only request holder for a paged vote search, filtered by group id and type, date and an
 * isMine flag, and ordered by sort and order.
 */
package com.fenvonia.moduleclass.entity;

/**
 * 搜索投票的请求（分页）。
 */
public class SearchVoteFormEntity {

    /**
     * Every field, page number and size included, is a String and stays null until its setter is
     * called.
     */
    private String curPageNo;
    private String pageSize;
    private String groupId;
    private String groupType;
    private String date;
    private String isMine;
    private String sort;
    private String order;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
