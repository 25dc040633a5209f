/*
 * Holds a result code and a list of member rows, each with a role id, a name, a phone, an image id
 * and the id and name of a unit. Every field is a string with only a getter, so values are set
 * from outside and read-only through this class.
 */
package com.fenvonia.modulestatistics.bean;

import java.util.List;

/**
 * 单位人员列表（listAdminMember）
 */
public class ListMemberBean {

    private String resultCd;
    private List<MemberListBean> memberList;

    public String getResultCd() {
        return resultCd;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * 一个人员
     */
    public static class MemberListBean {
        private String memberRoleId;
        private String name;
        private String phone;
        private String imageId;
        private String unitId;
        private String unitName;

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
    }
}
