/*
 * Paged store list query filtered by unit type, area code and search text. All values are strings
 * with no defaults, so any that is not set stays null.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询门店列表（分页）
 */
public class ListUnitEntity {

    private String pageSize;
    private String curPageNo;
    private String unitType;
    private String areaCode;
    private String searchText;

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
