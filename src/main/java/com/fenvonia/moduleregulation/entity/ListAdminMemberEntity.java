/*
 * Paged query for one unit's members. Page number and size are strings, so numbers must be
 * converted before they are set.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询单位人员（分页）
 */
public class ListAdminMemberEntity {

    private String curPageNo;
    private String pageSize;
    private String id;
    private String searchText;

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
}
