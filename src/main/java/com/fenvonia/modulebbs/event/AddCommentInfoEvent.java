/*
 * Plain carrier for a comment being added: the id of the object commented on, the role id and name
 * of the member being replied to, and a post kind code. That code uses the same 0 to 3 values as
 * the type constants in AddAppraiseEntity. There is no logic; each field is read and written only
 * through its own getter and setter.
 */
package com.fenvonia.modulebbs.event;

public class AddCommentInfoEvent {
    private String objectId;
    private String replyMemberRoleId;//    被回复人角色ID    是
    private String replyMemberRoleName;//    被回复人角色名称    是
    private String bbsType;//   消息类型： 0：成长圈 1：公告 2：作业 3：竞赛 

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getReplyMemberRoleId() {
        return replyMemberRoleId;
    }

    public void setReplyMemberRoleId(String replyMemberRoleId) {
        this.replyMemberRoleId = replyMemberRoleId;
    }

    public String getReplyMemberRoleName() {
        return replyMemberRoleName;
    }

    public void setReplyMemberRoleName(String replyMemberRoleName) {
        this.replyMemberRoleName = replyMemberRoleName;
    }

    public String getBbsType() {
        return bbsType;
    }

    public void setBbsType(String bbsType) {
        this.bbsType = bbsType;
    }
}
