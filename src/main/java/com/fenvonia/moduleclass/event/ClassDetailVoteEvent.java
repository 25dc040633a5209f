package com.fenvonia.moduleclass.event;

/**
 * Otto 事件：投票成功后由 VoteAdapter 发出，VoteActivity 收到后重新加载投票列表。
 */
public class ClassDetailVoteEvent {

    private final String type;

    public ClassDetailVoteEvent(String type) {
        this.type = type;
    }
}
