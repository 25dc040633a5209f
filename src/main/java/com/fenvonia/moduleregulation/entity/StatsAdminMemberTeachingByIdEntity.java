/*
 * Mutable holder of four strings: an id, a statistics year, a member role id and a class admin id,
 * read and written through plain getters and setters. No setter checks its argument, so empty or
 * null values pass through unchanged, and fields never set stay null.
 */
package com.fenvonia.moduleregulation.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatsAdminMemberTeachingByIdEntity {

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
