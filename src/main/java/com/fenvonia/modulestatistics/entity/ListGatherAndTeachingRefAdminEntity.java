/*
 * Carries three strings, a class admin id, a member role id and a year, each set through a setter
 * and never read back by this class.
 */
package com.fenvonia.modulestatistics.entity;

/**
 * 查询一个人员某年的课程与课时
 */
public class ListGatherAndTeachingRefAdminEntity {

    private String classAdminId;
    private String memberRoleId;
    private String statsYear;

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }
}
