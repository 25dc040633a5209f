/*
 * Request body for deleting a comment. It carries the comment's id together with the id of the
 * object the comment belongs to, and both are set before sending.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 删除评论
 */
public class DeleteByCommentIdEntity {
    private String commentId;
    private String objectId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
