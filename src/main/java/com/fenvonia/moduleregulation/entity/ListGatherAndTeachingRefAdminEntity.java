/*
 * Mutable holder for three string values: a class admin id, a statistics year and a member role
 * id, each with a plain getter and setter. No field is validated or given a default, so any one
 * left unset stays null.
 */
package com.fenvonia.moduleregulation.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ListGatherAndTeachingRefAdminEntity {

    private String classAdminId;
    private String statsYear;
    private String memberRoleId;

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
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

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClassAdminId {
    }
}
