/*
 * Request body carrying, as one string, the class ids to take off the block list.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 班级移出黑名单
 */
public class RemoveBbsShieldClassEntity {
    private String classIds;

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }
}
