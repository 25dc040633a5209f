/*
 * Write-only request holder with one classId field and no getter.
 */
package com.fenvonia.moduleclass.entity;

/**
 * 退出班级的请求。
 */
public class QuitclassEntity {

    private String classId;

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
