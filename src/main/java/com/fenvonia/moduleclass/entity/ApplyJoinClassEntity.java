/*
 * Write-only request holder: classCode can be set, but nothing here reads it back.
 */
package com.fenvonia.moduleclass.entity;

/**
 * 申请加入班级的请求。
 */
public class ApplyJoinClassEntity {

    private String classCode;

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }
}
