/*
 * Holds resultCd and a list of member requests. Each request keeps the member's identity, the
 * current center, position and role, the proposed new values, a reason and a creation time. Every
 * field is a String and can only be read.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 人员申请记录（listMemberRequestSC）
 */
public class ListMemberRequestSCBean {

    private String resultCd;
    private List<ScMemberRequestListDTO> scMemberRequestList;

    public String getResultCd() {
        return resultCd;
    }

    public List<ScMemberRequestListDTO> getScMemberRequestList() {
        return scMemberRequestList;
    }

    /**
     * 一条申请：type 0 新增、1 变更、2 注销；status 1 待审核、2 驳回、3 通过；createTime 为毫秒数
     */
    public static class ScMemberRequestListDTO {
        private String scMemberRequestId;
        /**
         * Type and status are compared as Strings, for example "2".equals(getStatus()). A null
         * value never matches.
         */
        private String type;
        private String status;
        private String memberRoleId;
        private String memberName;
        private String loginPhone;
        private String memberImageUrl;
        private String adminId;
        private String adminName;
        /**
         * The fields ending in New sit beside the current adminName, positionName and role, so a
         * change request can show the old and new values side by side.
         */
        private String adminNameNew;
        /**
         * Only positionId exists. There is no positionIdNew, so a new position is known here only
         * by its name.
         */
        private String positionId;
        private String positionName;
        private String positionNameNew;
        private String role;
        private String roleNew;
        private String reason;
        /**
         * The creation time is text. Long.parseLong turns it into milliseconds for a Date or a
         * formatter, and it throws NumberFormatException on null or non-numeric text.
         */
        private String createTime;

        public String getScMemberRequestId() {
            return scMemberRequestId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getMemberRoleId() {
            return memberRoleId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public String getMemberImageUrl() {
            return memberImageUrl;
        }

        public String getAdminId() {
            return adminId;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getAdminNameNew() {
            return adminNameNew;
        }

        public String getPositionId() {
            return positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getPositionNameNew() {
            return positionNameNew;
        }

        public String getRole() {
            return role;
        }

        public String getRoleNew() {
            return roleNew;
        }

        public String getReason() {
            return reason;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
