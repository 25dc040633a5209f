/*
 * Pairs the member id with the new image id, which is set to the avatar location.
 */
package com.fenvonia.modulemine.entity;

/**
 * 修改头像的参数
 */
public class UpdateMemberInfoForPersonImgEntity {
    private String memberId;
    private String memberImageId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberImageId(String memberImageId) {
        this.memberImageId = memberImageId;
    }
}
