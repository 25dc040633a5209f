/*
 * Immutable payload carrying a new avatar address, a nickname and a slogan, all three fixed at
 * construction.
 */
package com.fenvonia.librarycommon.event;

/**
 * 个人资料改过头像后发出：新的头像地址、昵称和个性签名
 */
public class UpdatePersonImgEvent {
    public final String newImgUrl;
    public final String nickName;
    public final String slogan;

    public UpdatePersonImgEvent(String newImgUrl, String nickName, String slogan) {
        this.newImgUrl = newImgUrl;
        this.nickName = nickName;
        this.slogan = slogan;
    }
}
