/*
 * Date-range query for exportable courses. Start and end are plain strings, so their yyyy-MM-dd
 * form and their order are left to the caller.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 查询时间段内可导出的课程（yyyy-MM-dd）
 */
public class ListGatherRefForSCEntity {

    private String classAdminId;
    private String startTime;
    private String endTime;

    public void setClassAdminId(String classAdminId) {
        this.classAdminId = classAdminId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
