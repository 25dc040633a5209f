/*
 * Request body carrying, as one string, the class ids to add to the block list.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 班级加入黑名单
 */
public class UpdateBbsShieldClassEntity {
    private String classIds;

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }
}
