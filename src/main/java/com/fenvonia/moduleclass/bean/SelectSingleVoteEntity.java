/*
 * Holds the reply for one vote: a result code, the VoteBase details, four member lists, the
 * caller's own vote and the options with their counts. Nothing in the class assigns a field, so
 * each getter returns null until the fields are filled from outside. Each getter returns the
 * stored object itself, not a copy.
 */
package com.fenvonia.moduleclass.bean;

import java.util.List;

/**
 * selectSingleVote.json 的返回：投票、各名单、我的投票和选项。
 */
public class SelectSingleVoteEntity {

    private String resultCd;
    private VoteBase voteBase;
    /**
     * The member lists are typed as List<Object>, so their elements have no declared shape here
     * and a reader must check or cast each one.
     */
    private List<Object> canVoteList;
    private List<Object> voterList;
    private List<Object> noVoterList;
    private List<Object> giveUpVoterList;
    private String myVote;
    private List<VoteOptionBaseEntity> voteOptionList;

    public String getResultCd() {
        return resultCd;
    }

    public VoteBase getVoteBase() {
        return voteBase;
    }

    public List<Object> getCanVoteList() {
        return canVoteList;
    }

    public List<Object> getVoterList() {
        return voterList;
    }

    public List<Object> getNoVoterList() {
        return noVoterList;
    }

    public List<Object> getGiveUpVoterList() {
        return giveUpVoterList;
    }

    public String getMyVote() {
        return myVote;
    }

    public List<VoteOptionBaseEntity> getVoteOptionList() {
        return voteOptionList;
    }

    /**
     * 投票本身；voteType 为 "1" 单选、"2" 双选，其他数字为要选的个数；时间为毫秒。
     */
    public static class VoteBase {

        private String voteTitle;
        private String voteStartTime;
        private String voteEndTime;
        private String voteType;

        public String getVoteTitle() {
            return voteTitle;
        }

        public String getVoteStartTime() {
            return voteStartTime;
        }

        public String getVoteEndTime() {
            return voteEndTime;
        }

        public String getVoteType() {
            return voteType;
        }
    }
}
