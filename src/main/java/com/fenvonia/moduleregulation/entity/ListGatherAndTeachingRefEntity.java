/*
 * Key for one member's courses and hours in a year: unit id, member role id and year, all strings
 * set without validation.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询门店一个人员某年的课程与课时
 */
public class ListGatherAndTeachingRefEntity {

    private String id;
    private String memberRoleId;
    private String statsYear;

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }
}
