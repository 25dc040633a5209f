/*
 * Mutable holder of an id, a statistics year, a class admin id and a percentage value, all
 * strings. Its plain getters and setters store whatever they are given.
 */
package com.fenvonia.moduleregulation.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatsAdminTeachingByIdEntity {

    /**
     * The constant is the string "true", not a boolean. Because percentage is a free String field,
     * nothing here forces it to match this constant.
     */
    public static final String PERCENTAGE = "true";

    private String id;
    private String statsYear;
    private String classAdminId;
    private String percentage;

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

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface Percentage {
    }


    @Retention(RetentionPolicy.SOURCE)
    private @interface ClassAdminId {
    }
}
