/*
 * Carries four strings, an id, a member role id, a year and a class admin id, each with only a
 * setter. Values are stored unchecked, and any field left unset stays null.
 */
package com.fenvonia.modulestatistics.entity;

/**
 * 查询一个人员某年的学习统计
 */
public class StatsAdminMemberTeachingCheckByIdEntity {

    private String id;
    private String memberRoleId;
    private String statsYear;
    private String classAdminId;

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }
}
