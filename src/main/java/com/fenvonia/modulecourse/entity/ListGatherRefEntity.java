/*
 * Filters class courses by name and subject id and asks for one page of results. Every field is a
 * string, and the class provides only setters.
 */
package com.fenvonia.modulecourse.entity;

/**
 * 查询班级课程的请求
 */
public class ListGatherRefEntity {

    private String teachingGatherName;
    private String subjectId;
    /**
     * The page number and page size are text, so callers convert them from numbers first.
     */
    private String curPageNo;
    private String pageSize;

    public void setTeachingGatherName(String teachingGatherName) {
        this.teachingGatherName = teachingGatherName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
