/*
 * Request body for submitting one member application. Every field is a string set through its own
 * setter, and the class has no getters, so none of its own code reads the values back. Any field
 * the caller leaves unset stays null.
 */
package com.fenvonia.moduleregulation.entity;

/**
 * 提交人员申请（type 0 新增、1 变更、2 注销）
 */
public class AddMemberRequestSCEntity {

    private String type;
    private String memberName;
    private String loginPhone;
    private String adminId;
    /**
     * adminIdNew is held next to adminId as a separate value; nothing here links them or checks
     * that either is set.
     */
    private String adminIdNew;
    private String positionId;
    private String memberRoleId;
    private String role;
    private String reason;

    public void setType(String type) {
        this.type = type;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setAdminIdNew(String adminIdNew) {
        this.adminIdNew = adminIdNew;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
