/*
 * Request body for one page of message history. It carries page number and page size as text, plus
 * the other side's member id or member role id, or the dialog id, to pick the conversation.
 */
package com.fenvonia.modulechat.entity;

/**
 * 分页获取与对方的私信记录的请求（按对方或对话id）
 */
public class ListDialogReceiverByDialogIdEntity {

    /**
     * Page number as text; to fetch the next page a caller sets the incremented value, for example
     * "1" on the first request and then "2" on the following one.
     */
    private String curPageNo;

    private String pageSize;

    private String receiverMemberId;

    private String receiverMemberRoleId;

    private String dialogId;

    public String getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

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
}
