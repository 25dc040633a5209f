/*
 * Write-only request holder for a class id and a type string; neither field has a getter.
 */
package com.fenvonia.moduleclass.entity;

/**
 * 查询权限的请求；type "0" 为班级。
 */
public class AuthorityFormEntity {

    private String classId;
    private String type;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
