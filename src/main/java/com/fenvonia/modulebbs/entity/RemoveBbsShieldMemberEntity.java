/*
 * Request body carrying, as one string, the member ids to take off the block list.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 人员移出黑名单
 */
public class RemoveBbsShieldMemberEntity {
    private String memberIds;

    public String getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }
}
