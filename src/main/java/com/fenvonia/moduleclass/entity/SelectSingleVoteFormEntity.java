/*
 * Write-only request holder with a single voteId and no getter.
 */
package com.fenvonia.moduleclass.entity;

/**
 * 查询单个投票的请求。
 */
public class SelectSingleVoteFormEntity {

    private String voteId;

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
