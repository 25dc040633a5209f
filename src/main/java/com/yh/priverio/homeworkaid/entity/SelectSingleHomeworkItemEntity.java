/*
 * Holds homeworkId, homeworkClassId and memberRoleId plus the two values curPageNo and pageSize,
 * all as strings with plain accessors and no checks.
 */
package com.yh.priverio.homeworkaid.entity;

public class SelectSingleHomeworkItemEntity {
    private String homeworkId;
    private String homeworkClassId;
    /**
     * curPageNo and pageSize are text, not int, so an empty or non-numeric value is stored as
     * given, and nothing here sets a default page.
     */
    private String curPageNo;
    private String memberRoleId;
    private String pageSize;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkClassId() {
        return homeworkClassId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public String getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
