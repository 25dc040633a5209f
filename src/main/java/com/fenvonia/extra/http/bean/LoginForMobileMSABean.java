/*
 * Holds the data of a successful login as plain fields: a top-level result code and message,
 * person type, admin and unit ids, a list of role type strings, and a nested LoginInfoBean that in
 * turn holds member details and a nested ScInfoBean. Each accessor only reads or writes its field,
 * with no checks, defaults or copies, so unset fields read as null.
 */
package com.fenvonia.extra.http.bean;

import java.util.List;

/**
 *  描述：登录成功的数据
 */

public class LoginForMobileMSABean {
    private String personType;
    /**
     * Kept as a String, so comparing it with a code needs equals rather than ==.
     */
    private String resultCd;

    /**
     * Null until set; a chain such as getLoginInfo().getScInfo().getAdminId() needs a null check
     * at each level.
     */
    private LoginInfoBean loginInfo;
    private String resultMsg;
    private String adminId;
    private String unitId;
    private List<String> msaRoleTypeList;

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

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

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this bean's
     * list.
     */
    public List<String> getMsaRoleTypeList() {
        return msaRoleTypeList;
    }

    /**
     * Stores the given list reference as is; later changes to that list show through
     * getMsaRoleTypeList.
     */
    public void setMsaRoleTypeList(List<String> msaRoleTypeList) {
        this.msaRoleTypeList = msaRoleTypeList;
    }

    /**
     * Static nested type, so instances need no enclosing bean; here it is reached through
     * LoginInfoBean.scInfo.
     */
    public static class ScInfoBean {
        /**
         * Separate from the outer bean's adminId field; nothing links the two values.
         */
        private String adminId;
        private String adminName;
        private String authority;
        private String positionNames;

        public String getAdminId() {
            return adminId;
        }

        public void setAdminId(String adminId) {
            this.adminId = adminId;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public String getPositionNames() {
            return positionNames;
        }

        public void setPositionNames(String positionNames) {
            this.positionNames = positionNames;
        }
    }

    /**
     * Static nested type held by the outer bean's loginInfo field, and itself holding a
     * ScInfoBean.
     */
    public static class LoginInfoBean {
        private String currentMemberRoleId;
        private String memberId;
        private String memberName;
        private String loginId;
        private String memberImageUrl;
        private String slogan;
        /**
         * Stored independently of currentMemberRoleId; setting one leaves the other unchanged, and
         * nothing keeps the two in step.
         */
        private String currentMemberRole;
        private ScInfoBean scInfo;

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

        public ScInfoBean getScInfo() {
            return scInfo;
        }

        public void setScInfo(ScInfoBean scInfo) {
            this.scInfo = scInfo;
        }
    }
}
