/*
 * Holds a member request id and a status as strings through plain getters and setters. Neither
 * value is checked, and each stays null until set.
 */
package com.fenvonia.moduleregulation.entity;

public class UpdateMemberRequestSCEntity {

    private String scMemberRequestId;
    private String status;

    public String getScMemberRequestId() {
        return scMemberRequestId;
    }

    public void setScMemberRequestId(String scMemberRequestId) {
        this.scMemberRequestId = scMemberRequestId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
