/*
 * Carries the same four string fields as StatsAdminMemberTeachingByIdEntity (id, statistics year,
 * member role id and class admin id) with matching getters and setters. Values are stored exactly
 * as passed, with no checks, and any field not set reads back as null.
 */
package com.fenvonia.moduleregulation.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatsAdminMemberTeachingCheckByIdEntity {

    private String id;
    private String statsYear;
    private String memberRoleId;
    private String classAdminId;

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

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClassAdminId {
    }
}
