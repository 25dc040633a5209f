/*
 * Query for one year's study statistics by area code, narrowed by classAdminId and type. All four
 * values are strings set independently, with no getters.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 按区域码查询某年的学习统计
 */
public class StatsAdminTeachingCheckByAreaCodeEntity {

    private String statsYear;
    private String classAdminId;
    private String type;
    private String areaCode;

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
