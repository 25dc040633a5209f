/*
 * Carries a list of ids and a search text; it has only setters, so nothing here reads the values
 * back.
 */
package com.fenvonia.modulestatistics.entity;

import java.util.List;

/**
 * 查询承接单位列表
 */
public class ListAdminEntity {

    private List<String> idList;
    private String searchText;

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
