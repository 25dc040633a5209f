/*
 * Mutable holder of an id, a statistics year, a class admin id and a position id, all strings set
 * and read through plain accessors with no validation.
 */
package com.fenvonia.moduleregulation.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatsAdminTeachingCheckByIdEntity {

    /**
     * This is a string constant, not an int. setPositionId accepts any string, so nothing in this
     * class ties positionId to this value.
     */
    public static final String POSITIONID = "5";

    private String id;
    private String statsYear;
    private String classAdminId;
    private String positionId;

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

    public String getClassAdminId() {
        return classAdminId;
    }

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClassAdminId {
    }
}
