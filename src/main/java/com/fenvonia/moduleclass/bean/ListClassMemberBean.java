/*
 * Read-only response of the member list. It holds a result code, the total member count as text,
 * and one page of members, each with image id, name, clan id and member id.
 */
package com.fenvonia.moduleclass.bean;

import java.util.List;

/**
 * listClassMember.json 的返回：成员总数和一页成员。
 */
public class ListClassMemberBean {

    private String resultCd;
    /**
     * Counts all members rather than just this page, so it can be larger than the list's size;
     * parse it before comparing.
     */
    private String count;
    private List<ClassMemberListBean> classMemberList;

    public String getResultCd() {
        return resultCd;
    }

    public String getCount() {
        return count;
    }

    public List<ClassMemberListBean> getClassMemberList() {
        return classMemberList;
    }

    /**
     * 一个班级成员。
     */
    public static class ClassMemberListBean {

        private String memberImageId;
        private String memberName;
        private String clanId;
        private String memberId;

        public String getMemberImageId() {
            return memberImageId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getClanId() {
            return clanId;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
