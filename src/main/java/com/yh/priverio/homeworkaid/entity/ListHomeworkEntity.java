/*
 * Posted as the body of listHomework in HomeworkService. The page number and size are text, and
 * any field left unset stays null.
 */
package com.yh.priverio.homeworkaid.entity;

/**
 * 作业列表的查询参数：页码、每页条数，状态（"0" 新、"1" 旧）或班级
 */
public class ListHomeworkEntity {
    private String curPageNo;
    private String pageSize;
    private String status;
    private String classId;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
