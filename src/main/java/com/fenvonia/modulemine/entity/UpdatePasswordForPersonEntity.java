/*
 * Carries the current and new passwords for one change; only setters are declared.
 */
package com.fenvonia.modulemine.entity;

/**
 * 修改密码的参数
 */
public class UpdatePasswordForPersonEntity {
    private String oldpassword;
    private String newpassword;

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
