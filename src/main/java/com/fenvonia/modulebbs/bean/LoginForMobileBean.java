/*
 * Holds a login result: a result code and message, a personType string, and a nested LoginInfoBean
 * carrying the member's role, ids, name, slogan and image URL as strings. The outer bean only
 * keeps the reference it is given. loginInfo starts null, so getLoginInfo() must be checked before
 * reading any member field.
 */
package com.fenvonia.modulebbs.bean;

public class LoginForMobileBean {

    /**
     * Sits on the outer bean rather than inside LoginInfoBean, so it can be read even when
     * loginInfo is null. Declaring it above the other fields has no effect on behaviour.
     */
    private String personType;

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    /**
     * A String, so compare it with String.equals called on the literal to avoid a
     * NullPointerException when it is unset.
     */
    private String resultCd;
    /**
     * Null until setLoginInfo is called. In that case getLoginInfo().getMemberId() throws
     * NullPointerException, so check it first.
     */
    private LoginInfoBean loginInfo;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public LoginInfoBean getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public static class LoginInfoBean {

        /**
         * currentMemberRoleId and currentMemberRole are separate strings with no link kept between
         * them; setting one leaves the other unchanged.
         */
        private String currentMemberRoleId;
        private String currentMemberRole;
        private String memberId;
        private String memberName;
        private String loginId;
        private String slogan;
        private String memberImageUrl;

        public String getCurrentMemberRoleId() {
            return currentMemberRoleId;
        }

        public void setCurrentMemberRoleId(String currentMemberRoleId) {
            this.currentMemberRoleId = currentMemberRoleId;
        }

        public String getCurrentMemberRole() {
            return currentMemberRole;
        }

        public void setCurrentMemberRole(String currentMemberRole) {
            this.currentMemberRole = currentMemberRole;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getMemberImageUrl() {
            return memberImageUrl;
        }

        public void setMemberImageUrl(String memberImageUrl) {
            this.memberImageUrl = memberImageUrl;
        }
    }
}
