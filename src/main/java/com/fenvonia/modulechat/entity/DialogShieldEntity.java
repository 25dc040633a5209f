/*
 * Request body for the shield-status check. It names the other side by member id or member role
 * id, and each of the two fields is set on its own.
 */
package com.fenvonia.modulechat.entity;

/**
 * 检查屏蔽状态的请求：对方的成员id或成员角色id
 */
public class DialogShieldEntity {

    private String receiverMemberId;

    private String receiverMemberRoleId;

    public String getReceiverMemberId() {
        return receiverMemberId;
    }

    public void setReceiverMemberId(String receiverMemberId) {
        this.receiverMemberId = receiverMemberId;
    }

    public String getReceiverMemberRoleId() {
        return receiverMemberRoleId;
    }

    public void setReceiverMemberRoleId(String receiverMemberRoleId) {
        this.receiverMemberRoleId = receiverMemberRoleId;
    }
}
