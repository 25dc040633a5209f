/*
 * Request body for sending one private message. It names the recipient by member id or member role
 * id, and adds the dialog id and the message text, each filled through its setter before the call.
 */
package com.fenvonia.modulechat.entity;

/**
 * 发送一条私信的请求
 */
public class AddDialogReceiverEntity {

    private String receiverMemberId;

    private String receiverMemberRoleId;

    private String dialogId;

    /**
     * Passed on exactly as set; no trimming or length check happens here.
     */
    private String content;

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

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
