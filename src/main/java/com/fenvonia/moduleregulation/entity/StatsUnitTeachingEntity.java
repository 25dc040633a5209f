/*
 * Query for one store's yearly study statistics by id, year and unit type, each a string set by
 * the caller.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询一家门店某年的学习统计
 */
public class StatsUnitTeachingEntity {

    private String id;
    private String statsYear;
    private String unitType;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
