/*
 * Read-only response carrying a result code and one page of SearchVoteBaseEntity rows under data.
 */
package com.fenvonia.moduleclass.bean;

import java.util.List;

/**
 * searchVote.json 的返回：一页投票。
 */
public class SearchVoteEntity {

    private String resultCd;
    private List<SearchVoteBaseEntity> data;

    public String getResultCd() {
        return resultCd;
    }

    public List<SearchVoteBaseEntity> getData() {
        return data;
    }
}
