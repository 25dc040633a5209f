/*
 * Request body carrying, as one string, the member ids to add to the block list.
 */
package com.fenvonia.modulebbs.entity;

/**
 * @description: 人员加入黑名单
 */
public class UpdateBbsShieldMemberEntity {
    private String memberIds;

    public String getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }
}
