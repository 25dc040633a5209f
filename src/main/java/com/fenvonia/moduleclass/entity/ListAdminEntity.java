/*
 * Write-only request holder for a list of ids, kept as the passed reference.
 */
package com.fenvonia.moduleclass.entity;

import java.util.List;

/**
 * 查询管理员的请求。
 */
public class ListAdminEntity {

    private List<String> idList;

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
