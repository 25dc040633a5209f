/*
 * Paged query for a store's change records. type is a string code rather than an enum, so any
 * value passes through unchecked.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询门店变更记录（type 0 人员，1 企业）
 */
public class ListUnitDynamicEntity {

    private String curPageNo;
    private String pageSize;
    private String id;
    private String type;

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
