/*
 * Holds a type code plus page number and page size, all strings set through setters only.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 查询我关注的课程的请求
 */
public class ListCollectedGatherEntity {

    private String type;
    private String curPageNo;
    private String pageSize;

    public void setType(String type) {
        this.type = type;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
