/*
 * Request body for the class search, carrying only the optional search text.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 查询班级（searchText 为空时查询全部）
 */
public class ListClassEntity {
    private String searchText;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
