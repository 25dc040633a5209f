/*
 * Write-only request holder for a class search: page number and page size, search text, class
 * subtype and sort key.
 */
package com.fenvonia.moduleclass.entity;

/**
 * 搜索可加入班级的请求（分页）。
 */
public class SearchClassForJoinEntity {

    /**
     * Page number and size are strings, not ints, so callers pass numbers as text, for example "1"
     * and "20".
     */
    private String curPageNo;
    private String pageSize;
    private String searchText;
    private String classSubType;
    private String sort;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setClassSubType(String classSubType) {
        this.classSubType = classSubType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
