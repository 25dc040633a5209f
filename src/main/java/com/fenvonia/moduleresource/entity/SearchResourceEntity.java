/*
 * Search request for class resources. It holds seven string filters, each with a getter and
 * setter, and none has a default. parentResId picks the folder being listed, and the organisation
 * fields pick whose resources are searched.
 */
package com.fenvonia.moduleresource.entity;

/**
 * 搜索班级资源：parentResId 为 "0" 时是班级根目录
 */
public class SearchResourceEntity {
    /**
     * date is a plain string; this class fixes no format for it.
     */
    private String date;
    private String searchName;
    private String orgType;
    private String parentResId;
    private String orgId;
    /**
     * order and sort are separate strings, and nothing here restricts their values or checks that
     * both are set together.
     */
    private String order;
    private String sort;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getParentResId() {
        return parentResId;
    }

    public void setParentResId(String parentResId) {
        this.parentResId = parentResId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
