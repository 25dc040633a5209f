/*
 * Read-only response of casting a vote, holding the result code and a message.
 */
package com.fenvonia.moduleclass.bean;

/**
 * postVote.json 的返回。
 */
public class PostVoteEntity {

    private String resultCd;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
