/*
 * Holds resultCd, a count and a list of store members. Each member has identity and contact
 * fields, a personType code and finished and unfinished counts, all kept as Strings.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * 门店人员（listUnitMember）
 */
public class ListUnitMemberBean {

    private String resultCd;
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
     * 一个人员：personType 51 执业药师、52 药师、53 营业员
     */
    public static class MemberListBean {
        private String memberRoleId;
        private String name;
        private String phone;
        private String imageId;
        /**
         * Compare it as a String, for example "53".equals(getPersonType()). A null value matches
         * no code.
         */
        private String personType;
        /**
         * Both counts are Strings. For example, "6" and "2" must each be parsed to an int before
         * they can add up to 8.
         */
        private String countFinished;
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

        public String getPersonType() {
            return personType;
        }

        public String getCountFinished() {
            return countFinished;
        }

        public String getCountUnfinished() {
            return countUnfinished;
        }
    }
}
