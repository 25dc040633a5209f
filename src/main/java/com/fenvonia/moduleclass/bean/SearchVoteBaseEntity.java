/*
 * One vote row as sent, all read-only text: title, start and end time, status, display text, join
 * type, vote id and a member id.
 */
package com.fenvonia.moduleclass.bean;

/**
 * 投票列表的一项；isFinish 是显示用的状态文字（投票中、未开始、已结束）。
 */
public class SearchVoteBaseEntity {

    private String voteTitle;
    /**
     * Start and end times stay in the response's text format, so they must be converted before any
     * comparison.
     */
    private String startTime;
    private String endTime;
    private String voteStatus;
    private String isFinish;
    private String joinType;
    private String voteId;
    private String voteMemberId;

    public String getVoteTitle() {
        return voteTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVoteStatus() {
        return voteStatus;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getJoinType() {
        return joinType;
    }

    public String getVoteId() {
        return voteId;
    }

    public String getVoteMemberId() {
        return voteMemberId;
    }
}
