/*
 * Paged query for member application records, and the only regulation request class here with
 * getters as well as setters. status holds one value and statusList holds several; both are stored
 * independently and nothing here chooses between them.
 */
package com.fenvonia.moduleregulation.entity;

import java.util.List;

/**
 * 查询人员申请记录（分页）
 */
public class ListMemberRequestSCEntity {

    private String type;
    private String status;
    private String adminId;
    private String curPageNo;
    private String pageSize;
    /**
     * Stays null unless set; the class never creates an empty list for it.
     */
    private List<String> statusList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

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

    public List<String> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }
}
