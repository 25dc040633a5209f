/*
 * Holds the gather id, a bbsType code and the paging values, all as strings written through
 * setters only.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 查询直播课程评论的请求
 */
public class ListBbsForTeachingGatherEntity {

    private String teachingGatherId;
    private String bbsType;
    /**
     * Paging values are strings, so numeric page numbers must be converted before they are set.
     */
    private String curPageNo;
    private String pageSize;

    public void setTeachingGatherId(String teachingGatherId) {
        this.teachingGatherId = teachingGatherId;
    }

    public void setBbsType(String bbsType) {
        this.bbsType = bbsType;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
