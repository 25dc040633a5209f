/*
 * Holds a result code and a list of member rows that carry a role id, a name, a phone and an image
 * id, plus the id and name of a unit and an unfinished count. Fields have only getters, so values
 * are set from outside.
 */
package com.fenvonia.modulestatistics.bean;

import java.util.List;

/**
 * 未完成学习的人员列表（listAdminUnfinishedMember）
 */
public class ListUnfinishedMemberBean {

    private String resultCd;
    private List<MemberListBean> memberList;

    public String getResultCd() {
        return resultCd;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * 一个人员及其未学课时数
     */
    public static class MemberListBean {
        private String memberRoleId;
        private String name;
        private String phone;
        private String imageId;
        private String adminId;
        private String adminName;
        /**
         * Text, not a number; it must be parsed before any comparison or sum.
         */
        private String countUnfinished;

        public String getMemberRoleId() {
            return memberRoleId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImageId() {
            return imageId;
        }

        public String getAdminId() {
            return adminId;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getCountUnfinished() {
            return countUnfinished;
        }
    }
}
