/*
 * Plain mutable holder of an id, a statistics year and a member role id, all strings. Setters
 * store their argument without checks, and any unset field reads back as null.
 */
package com.fenvonia.moduleregulation.entity;

public class StatsUnitTeachingMemberEntity {

    private String id;
    private String statsYear;
    private String memberRoleId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatsYear() {
        return statsYear;
    }

    public void setStatsYear(String statsYear) {
        this.statsYear = statsYear;
    }

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }
}
