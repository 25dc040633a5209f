/*
 * Holds resultCd, a count and a list of members. Each member carries identity, contact, unit,
 * role, position and status fields, all as Strings. Nothing here enforces the documented codes.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 人员列表（listAdminMember、listMember）
 */
public class ListMemberBean {

    private String resultCd;
    /**
     * The count is a String kept apart from memberList, so it need not equal memberList.size().
     * Parse it before any numeric use.
     */
    private String count;
    private List<MemberListBean> memberList;

    public String getResultCd() {
        return resultCd;
    }

    public String getCount() {
        return count;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * 一个人员：权限 role（0 无权限，1 管理权限），状态 status（1 审核中）
     */
    public static class MemberListBean {
        private String memberRoleId;
        private String name;
        private String phone;
        private String imageId;
        private String unitId;
        private String unitName;
        /**
         * Role and status are Strings, so compare them with equals. For example,
         * "1".equals(getRole()) also handles a null role without throwing.
         */
        private String role;
        /**
         * Position ids and names are each held as one String, not as a list.
         */
        private String positionIds;
        private String positionNames;
        private String status;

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

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getRole() {
            return role;
        }

        public String getPositionIds() {
            return positionIds;
        }

        public String getPositionNames() {
            return positionNames;
        }

        public String getStatus() {
            return status;
        }
    }
}
