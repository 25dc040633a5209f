/*
 * Write-only request holder for one ballot: the vote, the voting member, the give-up flag and the
 * chosen option numbers.
 */
package com.fenvonia.moduleclass.entity;

import java.util.List;

/**
 * 投票的请求；弃权时 isGiveup 为 "2"。
 */
public class PostVoteFormEntity {

    private String voteId;
    private String voteMemberId;
    private String isGiveup;
    private List<String> optionNoList;

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setVoteMemberId(String voteMemberId) {
        this.voteMemberId = voteMemberId;
    }

    public void setIsGiveup(String isGiveup) {
        this.isGiveup = isGiveup;
    }

    /**
     * The list is kept as the passed reference, so changing it after this call also changes what
     * this object holds.
     */
    public void setOptionNoList(List<String> optionNoList) {
        this.optionNoList = optionNoList;
    }
}
