/*
 * Query for a store's members in a given year, keyed by id and unit type, using three set-only
 * string fields.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询门店人员
 */
public class ListUnitMemberEntity {

    private String id;
    private String unitType;
    private String statsYear;

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }
}
