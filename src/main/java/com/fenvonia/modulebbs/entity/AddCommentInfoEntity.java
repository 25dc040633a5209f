/*
 * Request body for adding a comment, filled through setters. It carries the comment type, the
 * comment text, the id of the object being commented on, and an optional member role id of the
 * person being replied to.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 添加评论（commentType 0：成长圈；replyMemberRoleId 为空时评论说说本身）
 */
public class AddCommentInfoEntity {
    /**
     * Kept as text rather than a number, so a caller sets the type code as a string.
     */
    private String commentType;
    private String content;
    private String objectId;
    private String replyMemberRoleId;

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
}
