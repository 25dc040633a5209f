/*
 * Read-only holder for one option; optionNo is text while the count is a primitive int.
 */
package com.fenvonia.moduleclass.bean;

/**
 * 投票的一个选项和它得到的票数。
 */
public class VoteOptionBaseEntity {

    private String optionNo;
    private String optionContent;
    /**
     * Being an int, the count reads 0, never null, when nothing assigned it.
     */
    private int optionVoteCount;

    public String getOptionNo() {
        return optionNo;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public int getOptionVoteCount() {
        return optionVoteCount;
    }
}
