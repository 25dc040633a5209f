/*
 * Holds two type codes, type and learningType, plus page number and page size. All four are
 * strings written through setters only.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 查询平台课程的请求
 */
public class ListPlatformGatherEntity {

    private String type;
    private String learningType;
    private String curPageNo;
    private String pageSize;

    public void setType(String type) {
        this.type = type;
    }

    public void setLearningType(String learningType) {
        this.learningType = learningType;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
