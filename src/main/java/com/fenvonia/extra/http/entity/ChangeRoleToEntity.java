/*
 * Body of changeRole; Gson reads memberRoleType from the field, so no getter is needed.
 */
package com.fenvonia.extra.http.entity;

/**
 * 切换角色
 */
public class ChangeRoleToEntity {
    private String memberRoleType;

    public void setMemberRoleType(String memberRoleType) {
        this.memberRoleType = memberRoleType;
    }
}
