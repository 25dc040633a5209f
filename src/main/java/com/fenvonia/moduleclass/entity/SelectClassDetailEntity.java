/*
 * Holds the request for one detail record: an id plus a groupType code saying whether that id
 * names a class ("0") or a group ("1").
 */
package com.fenvonia.moduleclass.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectClassDetailEntity {

    /**
     * 班级id
     */
    private String classId;
    /**
     * 类型(0是班级、1是组别)
     */
    @GroupType
    private String groupType;

    /**
     * Source-only marker; lint limits groupType to CLASS or GROUP, while the setter accepts any
     * String.
     */
    @StringDef({CLASS, GROUP})
    @Retention(RetentionPolicy.SOURCE)
    private @interface GroupType {

    }

    /**
     * 班级
     */
    public static final String CLASS = "0";

    /**
     * 组别
     */
    public static final String GROUP = "1";

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
