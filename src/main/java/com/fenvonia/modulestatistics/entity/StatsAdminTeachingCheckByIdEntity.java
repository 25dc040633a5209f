/*
 * Carries a class admin id, an id and a year as strings; each setter stores its value unchecked,
 * and nothing here reads them back.
 */
package com.fenvonia.modulestatistics.entity;

/**
 * 查询一个承接单位某年的学习统计
 */
public class StatsAdminTeachingCheckByIdEntity {

    private String classAdminId;
    private String id;
    private String statsYear;

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }
}
