/*
 * Request body for one page of class notices, filtered by group type, term, group and the isMine
 * flag. Every field, page number and size included, is a string, so the caller converts numeric
 * values to text. A field that is never set stays null.
 */
package com.fenvonia.modulemessage.entity;

/**
 * 分页获取班级通知的请求（groupType 0 为班级，termId -1 为全部学期）
 */
public class SelectNoticeListEntity {

    private String curPageNo;

    private String groupType;

    private String isMine;

    private String pageSize;

    private String termId;

    private String groupId;

    public String getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
