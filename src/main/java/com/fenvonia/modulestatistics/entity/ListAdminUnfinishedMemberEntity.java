/*
 * Carries eight string parameters: a class admin id, a page number and size, an id, a search text,
 * a year, an area code and a type. Only setters exist, and nothing in the class checks which of id
 * and area code is set or reads any value back.
 */
package com.fenvonia.modulestatistics.entity;

/**
 * 查询未完成学习的人员（分页，按单位 id 或区域码）
 */
public class ListAdminUnfinishedMemberEntity {

    private String classAdminId;
    private String curPageNo;
    private String pageSize;
    private String id;
    private String searchText;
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

    public void setId(String id) {
        this.id = id;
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
