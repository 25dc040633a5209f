/*
 * Paged query parameters for service centers that have unfinished members. All values are strings
 * set through setters and never read back by this class.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询有未完成人员的服务中心（分页）
 */
public class ListAdminUnfinishedEntity {

    private String classAdminId;
    private String curPageNo;
    private String pageSize;
    private String searchText;
    /**
     * The year is a plain string like the other filters; nothing here checks its format.
     */
    private String statsYear;
    private String areaCode;
    private String type;

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
