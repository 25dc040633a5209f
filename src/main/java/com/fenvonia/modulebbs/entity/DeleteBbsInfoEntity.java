/*
 * Request body naming, by its bbsId, the single post to delete.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 删除说说
 */
public class DeleteBbsInfoEntity {
    private String bbsId;

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }
}
