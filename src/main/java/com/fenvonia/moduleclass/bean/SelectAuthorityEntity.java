/*
 * Read-only response of the authority query: a result code and a nested Data holding four text
 * flags that describe the user's role and state in the class.
 */
package com.fenvonia.moduleclass.bean;

/**
 * selectAuthority.json 的返回：当前用户在班级里的权限。
 */
public class SelectAuthorityEntity {

    private String resultCd;
    private Data data;

    public String getResultCd() {
        return resultCd;
    }

    public Data getData() {
        return data;
    }

    /**
     * 是否管理员、是否已申请退出、成员角色（0 教师、1 学生）、是否班委。
     */
    public static class Data {

        private String isAdministrator;
        private String isApplyLeave;
        /**
         * The role is text, so a check must compare it against "0" or "1" as strings.
         */
        private String memberRole;
        private String isClassCommittee;

        public String getIsAdministrator() {
            return isAdministrator;
        }

        public String getIsApplyLeave() {
            return isApplyLeave;
        }

        public String getMemberRole() {
            return memberRole;
        }

        public String getIsClassCommittee() {
            return isClassCommittee;
        }
    }
}
