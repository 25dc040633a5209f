/*
 * Carries the member id plus the profile fields for one update. Fields that are never set stay
 * null. Sex and birthday are strings here, matching the string fields of SelectMemberInfoBean.
 */
package com.fenvonia.modulemine.entity;

/**
 * 修改个人信息的参数：每次只设一项
 */
public class UpdateMemberInfoForPersonEntity {
    private String memberId;
    private String memberName;
    private String memberSlogan;
    private String sex;
    private String birthday;

    /**
     * The member id identifies whose profile changes and is set alongside whichever field is
     * updated.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberSlogan(String memberSlogan) {
        this.memberSlogan = memberSlogan;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
