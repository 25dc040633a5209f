/*
 * One search string, set through the only setter.
 */
package com.fenvonia.modulelogin.entity;

/**
 * 查询班级
 */
public class ListClassEntity {
    private String searchText;

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
