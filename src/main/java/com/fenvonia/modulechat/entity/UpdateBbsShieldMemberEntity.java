/*
 * Request body for blocking. It carries one string of member ids, comma-separated when there are
 * several such as "a,b", or a single member role id instead.
 */
package com.fenvonia.modulechat.entity;

/**
 * 屏蔽成员的请求：成员id（多个以逗号分隔）或成员角色id
 */
public class UpdateBbsShieldMemberEntity {

    private String memberIds;

    private String memberRoleId;

    public String getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }

    public String getMemberRoleId() {
        return memberRoleId;
    }

    public void setMemberRoleId(String memberRoleId) {
        this.memberRoleId = memberRoleId;
    }
}
