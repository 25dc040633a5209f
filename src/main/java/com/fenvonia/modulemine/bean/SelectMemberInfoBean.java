/*
 * Holds the member-profile response: a result code and one nested record of the member's details.
 * Every value, including birthday and sex, is a string, and each getter returns it as stored. A
 * missing memberInfo object leaves getMemberInfo returning null.
 */
package com.fenvonia.modulemine.bean;

/**
 * 个人信息（selectMemberInfo.json）
 */
public class SelectMemberInfoBean {
    private String resultCd;
    private MemberInfoBean memberInfo;

    public String getResultCd() {
        return resultCd;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public static class MemberInfoBean {
        private String memberId;
        /** 头像地址 */
        private String memberImageId;
        private String memberName;
        /** 生日（毫秒） */
        private String birthday;
        /** 0：男 1：女 */
        private String sex;
        private String clanId;
        private String loginPhone;
        private String memberSlogan;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberImageId() {
            return memberImageId;
        }

        public String getMemberName() {
            return memberName;
        }

        /**
         * The value is text, so it has to be parsed to a long before it can be used as a time.
         */
        public String getBirthday() {
            return birthday;
        }

        /**
         * Compare against the strings "0" and "1", not the integers.
         */
        public String getSex() {
            return sex;
        }

        public String getClanId() {
            return clanId;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public String getMemberSlogan() {
            return memberSlogan;
        }
    }
}
